package com.zy.gamapp.widgets;

import android.content.Context;
import android.util.AttributeSet;

import com.flyco.tablayout.SegmentTabLayout;

/**
 * Segment tabs whose indicator takes a list of colours (a gradient from the first to the last).
 * The served SegmentTabLayout paints its indicator in one colour, so the last colour of the list
 * is the one shown.
 */
public class GradientSegmentTabLayout extends SegmentTabLayout {
    private int[] indicatorColors;

    public GradientSegmentTabLayout(Context context) {
        super(context);
    }

    public GradientSegmentTabLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public int[] getIndicatorColors() {
        return indicatorColors;
    }

    public void setIndicatorColors(int[] colors) {
        indicatorColors = colors;
        if (colors != null && colors.length > 0) {
            setIndicatorColor(colors[colors.length - 1]);
        }
    }
}
