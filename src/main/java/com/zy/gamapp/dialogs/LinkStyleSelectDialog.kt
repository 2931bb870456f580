/*
 * Bottom sheet where the anchor picks video or voice linking. Each option sends its constant to
 * clickCallBack and closes. Cancel calls cancel and closes.
 */
package com.zy.gamapp.dialogs

import android.content.Context
import callback.DialogCallback
import com.lxj.xpopup.core.BottomPopupView
import com.zy.gamapp.R

/**
 * The anchor's choice of link style when opening linking: 1 video, 2 voice, sent to clickCallBack.
 */
class LinkStyleSelectDialog(context: Context) : BottomPopupView(context) {

    var clickCallBack: DialogCallback<Int>? = null

    override fun getImplLayoutId(): Int = R.layout.dialog_link_style_select

    override fun onCreate() {
        super.onCreate()
        findViewById<android.view.View>(R.id.tv_style_video).setOnClickListener { select(STYLE_VIDEO) }
        findViewById<android.view.View>(R.id.tv_style_voice).setOnClickListener { select(STYLE_VOICE) }
        findViewById<android.view.View>(R.id.tv_cancel).setOnClickListener {
            // Cancel calls cancel rather than onResult, so the listener can tell a dismissal from
            // a choice.
            clickCallBack?.cancel()
            dismiss()
        }
    }

    /**
     * With no callback set, a choice only closes the sheet.
     */
    private fun select(style: Int) {
        clickCallBack?.onResult(style)
        dismiss()
    }

    companion object {
        /**
         * These values are sent through onResult, 1 for video and 2 for voice.
         */
        const val STYLE_VIDEO = 1
        const val STYLE_VOICE = 2
    }
}
