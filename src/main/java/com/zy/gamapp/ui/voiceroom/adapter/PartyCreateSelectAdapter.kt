package com.zy.gamapp.ui.voiceroom.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.zy.gamapp.R
import com.zy.gamapp.ui.voiceroom.bean.MyRoomItem

/** The user's rooms: each room's title and number, with a button that enters it. */
class PartyCreateSelectAdapter : BaseQuickAdapter<MyRoomItem, BaseViewHolder>(R.layout.item_party_create_select) {
    init {
        addChildClickViewIds(R.id.btnEnter)
    }

    override fun convert(holder: BaseViewHolder, item: MyRoomItem) {
        holder.setText(R.id.tvTitle, item.partyTitle)
            .setText(R.id.tvNo, "ID ${item.partyNo}")
            .setText(R.id.btnEnter, if (item.isProcessing) "派对中" else "进入")
    }
}
