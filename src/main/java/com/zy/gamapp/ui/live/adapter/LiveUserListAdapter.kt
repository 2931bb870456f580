package com.zy.gamapp.ui.live.adapter

import android.widget.ImageView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.zy.gamapp.R
import com.zy.gamapp.model.responseBean.UserListBean
import com.zy.gamapp.utils.ImageLoader

/**
 * Rows of users in the live room's lists (online audience, room managers): the rank when
 * [showRank] is set, the avatar, the name and, when [actionText] is given, a button (child click
 * on R.id.tvAction).
 */
class LiveUserListAdapter(private val showRank: Boolean, private val actionText: String?) :
    BaseQuickAdapter<UserListBean, BaseViewHolder>(R.layout.item_live_user) {

    init {
        addChildClickViewIds(R.id.tvAction)
    }

    override fun convert(holder: BaseViewHolder, item: UserListBean) {
        holder.setText(R.id.tvRank, (holder.layoutPosition + 1).toString())
        holder.setGone(R.id.tvRank, !showRank)
        holder.setText(R.id.tvName, item.nickName)
        holder.setText(R.id.tvAction, actionText)
        holder.setGone(R.id.tvAction, actionText == null)
        ImageLoader.loadImage(context, holder.getView<ImageView>(R.id.ivAvatar), item.headImgUrl)
    }
}
