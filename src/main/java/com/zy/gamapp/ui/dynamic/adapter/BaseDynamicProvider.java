package com.zy.gamapp.ui.dynamic.adapter;

import com.chad.library.adapter.base.provider.BaseItemProvider;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.tencent.qcloud.tim.uikit.modules.bean.MomentData;
import com.zy.gamapp.R;
import com.zy.gamapp.utils.ImageLoader;

import org.jetbrains.annotations.NotNull;

/**
 * Base of the moment list's item providers (DynamicAdapter): each kind of moment names its view
 * type and layout, and binds its own part of the card in convertChild. The card's common part, the
 * author, the text and the counts, is bound here.
 */
public abstract class BaseDynamicProvider extends BaseItemProvider<MomentData> {

    public abstract int itemType();

    public abstract int layoutId();

    public abstract void convertChild(BaseViewHolder holder, MomentData data);

    @Override
    public int getItemViewType() {
        return itemType();
    }

    @Override
    public int getLayoutId() {
        return layoutId();
    }

    @Override
    public void convert(@NotNull BaseViewHolder holder, MomentData data) {
        if (data.getUserBase() != null) {
            holder.setText(R.id.tvName, data.getUserBase().getNickName());
            ImageLoader.loadImage(holder.itemView, holder.getView(R.id.ivHead), data.getUserBase().getHeadImgUrl());
        }
        holder.setText(R.id.tvContent, data.getDescription());
        holder.setGone(R.id.tvContent, data.getDescription() == null || data.getDescription().isEmpty());
        holder.setText(R.id.tvLikeNum, data.getLikeCntStr());
        holder.setText(R.id.tvCommentNum, data.getCommentCntStr());
        holder.setText(R.id.tvGift, data.getGiftCntStr());
        holder.getView(R.id.tvLikeNum).setSelected(data.getLikeFlag() == 1);
        convertChild(holder, data);
    }
}
