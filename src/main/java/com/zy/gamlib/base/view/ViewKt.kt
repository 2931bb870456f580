package com.zy.gamlib.base.view

import android.view.View
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.findViewTreeLifecycleOwner
import com.zy.gamlib.base.ktx.findActivity

/** The lifecycle owner that holds this view: its fragment's view, else its activity. */
fun View.findLifecycleOwner(): LifecycleOwner? =
    findViewTreeLifecycleOwner() ?: context.findActivity() as? LifecycleOwner

val View.lifecycleOwner: LifecycleOwner?
    get() = findLifecycleOwner()
