/*
 * Picks the ViewModelProvider.Factory for a lazily resolved owner, preferring the owner's own
 * default factory and falling back to the fragment's.
 */
package com.zy.gamapp.ui.voiceroom.fragment

import androidx.fragment.app.Fragment
import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner

/**
 * 提取的创建工厂实例的lambda函数，用于获取ViewModelProvider.Factory。
 *
 * @param fragment 要创建ViewModel的Fragment实例
 * @param ownerLazy 提供ViewModelStoreOwner的lazy实例
 * @return 用于获取ViewModelProvider.Factory的lambda函数
 */
internal class RoomViewModelFactoryLambda(
    private val fragment: Fragment,
    private val ownerLazy: Lazy<ViewModelStoreOwner>
) : () -> ViewModelProvider.Factory {
    override fun invoke(): ViewModelProvider.Factory {
        val owner = ownerLazy.value
        // An owner that is not a HasDefaultViewModelProviderFactory, such as a bare
        // ViewModelStoreOwner, still gets the fragment's default factory, so creation never lacks
        // one.
        return (owner as? HasDefaultViewModelProviderFactory)?.defaultViewModelProviderFactory
            ?: fragment.defaultViewModelProviderFactory
    }
}
