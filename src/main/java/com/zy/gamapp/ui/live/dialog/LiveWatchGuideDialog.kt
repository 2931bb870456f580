package com.zy.gamapp.ui.live.dialog

import android.content.Context
import android.widget.TextView
import com.blankj.utilcode.util.SPUtils
import com.lxj.xpopup.core.CenterPopupView
import com.zy.gamapp.R

/**
 * 观看引导: shows the audience once that a double tap likes the live. Closing it records the
 * flag the room checks ("sp_watch_live_like_guide"), so it is not shown again.
 */
class LiveWatchGuideDialog(context: Context) : CenterPopupView(context) {

    override fun getImplLayoutId(): Int = R.layout.dialog_live_watch_guide

    override fun onCreate() {
        super.onCreate()
        findViewById<TextView>(R.id.tvKnow).setOnClickListener { dismiss() }
    }

    override fun onDismiss() {
        super.onDismiss()
        SPUtils.getInstance().put("sp_watch_live_like_guide", true)
    }
}
