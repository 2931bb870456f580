/*
 * Binds each OnlineUser to a circular avatar cell: a userId of -1 shows the default empty-seat
 * image, and any other user's avatar is loaded through Glide with a placeholder. Cells after the
 * eighth position are drawn at half opacity.
 */
package com.zy.gamapp.ui.voiceroom.fragment

import android.widget.ImageView
import com.bumptech.glide.Glide
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.tencent.qcloud.tim.uikit.modules.message.ext.anonymousOrNomarlAvatar
import com.zentetec.trtc.talk.room.bean.OnlineUser
import com.zy.gamapp.R

class OnLineMemberAdapter : BaseQuickAdapter<OnlineUser, BaseViewHolder>(R.layout.recyclerview_item_avatar_image) {
    override fun convert(holder: BaseViewHolder, item: OnlineUser) {
        if (item.userId == -1) {
            holder.getView<ImageView>(R.id.avatar).setImageResource(R.mipmap.zentetec_ic_voice_seat_default)
        } else {
            Glide.with(holder.itemView.context).load(anonymousOrNomarlAvatar(item.headImgUrl, item.hideMyself))
                .placeholder(R.mipmap.zentetec_default_head)
                .circleCrop()
                .into(holder.getView<ImageView>(R.id.avatar))
        }
        // Members beyond the first eight are shown dimmed
        if (holder.absoluteAdapterPosition > 7) {
            holder.itemView.alpha = 0.5f
        } else {
            // Alpha is set on both branches because cells are recycled, so a view reused from
            // position 9 would otherwise keep its 0.5 opacity.
            holder.itemView.alpha = 1.0f
        }
    }
}
