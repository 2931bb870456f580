/*
 * Binds each SearchResultItem to a result row, showing the title, a formatted audience count, a
 * fixed status label and the avatar. btnGoParty is registered for child clicks so that the
 * activity can handle them.
 */
package com.zy.gamapp.ui.voiceroom.search

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.zy.gamapp.R
import com.zy.gamapp.utils.GlideKtxUtils

class PartyRoomSearchAdapter :
    BaseQuickAdapter<SearchResultItem, BaseViewHolder>(R.layout.item_party_room_search_result) {

    init {
        addChildClickViewIds(R.id.btnGoParty)
    }

    override fun convert(holder: BaseViewHolder, item: SearchResultItem) {
        holder.setText(R.id.tvNickName, item.partyTitle)
            .setText(R.id.tvId, context.getString(R.string.party_room_search_audience_count, item.audienceCount))
            .setText(R.id.tvStatus, "派对中")
            .setGone(R.id.tvStatus, false)
            .setGone(R.id.ivHeadBoard, false)

        GlideKtxUtils.loadIcon(holder.itemView, item.partyAvatar, holder.getView(R.id.ivHead))
    }
}
