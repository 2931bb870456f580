package com.zy.gamapp.ui.live.dialog

import android.content.Context
import android.widget.ImageView
import android.widget.TextView
import com.lxj.xpopup.core.BottomPopupView
import com.zy.gamapp.R
import com.zy.gamapp.utils.ImageLoader

/**
 * 关注主播提示框: the anchor's avatar, name and a line of text with a follow button. The
 * presenter closes it by itself after a few seconds.
 */
class FollowAnchorDialog(context: Context) : BottomPopupView(context) {

    interface OnFollowListener {
        fun onFollow(isFollow: Boolean)
        fun onDismiss()
    }

    var anchorAvatar: String? = null
    var anchorName: String? = null
    var description: String? = null
    var listener: OnFollowListener? = null

    override fun getImplLayoutId(): Int = R.layout.dialog_follow_anchor

    override fun onCreate() {
        super.onCreate()
        ImageLoader.loadImage(context, findViewById<ImageView>(R.id.ivAnchorAvatar), anchorAvatar)
        findViewById<TextView>(R.id.tvAnchorName).text = anchorName
        findViewById<TextView>(R.id.tvDescription).text = description
        findViewById<TextView>(R.id.tvFollow).setOnClickListener {
            listener?.onFollow(true)
            dismiss()
        }
    }

    override fun onDismiss() {
        super.onDismiss()
        listener?.onDismiss()
    }
}
