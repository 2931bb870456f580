/*
 * Reuses the like row layout: tv_name carries nickname, gift name and count joined as "nick  gift
 * x3", with two spaces after the nickname. The sender's head image loads through ImageLoader.
 */
package com.zy.gamapp.ui.adapter;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.zy.gamapp.R;
import com.zy.gamapp.model.responseBean.DynamicDetailResponse;
import com.zy.gamapp.utils.ImageLoader;

/** The gifts a moment got: who sent which gift, how many. */
public class MomentGiftAdapter extends BaseQuickAdapter<DynamicDetailResponse.MomentGift, BaseViewHolder> {

    public MomentGiftAdapter() {
        super(R.layout.item_give_like);
    }

    @Override
    protected void convert(@NonNull BaseViewHolder holder, DynamicDetailResponse.MomentGift item) {
        holder.setText(R.id.tv_name, item.getNickName() + "  " + item.getGiftName() + " x" + item.getGiftNum());
        ImageLoader.loadImage(holder.itemView, holder.getView(R.id.iv_head), item.getHeadImgUrl());
    }
}
