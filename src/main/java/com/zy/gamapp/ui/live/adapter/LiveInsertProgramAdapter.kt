package com.zy.gamapp.ui.live.adapter

import android.text.TextUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.zy.gamapp.R
import com.zy.gamapp.ui.live.bean.PlayBill

/** Programmes being added or renamed by the anchor: a name (tap to edit) and a remove button. */
class LiveInsertProgramAdapter : BaseQuickAdapter<PlayBill, BaseViewHolder>(R.layout.item_live_insert_program) {

    init {
        addChildClickViewIds(R.id.ivRemove)
    }

    override fun convert(holder: BaseViewHolder, item: PlayBill) {
        holder.setText(R.id.tvName, if (TextUtils.isEmpty(item.name)) "点击输入节目名称" else item.name)
    }
}
