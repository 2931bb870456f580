package com.zy.gamapp.dialogs

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import callback.DialogCallback
import com.lxj.xpopup.core.BottomPopupView
import com.zy.gamapp.R
import com.zy.gamapp.ui.live.bean.LinkUser
import com.zy.gamapp.utils.ImageLoader

/**
 * The other users of a link: one row each, with the action its type allows (2 an application to
 * accept, 3 a user to invite, 4 a linked user to hang up). The chosen user goes to clickCallBack.
 */
class LinkOtherUserDialog(context: Context) : BottomPopupView(context) {

    var clickCallBack: DialogCallback<LinkUser>? = null

    private var users: List<LinkUser> = emptyList()

    fun setData(list: List<LinkUser>?) {
        users = list ?: emptyList()
    }

    override fun getImplLayoutId(): Int = R.layout.dialog_link_other_user

    override fun onCreate() {
        super.onCreate()
        val container = findViewById<LinearLayout>(R.id.ll_users)
        for (user in users) {
            val row = LayoutInflater.from(context).inflate(R.layout.item_link_user, container, false)
            ImageLoader.loadImage(context, row.findViewById<ImageView>(R.id.iv_head), user.headImgUrl)
            row.findViewById<TextView>(R.id.tv_name).text = user.nickName
            val action = when (user.type) {
                2 -> "同意"
                3 -> "邀请"
                4 -> "挂断"
                else -> null
            }
            if (action != null) {
                val button = row.findViewById<TextView>(R.id.tv_action)
                button.text = action
                button.visibility = View.VISIBLE
                button.setOnClickListener {
                    clickCallBack?.onResult(user)
                    dismiss()
                }
            }
            container.addView(row)
        }
    }
}
