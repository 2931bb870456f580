package com.zy.gamapp.ui.adapter;

import android.widget.ImageView;

import androidx.annotation.NonNull;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.zy.gamapp.R;
import com.zy.gamapp.model.responseBean.GiftListBean;

/**
 * One page of a gift grid: picture (tvGift), name and price in diamonds. The item layout is the
 * caller's; it holds llSelect (the highlight), tvGift, tvName and tvPrice. Paused stops its
 * picture loads while the panel is not visible.
 */
public class GiftAdapter extends BaseQuickAdapter<GiftListBean, BaseViewHolder> {

    private boolean paused = false;

    public GiftAdapter(int layoutResId) {
        super(layoutResId);
    }

    public void setPaused(boolean paused) {
        this.paused = paused;
        if (getRecyclerViewOrNull() == null) return;
        if (paused) {
            Glide.with(getContext()).pauseRequests();
        } else {
            Glide.with(getContext()).resumeRequests();
        }
    }

    public boolean isPaused() {
        return paused;
    }

    @Override
    protected void convert(@NonNull BaseViewHolder holder, GiftListBean item) {
        holder.setText(R.id.tvName, item.getTitle());
        holder.setText(R.id.tvPrice, String.valueOf(item.getDiamond()));
        ImageView image = holder.getView(R.id.tvGift);
        Glide.with(image).load(item.getStaticImgUrl()).into(image);
    }
}
