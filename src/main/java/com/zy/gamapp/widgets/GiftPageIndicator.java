package com.zy.gamapp.widgets;

import android.content.Context;
import android.util.AttributeSet;

import androidx.annotation.Nullable;

import com.zy.banner.indicator.CircleIndicator;

/** Page dots under a gift pager: init with the page count, then move the dot as pages change. */
public class GiftPageIndicator extends CircleIndicator {

    public GiftPageIndicator(Context context) {
        super(context);
    }

    public GiftPageIndicator(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public void init(int count) {
        onPageChanged(count, 0);
    }

    /** Moves the marked dot from page {@code from} to page {@code to}. */
    public void playBy(int from, int to) {
        onPageChanged(getCount(), to);
    }
}
