package com.zy.gamapp.redpackage

import android.os.Bundle
import android.view.View
import android.widget.ImageView
import androidx.appcompat.app.AppCompatActivity
import com.tencent.qcloud.tim.uikit.modules.message.MessageInfo
import com.zy.gamapp.R
import com.zy.gamapp.utils.ImageLoader

/** A red packet dressed in a cover (the message body's redPacketCover): the cover fills the packet. */
class StyleRedPacketDialog(activity: AppCompatActivity, messageInfo: MessageInfo) :
    RedPacketStatusDialog(activity, messageInfo) {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val cover = findViewById<ImageView>(R.id.iv_red_packet_cover)
        cover.visibility = View.VISIBLE
        ImageLoader.loadImage(context, cover, body?.redPacketCover)
    }
}
