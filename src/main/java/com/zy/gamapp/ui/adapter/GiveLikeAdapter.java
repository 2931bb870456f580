/*
 * Binds each like on a moment into item_give_like: the liker's nickname goes in tv_name and the
 * head image loads through ImageLoader with the item view. Implementing LoadMoreModule lets the
 * list append further pages of likes.
 */
package com.zy.gamapp.ui.adapter;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.module.LoadMoreModule;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.zy.gamapp.R;
import com.zy.gamapp.model.responseBean.DynamicDetailResponse;
import com.zy.gamapp.utils.ImageLoader;

/** Who liked a moment: avatar and name, page by page. */
public class GiveLikeAdapter extends BaseQuickAdapter<DynamicDetailResponse.MomentLike, BaseViewHolder> implements LoadMoreModule {

    public GiveLikeAdapter() {
        super(R.layout.item_give_like);
    }

    @Override
    protected void convert(@NonNull BaseViewHolder holder, DynamicDetailResponse.MomentLike item) {
        holder.setText(R.id.tv_name, item.getNickName());
        ImageLoader.loadImage(holder.itemView, holder.getView(R.id.iv_head), item.getHeadImgUrl());
    }
}
