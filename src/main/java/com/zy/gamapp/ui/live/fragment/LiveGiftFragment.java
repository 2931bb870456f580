/*
 * Fills a grid tab with gifts from its parent panel and keeps the panel told which gift is picked.
 * When the view is created, it takes the gift data the panel holds under this fragment's tag and
 * lets pick() filter it. It then restores the panel's current selection if that gift is in this
 * tab. Subclasses change only pick(), and the rest of the flow, from loading to tapping, is
 * shared.
 */
package com.zy.gamapp.ui.live.fragment;

import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.zy.gamapp.R;
import com.zy.gamapp.dialogs.GiftAndBackpackDialog;
import com.zy.gamapp.model.responseBean.GiftListBean;
import com.zy.gamapp.model.responseBean.GiftResourceResponse;

import java.util.ArrayList;
import java.util.List;

/**
 * The gift panel's hot-gift tab: the gifts its panel was given under this tab's name, four to a
 * row, each with its picture, name and price; a tap picks the gift for the panel's send button.
 */
public class LiveGiftFragment extends Fragment {
    /**
     * The same list object is cleared and refilled each time the view is created, and the adapter
     * reads it directly.
     */
    protected final List<GiftListBean> gifts = new ArrayList<>();
    /**
     * Compared by reference in the adapter, so a row is highlighted only when this holds that
     * row's object from gifts.
     */
    private GiftListBean picked;
    private RecyclerView.Adapter<GiftHolder> adapter;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_gift_list, container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Outside the panel, the tab shows an empty grid and reports no pick.
        GiftAndBackpackDialog panel = getParentFragment() instanceof GiftAndBackpackDialog
                ? (GiftAndBackpackDialog) getParentFragment() : null;
        gifts.clear();
        if (panel != null) {
            // The tag this fragment was added under is the key into the panel's data.
            GiftResourceResponse data = panel.getFragmentData(getTag());
            GiftResourceResponse bean = data == null ? null : data.getResponseBean();
            if (bean != null && bean.getGiftList() != null) {
                gifts.addAll(pick(bean.getGiftList(), panel));
            }
            // Matching is by id, so the panel's selected gift may be a different object. The
            // matching entry of this list becomes picked and is reported back. If ids repeat, each
            // match is reported and the last one wins.
            GiftListBean wanted = panel.getSelectedGift();
            for (GiftListBean gift : gifts) {
                if (wanted != null && gift.getId() == wanted.getId()) {
                    picked = gift;
                    panel.onGiftPicked(gift);
                }
            }
        }
        // Set once here, since gifts does not change after this point.
        view.findViewById(R.id.tv_empty).setVisibility(gifts.isEmpty() ? View.VISIBLE : View.GONE);
        RecyclerView list = view.findViewById(R.id.rv_gifts);
        list.setLayoutManager(new GridLayoutManager(getContext(), 4));
        adapter = new RecyclerView.Adapter<GiftHolder>() {
            @NonNull
            @Override
            public GiftHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
                return new GiftHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_gift, parent, false));
            }

            @Override
            public void onBindViewHolder(@NonNull GiftHolder holder, int position) {
                GiftListBean gift = gifts.get(position);
                holder.name.setText(gift.getTitle());
                holder.price.setText(gift.getDiamond() + "钻石");
                // Glide.with(view) ties the load to the lifecycle of the fragment or activity that
                // holds the view.
                Glide.with(holder.image).load(gift.getStaticImgUrl()).into(holder.image);
                // The tinted colour marks the picked cell; gift == picked compares identity.
                holder.itemView.setBackgroundColor(gift == picked ? 0x55F64383 : Color.TRANSPARENT);
                holder.itemView.setOnClickListener(v -> {
                    picked = gift;
                    // A full refresh redraws both the old and the new picked cell, and the panel
                    // is told afterwards.
                    notifyDataSetChanged();
                    if (panel != null) panel.onGiftPicked(gift);
                });
            }

            @Override
            public int getItemCount() {
                return gifts.size();
            }
        };
        list.setAdapter(adapter);
    }

    /** The gifts of the given list that this tab shows: all of them. */
    protected List<GiftListBean> pick(List<GiftListBean> all, GiftAndBackpackDialog panel) {
        return all;
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        // Called when the panel hides or shows this fragment, not when its view is created.
        super.onHiddenChanged(hidden);
        // Shown again: the panel's pick is this tab's pick again.
        if (!hidden && picked != null && getParentFragment() instanceof GiftAndBackpackDialog) {
            ((GiftAndBackpackDialog) getParentFragment()).onGiftPicked(picked);
        }
    }

    /**
     * Holds the three views of item_gift, looked up once per holder.
     */
    static class GiftHolder extends RecyclerView.ViewHolder {
        final ImageView image;
        final TextView name;
        final TextView price;

        GiftHolder(View itemView) {
            super(itemView);
            image = itemView.findViewById(R.id.iv_gift);
            name = itemView.findViewById(R.id.tv_gift_name);
            price = itemView.findViewById(R.id.tv_gift_price);
        }
    }
}
