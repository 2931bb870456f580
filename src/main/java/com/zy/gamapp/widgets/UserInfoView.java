/*
 * Builds a horizontal row of three TextViews in code: a grey title, a dark value, and a grey
 * right-hand mark that can hold text and an icon. The setters fill them after construction. The
 * title and the value share the width the mark leaves in the ratio 1:2.
 */
package com.zy.gamapp.widgets;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.TextView;

/** One row of a profile: the item's name on the left, its value (and a mark) on the right. */
public class UserInfoView extends LinearLayout {
    private final TextView titleView;
    private final TextView valueView;
    private final TextView rightView;

    public UserInfoView(Context context) {
        this(context, null);
    }

    public UserInfoView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER_VERTICAL);
        // 8 dp in pixels, for example 24 px at density 3, used as top and bottom padding only.
        int pad = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 8, getResources().getDisplayMetrics());
        setPadding(0, pad, 0, pad);
        titleView = new TextView(context);
        titleView.setTextColor(Color.parseColor("#FF999999"));
        valueView = new TextView(context);
        valueView.setTextColor(Color.parseColor("#FF141414"));
        rightView = new TextView(context);
        rightView.setTextColor(Color.parseColor("#FF999999"));
        addView(titleView, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
        // Zero widths with weights 1 and 2 split the leftover width; for example, 300 px gives the
        // title 100 and the value 200.
        addView(valueView, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 2));
        addView(rightView, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
    }

    public void setInfo(String title, String value) {
        titleView.setText(title);
        valueView.setText(value);
    }

    /** A mark after the value (e.g. the real-person badge). */
    public void setRightIcon(int resId) {
        // The drawable goes in the end slot, after rightView's own text; 0 removes it.
        rightView.setCompoundDrawablesWithIntrinsicBounds(0, 0, resId, 0);
    }

    /**
     * Text and icon share rightView, which takes only the width it needs before the weighted views
     * split the rest.
     */
    public void setRightText(String text) {
        rightView.setText(text);
    }

    /** In sp. */
    public void setValueTextSize(float size) {
        valueView.setTextSize(size);
    }
}
