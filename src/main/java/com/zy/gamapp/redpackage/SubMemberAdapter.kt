package com.zy.gamapp.redpackage

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.zy.gamapp.R
import com.zy.gamapp.family.FamilyMemberListItem

/** The members picked so far, in a row over the picker's list; a tap takes one out (a child click). */
class SubMemberAdapter : BaseQuickAdapter<FamilyMemberListItem, BaseViewHolder>(R.layout.item_sub_member) {
    init {
        addChildClickViewIds(R.id.tv_sub_member)
    }

    override fun convert(holder: BaseViewHolder, item: FamilyMemberListItem) {
        holder.setText(R.id.tv_sub_member, item.userBase.nickName)
    }
}
