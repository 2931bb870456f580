package com.zy.gamapp.ui.live.adapter

import android.widget.ImageView
import com.bumptech.glide.Glide
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.module.LoadMoreModule
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.zy.gamapp.R
import com.zy.gamapp.model.responseBean.LiveWishGiftResponse

/**
 * Donors of one wish, page by page (load more). A tap on a donor's avatar or name is a child
 * click. Complete marks every row as helping a wish that is already fulfilled.
 */
class LiveDonorAdapter : BaseQuickAdapter<LiveWishGiftResponse.WishDonor, BaseViewHolder>(R.layout.item_live_donor),
    LoadMoreModule {

    private var complete = false

    init {
        addChildClickViewIds(R.id.ivAvatar, R.id.tvNickName)
    }

    fun setComplete(complete: Boolean) {
        this.complete = complete
    }

    override fun convert(holder: BaseViewHolder, item: LiveWishGiftResponse.WishDonor) {
        holder.setText(R.id.tvNickName, item.nickName)
        holder.setText(R.id.tvState, if (complete) "心愿已达成" else "助力中")
        val avatar = holder.getView<ImageView>(R.id.ivAvatar)
        Glide.with(avatar).load(item.avatar).circleCrop().into(avatar)
    }
}
