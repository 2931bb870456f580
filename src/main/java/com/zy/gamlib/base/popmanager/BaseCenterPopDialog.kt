package com.zy.gamlib.base.popmanager

import android.content.Context
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import com.lxj.xpopup.core.CenterPopupView

abstract class BaseCenterPopDialog<D>(context: Context): CenterPopupView(context), PopItem,LifecycleEventObserver {

    override var priority = PriorityLevels.PRIORITY_LEVEL_2
    override val popName: String get() = ""

    var clickCallBack: HomeTopDataView<D>? = null

    /**
     * Each dismiss asks PopManager to show the next queued pop, or to go idle.
     */
    override fun onDismiss() {
        super.onDismiss()
        onPopDismissed()
    }

    override fun onPopDismissed() {
        PopManager.getInstance()?.showNextPop()
    }

    /** PopManager's turn to show this pop: its own showPop. */
    override fun onShow() = showPop()

    /** Shows the pop the way it wants to be shown; pops that PopManager never shows leave it empty. */
    open fun showPop() {}

    override fun observeLifecycle(lifecycleOwner: LifecycleOwner) {
        lifecycleOwner.lifecycle.addObserver(this)
    }

    /**
     * Reversed on purpose: PriorityQueue polls the smallest element first, so a higher priority
     * number comes out first, e.g. level 4 before level 2.
     */
    override fun compareTo(other: PopItem): Int {
        return other.priority.compareTo(priority)
    }

    override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
        when (event) {
            Lifecycle.Event.ON_DESTROY -> {
            }
            else -> {
            }
        }
    }
}
