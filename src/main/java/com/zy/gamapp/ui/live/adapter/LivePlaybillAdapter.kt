package com.zy.gamapp.ui.live.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.module.DraggableModule
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.zy.gamapp.R
import com.zy.gamapp.ui.live.bean.PlayBill

/**
 * The live room's programme list. Viewers (not draggable) get a gift button on each row; the
 * anchor's list can be reordered by dragging and, in remove mode, shows a tick box on each row.
 */
class LivePlaybillAdapter : BaseQuickAdapter<PlayBill, BaseViewHolder>(R.layout.item_live_playbill), DraggableModule {

    private var draggable = false
    private var removeMode = false

    init {
        addChildClickViewIds(R.id.ivGift, R.id.ivSelect)
    }

    fun setDraggable(draggable: Boolean) {
        this.draggable = draggable
    }

    fun setRemoveMode(removeMode: Boolean) {
        this.removeMode = removeMode
    }

    override fun convert(holder: BaseViewHolder, item: PlayBill) {
        holder.setText(R.id.tvName, item.name)
        holder.setText(R.id.tvExp, "期待值 " + item.exp)
        holder.setGone(R.id.ivGift, draggable)
        holder.setGone(R.id.ivSelect, !removeMode)
        holder.getView<android.view.View>(R.id.ivSelect).isSelected = item.isSelect
    }
}
