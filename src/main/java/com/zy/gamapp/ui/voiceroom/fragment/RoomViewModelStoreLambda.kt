/*
 * Returns the ViewModelStore of the lazily resolved owner. The first call forces ownerLazy, and
 * view models kept in that store live as long as that owner.
 */
package com.zy.gamapp.ui.voiceroom.fragment

import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.ViewModelStoreOwner

/**
 * 提取的ViewModelStore lambda函数，用于获取ViewModelStore。
 *
 * @param ownerLazy 提供ViewModelStoreOwner的lazy实例
 * @return 用于获取ViewModelStore的lambda函数
 */
internal class RoomViewModelStoreLambda(
    private val ownerLazy: Lazy<ViewModelStoreOwner>
) : () -> ViewModelStore {
    override fun invoke(): ViewModelStore = ownerLazy.value.viewModelStore
}
