/*
 * Draws one dot per page from the count and current index that onPageChanged stores, and hides
 * itself when there are fewer than two pages. Each dot gets a slot as wide as the larger of the
 * two dot sizes, so onMeasure and onDraw share one spacing, and the config's setters re-measure
 * and redraw.
 */
package com.zy.banner.indicator;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.Nullable;

/**
 * A row of dots, one per banner page; the shown page's dot is white, the others grey. The dots'
 * widths can be set (IndicatorConfig); by default they are 5 dp.
 */
public class CircleIndicator extends View {
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    /**
     * Default dot radius and the gap between slots, in pixels from dp: at density 2 they are 5 px
     * and 10 px.
     */
    private final float radius;
    private final float space;
    private final IndicatorConfig config = new IndicatorConfig();

    /** The widths of the dots in pixels: the shown page's and the others'. */
    public class IndicatorConfig {
        /**
         * A negative width means unset, so dotRadius falls back to radius; 0 gives a dot of no
         * size.
         */
        private float normalWidth = -1;
        private float selectedWidth = -1;

        /**
         * Asks for layout as well as a redraw because the slot size, and so the measured width,
         * depends on these widths.
         */
        public IndicatorConfig setNormalWidth(int width) {
            normalWidth = width;
            requestLayout();
            invalidate();
            return this;
        }

        public IndicatorConfig setSelectedWidth(int width) {
            selectedWidth = width;
            requestLayout();
            invalidate();
            return this;
        }
    }
    private int count;
    private int current;

    public CircleIndicator(Context context) {
        this(context, null);
    }

    public CircleIndicator(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        float density = getResources().getDisplayMetrics().density;
        radius = 2.5f * density;
        space = 5f * density;
    }

    /** The banner's page count and shown page changed. */
    public void onPageChanged(int count, int current) {
        this.count = count;
        this.current = current;
        // A count of 0 or 1 makes the view GONE; current is stored as given.
        setVisibility(count > 1 ? VISIBLE : GONE);
        requestLayout();
        invalidate();
    }

    public IndicatorConfig getIndicatorConfig() {
        return config;
    }

    public int getCount() {
        return count;
    }

    private float dotRadius(boolean selected) {
        float width = selected ? config.selectedWidth : config.normalWidth;
        // Half the set width, else the default: a selectedWidth of 20 gives a radius of 10 px.
        return width < 0 ? radius : width / 2f;
    }

    public int getCurrent() {
        return current;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        float big = Math.max(dotRadius(true), dotRadius(false));
        // Slots plus gaps: 3 dots with big 5 and space 10 give 3 * 10 + 2 * 10 = 50 px; max keeps
        // a count of 0 at 0 px.
        int width = (int) (count * big * 2 + Math.max(0, count - 1) * space);
        setMeasuredDimension(resolveSize(width, widthMeasureSpec), resolveSize((int) (big * 2), heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        for (int i = 0; i < count; i++) {
            paint.setColor(i == current ? Color.WHITE : 0x88888888);
            float big = Math.max(dotRadius(true), dotRadius(false));
            // Dot i is centred in its slot at big + i * (2 * big + space), so 5, 25 and 45 for the
            // numbers above; a smaller dot keeps the same spacing.
            canvas.drawCircle(big + i * (big * 2 + space), getHeight() / 2f, dotRadius(i == current), paint);
        }
    }
}
