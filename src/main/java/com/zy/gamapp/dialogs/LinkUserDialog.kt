package com.zy.gamapp.dialogs

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.widget.CheckBox
import android.widget.CompoundButton
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import callback.DialogCallback
import com.lxj.xpopup.core.BottomPopupView
import com.zy.gamapp.R
import com.zy.gamapp.ui.live.bean.LinkUser
import com.zy.gamapp.ui.live.bean.LinkUserResponse
import com.zy.gamapp.utils.ImageLoader

/**
 * The anchor's link panel: the room's link users, each with a mic switch (micState 1 on, 2 muted,
 * told through linkClickCallBack.onUserChanged) and a remove button (the user goes to
 * clickCallBack), and the link settings (fans only, invite only, no video: 1 on, 0 off, told
 * through linkClickCallBack.onSelected on each change).
 */
class LinkUserDialog(context: Context) : BottomPopupView(context) {

    var clickCallBack: DialogCallback<LinkUser>? = null

    var linkClickCallBack: LinkUserListener? = null

    /** true while the anchor is linked: the list shows the users in the link, else the applicants. */
    var link = false

    private var data: LinkUserResponse? = null

    fun setData(response: LinkUserResponse?) {
        data = response
    }

    override fun getImplLayoutId(): Int = R.layout.dialog_link_user

    override fun onCreate() {
        super.onCreate()
        findViewById<TextView>(R.id.tv_title).text = if (link) "连线中" else "连线申请"
        // The presenter hands on the answer's bean (showLinkUser), which is its own responseBean.
        val bean = data?.responseBean ?: data
        val users = bean?.userList ?: emptyList()
        findViewById<View>(R.id.tv_empty).visibility = if (users.isEmpty()) View.VISIBLE else View.GONE
        val container = findViewById<LinearLayout>(R.id.ll_users)
        for (user in users) {
            container.addView(createRow(container, user))
        }
        val onlyFans = findViewById<CheckBox>(R.id.cb_only_fans)
        val onlyInvite = findViewById<CheckBox>(R.id.cb_only_invite)
        val viewDisable = findViewById<CheckBox>(R.id.cb_view_disable)
        // The room's settings as the server holds them, before a change is listened for.
        onlyFans.isChecked = bean?.micOnlyFans == 1
        onlyInvite.isChecked = bean?.micOnlyInvite == 1
        viewDisable.isChecked = bean?.micViewDisable == 1
        val onSettingChanged = CompoundButton.OnCheckedChangeListener { _, _ ->
            linkClickCallBack?.onSelected(
                if (onlyFans.isChecked) 1 else 0,
                if (onlyInvite.isChecked) 1 else 0,
                if (viewDisable.isChecked) 1 else 0
            )
        }
        onlyFans.setOnCheckedChangeListener(onSettingChanged)
        onlyInvite.setOnCheckedChangeListener(onSettingChanged)
        viewDisable.setOnCheckedChangeListener(onSettingChanged)
    }

    private fun createRow(container: LinearLayout, user: LinkUser): View {
        val row = LayoutInflater.from(context).inflate(R.layout.item_link_user, container, false)
        ImageLoader.loadImage(context, row.findViewById<ImageView>(R.id.iv_head), user.headImgUrl)
        row.findViewById<TextView>(R.id.tv_name).text = user.nickName
        val mic = row.findViewById<TextView>(R.id.tv_mic)
        mic.visibility = View.VISIBLE
        mic.text = if (user.micState == 1) "静音" else "取消静音"
        mic.setOnClickListener {
            // The user's state is switched first: the listener sends the new state.
            user.micState = if (user.micState == 1) 2 else 1
            mic.text = if (user.micState == 1) "静音" else "取消静音"
            linkClickCallBack?.onUserChanged(user.micState == 1, user)
        }
        val remove = row.findViewById<TextView>(R.id.tv_action)
        remove.visibility = View.VISIBLE
        remove.text = "移除"
        remove.setOnClickListener {
            clickCallBack?.onResult(user)
            dismiss()
        }
        return row
    }
}
