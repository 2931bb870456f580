/*
 * Contract PopManager uses to queue, order, show and track pops.
 */
package com.zy.gamlib.base.popmanager

import androidx.lifecycle.LifecycleOwner

interface PopItem : Comparable<PopItem> {
    fun onPopDismissed()
    var priority: Int
    val popName: String
    fun observeLifecycle(lifecycleOwner: LifecycleOwner)
    fun onShow()
}
