/*
 * Describes one layout inflation request: a key, a layout resource, an optional parent and
 * callback, and the view once inflated.
 */
package com.zy.gamapp.utils.asyncLayout

import android.view.View
import android.view.ViewGroup

class AsyncInflateItem(
    // 唯一标识
    var inflateKey: String,
    // 布局资源ID
    var layoutResId: Int,
    // 父容器
    var parent: ViewGroup? = null,
    var callback: InflateCallback? = null
){
    var inflatedView: View? = null
    /**
     * Both flags use synchronized getters and setters that lock on this item, so threads that read
     * and set them see consistent values.
     */
    @get:Synchronized
    @set:Synchronized
    var isCancelled = false // 是否取消
    @get:Synchronized
    @set:Synchronized
    var isInflating = false //是否正在加载中

    override fun toString(): String {
        return "AsyncInflateItem(inflateKey='$inflateKey', layoutResId=$layoutResId, parent=$parent, callback=$callback, inflatedView=$inflatedView, cancelled=$isCancelled, inflating=$isInflating)"
    }

    interface InflateCallback{
        fun onInflated(item: AsyncInflateItem)
    }
}
