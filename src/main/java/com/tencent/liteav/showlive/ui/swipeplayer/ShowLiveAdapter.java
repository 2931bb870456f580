package com.tencent.liteav.showlive.ui.swipeplayer;

import android.graphics.Color;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.module.BaseLoadMoreModule;
import com.chad.library.adapter.base.module.LoadMoreModule;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.tencent.liteav.showlive.model.services.room.bean.RoomInfo;
import com.zy.gamapp.R;

/**
 * The live rooms as full-screen pages: each page holds a player and the function panel, which
 * the room screen starts when the page is selected. The current page's background turns to the
 * PK colours while its room is in a PK.
 */
public class ShowLiveAdapter extends BaseQuickAdapter<RoomInfo, BaseViewHolder> implements LoadMoreModule {
    private int currentPos;

    public ShowLiveAdapter() {
        super(R.layout.showlive_item_live_room);
    }

    @NonNull
    @Override
    public BaseLoadMoreModule addLoadMoreModule(@NonNull BaseQuickAdapter<?, ?> adapter) {
        return LoadMoreModule.super.addLoadMoreModule(adapter);
    }

    @Override
    protected void convert(@NonNull BaseViewHolder holder, RoomInfo item) {
        holder.itemView.setBackgroundColor(Color.BLACK);
        holder.getView(R.id.recycler_item_function_view).setVisibility(android.view.View.GONE);
    }

    public void setCurrentPos(int position) {
        currentPos = position;
    }

    /** The current room went into a PK. */
    public void showPkBg() {
        RecyclerView list = getRecyclerViewOrNull();
        if (list == null) return;
        RecyclerView.ViewHolder holder = list.findViewHolderForAdapterPosition(currentPos + getHeaderLayoutCount());
        if (holder != null) holder.itemView.setBackgroundResource(R.drawable.zentetec_showlive_pk_bg);
    }
}
