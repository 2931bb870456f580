package com.zy.banner.adapter;

import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

import bannerlistener.OnBannerListener;

/**
 * The pages of a Banner. In an endless banner of more than one page, one copy of the last page
 * stands before the first and one of the first after the last, so that paging wraps:
 * getRealPosition maps a pager position back to its item.
 */
public abstract class BannerAdapter<T, VH extends RecyclerView.ViewHolder> extends RecyclerView.Adapter<VH> {
    protected final List<T> mDatas = new ArrayList<>();
    private OnBannerListener listener;
    private boolean endless = true;

    public BannerAdapter(List<T> datas) {
        setDatas(datas);
    }

    public void setDatas(List<T> datas) {
        mDatas.clear();
        if (datas != null) {
            mDatas.addAll(datas);
        }
    }

    public List<T> getDatas() {
        return mDatas;
    }

    /** The item at position of the data (not the pager's position). */
    public T getData(int position) {
        return mDatas.get(position);
    }

    public abstract VH onCreateHolder(ViewGroup parent, int viewType);

    public abstract void onBindView(VH holder, T data, int position, int size);

    @NonNull
    @Override
    public VH onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return onCreateHolder(parent, viewType);
    }

    @Override
    public void onBindViewHolder(@NonNull VH holder, int position) {
        int real = getRealPosition(position);
        T data = mDatas.get(real);
        onBindView(holder, data, real, getRealCount());
        holder.itemView.setOnClickListener((View v) -> {
            if (listener != null) {
                listener.onBannerClick(data, real, v);
            }
        });
    }

    @Override
    public int getItemCount() {
        return isWrapping() ? getRealCount() + 2 : getRealCount();
    }

    public int getRealCount() {
        return mDatas.size();
    }

    public int getRealPosition(int position) {
        int count = getRealCount();
        if (count == 0) {
            return 0;
        }
        int real = (isWrapping() ? position - 1 : position) % count;
        return real < 0 ? real + count : real;
    }

    /** Whether copies stand at both ends (an endless banner of more than one page). */
    public boolean isWrapping() {
        return endless && getRealCount() > 1;
    }

    public void setEndless(boolean endless) {
        this.endless = endless;
    }

    public void setOnBannerListener(OnBannerListener listener) {
        this.listener = listener;
    }
}
