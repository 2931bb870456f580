package com.zy.gamlib.base.view

import android.view.View

/** A view that shows a countdown: the countdown stops when the view leaves its window. */
class CountdownTarget(val view: View) {
    fun onDetached(block: () -> Unit) {
        view.addOnAttachStateChangeListener(object : View.OnAttachStateChangeListener {
            override fun onViewAttachedToWindow(v: View) {}

            override fun onViewDetachedFromWindow(v: View) {
                v.removeOnAttachStateChangeListener(this)
                block()
            }
        })
    }
}

fun View.asCountdownTarget(): CountdownTarget = CountdownTarget(this)
