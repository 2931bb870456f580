/*
 * Previews a room announcement in a bubble popup attached to an anchor view: callers set content
 * before the popup is created, and onCreate styles the bubble and arrow, then shows the text or a
 * default hint.
 */
package com.zy.gamapp.ui.voiceroom.dialog

import android.content.Context
import android.graphics.Color
import android.widget.TextView

import com.lxj.xpopup.core.BubbleAttachPopupView
import com.lxj.xpopup.util.XPopupUtils
import com.zy.gamapp.R
import com.zy.gamapp.base.DimenUtils

/**
 * 房间公告气泡预览弹窗
 */
class AnnouncementBubbleAttachPopup(context: Context) : BubbleAttachPopupView(context) {

    /** 内容文本视图 */
    private var contentView: TextView? = null
    /** 要预览的内容 */
    var content:String? = null

    override fun onCreate() {
        super.onCreate()
        contentView = findViewById(R.id.content)

        setBubbleBgColor(Color.parseColor("#C8161824"))
        setBubbleShadowSize(XPopupUtils.dp2px(context,6f))
        setBubbleShadowColor(Color.parseColor("#C8161824"))
        setBubbleRadius(DimenUtils.dpToPx(8))
        // 小箭头大小参数单位 px
        setArrowWidth(XPopupUtils.dp2px(context,12f))
        setArrowHeight(XPopupUtils.dp2px(context,7f))
        setArrowRadius(XPopupUtils.dp2px(context,2f))

        // Content is read only here, so setting it after onCreate does not update the text; an
        // empty string also falls back to the hint.
        if (content.isNullOrEmpty()){
            content = "长按公告按钮，可设置公告，介绍你的派对玩法"
        }
        //设置预览的文案
        contentView?.text = content
    }

    /**
     * 指定弹窗布局文件
     */
    override fun getImplLayoutId(): Int {
        return R.layout.popup_room_announcement_preview
    }
}
