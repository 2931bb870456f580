/*
 * Resolves CreationExtras for view model creation in falling order of preference. The owner is
 * read lazily, so it is not resolved unless it is needed.
 */
package com.zy.gamapp.ui.voiceroom.fragment

import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.CreationExtras

/**
 * 提取的创建Extras的lambda函数，用于获取ViewModel创建的额外参数。
 *
 * @param extrasProducer 提供Extras的lambda函数
 * @param ownerLazy 提供ViewModelStoreOwner的lazy实例
 * @return 用于获取CreationExtras的lambda函数
 */
internal class RoomViewModelExtrasLambda(
    private val extrasProducer: (() -> CreationExtras)?,
    private val ownerLazy: Lazy<ViewModelStoreOwner>
): () -> CreationExtras {
    /**
     * A given producer always wins. With no producer and an owner that lacks defaults, the result
     * is CreationExtras.Empty.
     */
    override fun invoke(): CreationExtras =
        extrasProducer?.invoke()
            ?: (ownerLazy.value as? HasDefaultViewModelProviderFactory)?.defaultViewModelCreationExtras
            ?: CreationExtras.Empty
}
