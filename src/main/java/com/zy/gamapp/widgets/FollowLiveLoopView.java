package com.zy.gamapp.widgets;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ViewFlipper;

/**
 * Home's strip of followed users who are live now, one after another; it stays hidden while there
 * is no one to show.
 */
public class FollowLiveLoopView extends ViewFlipper {
    public FollowLiveLoopView(Context context) {
        super(context);
    }

    public FollowLiveLoopView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
