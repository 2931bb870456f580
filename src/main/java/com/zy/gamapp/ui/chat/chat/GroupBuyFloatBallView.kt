package com.zy.gamapp.ui.chat.chat

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.view.Gravity
import android.view.ViewGroup
import android.widget.TextView
import com.zy.gamapp.base.dp

/** The group buy's float ball: a round pink badge reading "拼团中"; a tap opens the group buy. */
class GroupBuyFloatBallView(context: Context) : TextView(context) {
    init {
        text = "拼团中"
        textSize = 12f
        gravity = Gravity.CENTER
        setTextColor(Color.WHITE)
        background = GradientDrawable().apply {
            shape = GradientDrawable.OVAL
            setColor(Color.parseColor("#FF76B6"))
        }
        minWidth = dp(56)
        minHeight = dp(56)
    }

    /** Takes the ball off the screen for good. */
    fun dismiss() {
        setOnClickListener(null)
        (parent as? ViewGroup)?.removeView(this)
    }
}
