/*
 * Forwards each call to ownerProducer without caching, so every invoke resolves the owner again.
 */
package com.zy.gamapp.ui.voiceroom.fragment

import androidx.lifecycle.ViewModelStoreOwner

/**
 * 提取的lambda函数，用于获取ViewModelStoreOwner。
 *
 * @param ownerProducer 提供ViewModelStoreOwner的lambda函数
 */
internal class RoomViewModelOwnerLambda(
    private val ownerProducer: () -> ViewModelStoreOwner,
) : () -> ViewModelStoreOwner {
    override fun invoke(): ViewModelStoreOwner = ownerProducer()
}
