/*
 * Callers fill the menu through setList or setBeanList, then show it. onCreate attaches the
 * adapter to the list view and wires taps. setClickPosition redraws the rows so convert recolours
 * the chosen one. The adapter is an inner class, so convert reads the popup's current
 * clickPosition.
 */
package com.zy.gamapp.dialogs;

import android.content.Context;
import android.graphics.Color;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.lxj.xpopup.core.BottomPopupView;
import com.zy.gamapp.R;
import com.zy.gamapp.model.BottomBean;

import java.util.ArrayList;
import java.util.List;

/**
 * Bottom menu: one row per item and a cancel row. A tap on an item reports its position and
 * closes the menu. The row at clickPosition is highlighted; -1 highlights none. The adapter holds
 * the caller's list itself, so a caller that edits a row and notifies the adapter sees it at once.
 */
public class BaseBottomPopup extends BottomPopupView {

    public interface ItemClickListener {
        void onItemClick(int position);
    }

    /**
     * Built by setBeanList. onCreate attaches whichever adapter exists at that moment, so the list
     * must be set before the popup is first shown.
     */
    private BaseBottomPopupAdapter adapter;
    private ItemClickListener itemClickListener;
    private int clickPosition = -1;

    public BaseBottomPopup(@NonNull Context context) {
        super(context);
    }

    @Override
    public int getImplLayoutId() {
        return R.layout.popup_base_bottom;
    }

    public void setBeanList(List<BottomBean> list) {
        adapter = new BaseBottomPopupAdapter(list);
    }

    /**
     * Wraps each name in a BottomBean in the same order and builds a new adapter on that fresh
     * list.
     */
    public void setList(List<String> names) {
        List<BottomBean> list = new ArrayList<>();
        for (String name : names) list.add(new BottomBean(name));
        setBeanList(list);
    }

    public void setClickPosition(int clickPosition) {
        this.clickPosition = clickPosition;
        // Before any list is set the adapter is null; the stored position is then used when the
        // rows are first bound.
        if (adapter != null) adapter.notifyDataSetChanged();
    }

    public void setBottomPopupItemClickListener(ItemClickListener listener) {
        this.itemClickListener = listener;
    }

    public BaseBottomPopupAdapter getBaseBottomPopupAdapter() {
        return adapter;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        RecyclerView listView = findViewById(R.id.rv_bottom_popup);
        listView.setLayoutManager(new LinearLayoutManager(getContext()));
        // Ensures there is an adapter for the click listener below even when no list was supplied;
        // the menu then shows only the cancel row.
        if (adapter == null) setBeanList(new ArrayList<>());
        listView.setAdapter(adapter);
        adapter.setOnItemClickListener((a, view, position) -> {
            // The menu closes before the listener is told the tapped row's adapter position.
            dismiss();
            if (itemClickListener != null) itemClickListener.onItemClick(position);
        });
        findViewById(R.id.tv_bottom_popup_cancel).setOnClickListener(v -> dismiss());
    }

    public class BaseBottomPopupAdapter extends BaseQuickAdapter<BottomBean, BaseViewHolder> {
        BaseBottomPopupAdapter(List<BottomBean> data) {
            super(R.layout.item_base_bottom_popup, data);
        }

        @Override
        protected void convert(@NonNull BaseViewHolder holder, BottomBean item) {
            TextView name = holder.getView(R.id.tv_bottom_item);
            name.setText(item.getName());
            // A right icon of 0 sets no drawable, so such rows show text only.
            name.setCompoundDrawablesWithIntrinsicBounds(0, 0, item.getRightIcon(), 0);
            // With clickPosition 2, the third row gets the accent colour and every other row the
            // fixed dark grey.
            name.setTextColor(holder.getBindingAdapterPosition() == clickPosition
                    ? getContext().getResources().getColor(R.color.colorAccent) : Color.parseColor("#141414"));
        }
    }
}
