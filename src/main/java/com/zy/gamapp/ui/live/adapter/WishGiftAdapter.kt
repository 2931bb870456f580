package com.zy.gamapp.ui.live.adapter

import android.text.TextUtils
import android.widget.ImageView
import com.bumptech.glide.Glide
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.zy.gamapp.R
import com.zy.gamapp.model.responseBean.LiveWishGiftResponse.LiveWishGiftRecordDto

/**
 * The wish slots of the wish dialog. A slot without a gift (giftId 0) shows the add button while
 * the anchor sets wishes (types 1 and 2); a wish shows its gift, progress (used / wanted), thank
 * text and, in setting mode, a delete button and the editable thank text; viewers (not anchor)
 * get a help button on wishes not yet complete.
 */
class WishGiftAdapter : BaseQuickAdapter<LiveWishGiftRecordDto, BaseViewHolder>(R.layout.item_live_wish_gift) {

    private var anchor = false
    private var settingType = 0

    init {
        addChildClickViewIds(R.id.btnDonor, R.id.flAdd, R.id.itemView, R.id.ivDelete, R.id.tvTitle, R.id.tvAddTitle)
    }

    fun setAnchor(anchor: Boolean) {
        this.anchor = anchor
    }

    fun setSettingType(settingType: Int) {
        this.settingType = settingType
    }

    override fun convert(holder: BaseViewHolder, item: LiveWishGiftRecordDto) {
        val setting = settingType == 1 || settingType == 2
        val empty = item.giftId == 0
        holder.setGone(R.id.flAdd, !(empty && setting))
        holder.setGone(R.id.llGift, empty)
        if (empty) return
        val image = holder.getView<ImageView>(R.id.ivGift)
        Glide.with(image).load(item.giftStaticImgUrl).into(image)
        holder.setText(R.id.tvGiftName, item.giftTitle)
        holder.setText(R.id.tvProgress, "${item.usedNum}/${item.initNum}")
        val hasTitle = !TextUtils.isEmpty(item.thankContent)
        holder.setText(R.id.tvTitle, item.thankContent)
        holder.setGone(R.id.tvTitle, !hasTitle)
        holder.setGone(R.id.tvAddTitle, hasTitle || !setting)
        holder.setGone(R.id.ivDelete, !setting)
        holder.setGone(R.id.btnDonor, anchor || setting || item.usedNum >= item.initNum)
    }
}
