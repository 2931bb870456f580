/*
 * Binds one party member per row with avatar, name, role label and an action button whose text
 * depends on the role; taps on the button reach the screen's item-child click listener.
 */
package com.zy.gamapp.ui.voiceroom.adapter

import android.widget.ImageView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.zy.gamapp.R
import com.zy.gamapp.ui.voiceroom.bean.AudienceInfo
import com.zy.gamapp.utils.GlideKtxUtils

/** Users of the party with their role; the row's button appoints a host or revokes one (role 3). */
class HostAuthorizationAdapter : BaseQuickAdapter<AudienceInfo, BaseViewHolder>(R.layout.item_host_authorization) {
    init {
        // Registering the button as a child view is what sends its taps to the item-child click
        // listener.
        addChildClickViewIds(R.id.btn_host_action)
    }

    override fun convert(holder: BaseViewHolder, item: AudienceInfo) {
        GlideKtxUtils.loadCircleImage(holder.itemView, item.headImgUrl, holder.getView<ImageView>(R.id.iv_avatar))
        holder.setText(R.id.tv_name, item.nickName.orEmpty())
        // Only role 3 counts as host; any other role shows the audience label and the appoint
        // text.
        holder.setText(R.id.tv_role, if (item.role == 3) "主持人" else "观众")
        holder.setText(R.id.btn_host_action, if (item.role == 3) "撤销主持人" else "任命主持人")
    }
}
