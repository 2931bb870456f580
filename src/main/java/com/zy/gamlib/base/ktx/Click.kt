package com.zy.gamlib.base.ktx

import android.view.View
import listener.IntervalClickListener

/** A click handler that drops taps coming within [interval] ms of the last one it passed. */
fun <T : View> T.onClick(interval: Int = 500, block: (T) -> Unit) =
    setOnClickListener(IntervalClickListener(interval) { block(this) })

fun <T : View> T.clickWithDebounce(interval: Int = 500, block: (T) -> Unit) = onClick(interval, block)
