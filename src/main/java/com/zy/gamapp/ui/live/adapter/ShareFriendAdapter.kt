package com.zy.gamapp.ui.live.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.zy.gamapp.R
import com.zy.gamapp.ui.live.bean.ShareFriendBean

/** The friends row: each friend's name, with a check box shown while friends are being picked. */
class ShareFriendAdapter : BaseQuickAdapter<ShareFriendBean, BaseViewHolder>(R.layout.item_share_friend) {
    private var selectMode = false

    fun setSelectMode(selectMode: Boolean) {
        this.selectMode = selectMode
        notifyDataSetChanged()
    }

    override fun convert(holder: BaseViewHolder, item: ShareFriendBean) {
        holder.setText(R.id.tv_name, item.name)
            .setGone(R.id.cb_select, !selectMode)
        holder.getView<android.widget.CheckBox>(R.id.cb_select).isChecked = item.isSelect
    }
}
