/*
 * Builds, in code, a horizontal row of a fixed white title from exposure_video_price at 15 sp and
 * a 14 sp price text. The caller sets the price's content and colour; its colour stays the
 * TextView default until setPriceColor.
 */
package com.zy.gamapp.widgets;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.zy.gamapp.R;

/** The video call price row of the exposure settings: its title and the price chosen. */
public class PriceItemView extends LinearLayout {
    private final TextView priceView;

    public PriceItemView(Context context) {
        this(context, null);
    }

    public PriceItemView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER_VERTICAL);
        TextView titleView = new TextView(context);
        titleView.setText(R.string.exposure_video_price);
        titleView.setTextSize(15);
        titleView.setTextColor(0xFFFFFFFF);
        // Zero width with weight 1 gives the title all the width the price leaves, so the price
        // sits at the right edge.
        addView(titleView, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
        priceView = new TextView(context);
        priceView.setTextSize(14);
        addView(priceView, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
    }

    public void setPriceText(String text) {
        priceView.setText(text);
    }

    public void setPriceColor(int color) {
        priceView.setTextColor(color);
    }
}
