package com.zy.gamapp.redpackage

import android.widget.CheckBox
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.module.LoadMoreModule
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.zy.gamapp.R
import com.zy.gamapp.family.FamilyMemberListItem

/**
 * The member picker's rows (a tap is a child click of the row): in [mode] 1 a tap picks the
 * member, in mode 2 it ticks or unticks the row's box.
 */
class MultipleMembersAdapter :
    BaseQuickAdapter<FamilyMemberListItem, BaseViewHolder>(R.layout.item_multiple_member), LoadMoreModule {
    var mode = 1

    init {
        addChildClickViewIds(R.id.ll_member)
    }

    override fun convert(holder: BaseViewHolder, item: FamilyMemberListItem) {
        holder.setText(R.id.tv_member_name, item.userBase.nickName)
            .setGone(R.id.cb_member_check, mode != 2)
        holder.getView<CheckBox>(R.id.cb_member_check).isChecked = item.isSelected
    }
}
