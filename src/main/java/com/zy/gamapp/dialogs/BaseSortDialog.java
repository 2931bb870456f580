/*
 * Items gathered by addItem keep their order, and onCreate turns each into one TextView row inside
 * ll_sort_items. The background and text colour set beforehand are applied at that moment.
 */
package com.zy.gamapp.dialogs;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.blankj.utilcode.util.ConvertUtils;
import com.lxj.xpopup.core.AttachPopupView;
import com.zy.gamapp.R;

import java.util.ArrayList;
import java.util.List;

/**
 * Small menu shown next to the builder's atView: one row per added item (icon and title). A tap
 * reports the row's view and title, then closes the menu. Items and looks are set before showing.
 */
public class BaseSortDialog extends AttachPopupView {

    public interface OnItemClickListener {
        void onItemClick(TextView text, String flag);
    }

    /**
     * Immutable data for one row; selected becomes the row's selected state.
     */
    private static class Item {
        final String title;
        final int icon;
        final boolean selected;

        Item(String title, int icon, boolean selected) {
            this.title = title;
            this.icon = icon;
            this.selected = selected;
        }
    }

    private final List<Item> items = new ArrayList<>();
    private OnItemClickListener onItemClickListener;
    /**
     * 0 means no resource was set, and a white card with 8 dp corners is drawn instead.
     */
    private int backgroundRes;
    private int itemTextColor = Color.parseColor("#141414");

    public BaseSortDialog(@NonNull Context context) {
        super(context);
    }

    @Override
    public int getImplLayoutId() {
        return R.layout.dialog_base_sort;
    }

    public BaseSortDialog addItem(String title, int icon, boolean selected) {
        items.add(new Item(title, icon, selected));
        return this;
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.onItemClickListener = listener;
    }

    public void setBackgroundRes(int backgroundRes) {
        this.backgroundRes = backgroundRes;
    }

    public void setItemTextColor(int color) {
        this.itemTextColor = color;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        LinearLayout list = findViewById(R.id.ll_sort_items);
        if (backgroundRes != 0) {
            list.setBackgroundResource(backgroundRes);
        } else {
            GradientDrawable bg = new GradientDrawable();
            bg.setColor(Color.WHITE);
            bg.setCornerRadius(ConvertUtils.dp2px(8));
            list.setBackground(bg);
        }
        // Each row gets the same text size, gravity and padding; an icon of 0 leaves the left
        // drawable empty.
        for (Item item : items) {
            TextView row = new TextView(getContext());
            row.setText(item.title);
            row.setTextColor(itemTextColor);
            row.setTextSize(14);
            row.setGravity(Gravity.CENTER_VERTICAL);
            // Marks the row as selected, a state that a state-list icon drawable can react to.
            row.setSelected(item.selected);
            row.setCompoundDrawablesWithIntrinsicBounds(item.icon, 0, 0, 0);
            row.setCompoundDrawablePadding(ConvertUtils.dp2px(8));
            int padding = ConvertUtils.dp2px(12);
            // 12 dp on three sides and 24 dp on the right, which is 36 px and 72 px at density 3.
            row.setPadding(padding, padding, padding * 2, padding);
            row.setOnClickListener(v -> {
                // The menu closes first. The listener then gets the row view itself and its title
                // as the flag, so it can read or restyle the tapped row.
                dismiss();
                if (onItemClickListener != null) onItemClickListener.onItemClick(row, item.title);
            });
            list.addView(row, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT));
        }
    }
}
