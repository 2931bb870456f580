package com.zy.gamapp.base

import android.view.View

/** Debounced clicks on a view, and cancelling them. */
object ClickUtils {
    fun setOnClick(view: View, block: (View) -> Unit) = view.click(CLICK_INTERVAL, block)

    /** Forgets pending debounced taps of [view] (its listener is removed). */
    fun cancelPendingClicks(view: View) = view.setOnClickListener(null)
}

object ViewClickHelper {
    fun setClick(view: View, block: (View) -> Unit) = view.click(CLICK_INTERVAL, block)

    fun setOnClick(view: View, block: (View) -> Unit) = view.click(CLICK_INTERVAL, block)
}

object ViewUtils {
    fun show(view: View) = view.visible()

    fun hide(view: View) = view.gone()

    fun setOnClick(view: View, block: (View) -> Unit) = view.click(CLICK_INTERVAL, block)
}

object ViewVisibilityHelper {
    fun show(view: View) = view.visible()

    fun hide(view: View) = view.gone()
}

object DimenUtils {
    fun dp(value: Int): Int = com.zy.gamapp.base.dp(value)

    fun dpToPx(value: Int): Int = com.zy.gamapp.base.dp(value)
}
