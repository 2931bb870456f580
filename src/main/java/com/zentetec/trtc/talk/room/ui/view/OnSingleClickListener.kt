/*
 * Forwards a view click to the callback only when mDelayTime milliseconds have passed since the
 * last forwarded click.
 */
package com.zentetec.trtc.talk.room.ui.view

import android.view.View

class OnSingleClickListener(private val mDelayTime: Int = 500, private val mListener: (view: View) -> Unit)   : View.OnClickListener {
    private var mLastClickTime: Long = 0

    override fun onClick(v: View) {
        val currentClickTime = System.currentTimeMillis()
        // Since the stamp starts at 0, the first click always passes; rejected clicks leave the
        // stamp unchanged.
        if (currentClickTime - mLastClickTime >= mDelayTime) {
            mLastClickTime = currentClickTime
            mListener(v)
        }
    }

}
