package com.zentetec.trtc.talk.room.ktx

import android.view.View
import com.zentetec.trtc.talk.room.ui.view.OnSingleClickListener

/** A click listener that drops repeated clicks within half a second. */
fun View.setOnSingleClickListener(listener: (View) -> Unit) = setOnClickListener(OnSingleClickListener(mListener = listener))

/** A click listener that drops repeated clicks within [delayMillis]. */
fun View.setOnSingleClickListener(delayMillis: Int, listener: (View) -> Unit) =
    setOnClickListener(OnSingleClickListener(delayMillis, listener))

fun View.visible() {
    visibility = View.VISIBLE
}

/** Hidden, keeping its place in the layout. */
fun View.invisible() {
    visibility = View.INVISIBLE
}
