package com.zy.gamapp.ui.live.dialog

import android.content.Context
import android.widget.TextView
import com.lxj.xpopup.core.CenterPopupView
import com.zy.gamapp.R

/**
 * 贵宾席引导: tells the audience how to reach the VIP seats; the button closes it and tells the
 * callback.
 */
class LiveRichSeatsGuideDialog(context: Context) : CenterPopupView(context) {

    fun interface Callback {
        fun onKnow()
    }

    var content: String? = null
    var callback: Callback? = null

    override fun getImplLayoutId(): Int = R.layout.dialog_live_rich_seats_guide

    override fun onCreate() {
        super.onCreate()
        findViewById<TextView>(R.id.tvContent).text = content
        findViewById<TextView>(R.id.tvKnow).setOnClickListener {
            dismiss()
            callback?.onKnow()
        }
    }
}
