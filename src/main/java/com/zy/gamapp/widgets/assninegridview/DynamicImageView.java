/*
 * setAdapter rebuilds one ImageView per photo, capped at 9, loading each url and routing a tap to
 * the adapter with the cell's index. onMeasure picks a square cell size from the width and the
 * number of cells, measures every cell exactly, and sums the rows for the height. onLayout places
 * the cells row by row from their measured size, so the two passes agree.
 */
package com.zy.gamapp.widgets.assninegridview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.zy.gamapp.R;
import com.zy.gamapp.utils.ImageLoader;

/**
 * A moment's picture grid: up to 9 photos in rows of 3 (4 photos in 2 rows of 2; one photo alone at
 * two thirds of the width), square cells with a small gap. A tap on a photo goes to the adapter.
 */
public class DynamicImageView extends ViewGroup {
    private static final int MAX = 9;
    /**
     * 4 dp in pixels, between cells both across and down.
     */
    private final int gap;
    private AssNineGridViewClickAdapter adapter;

    public DynamicImageView(Context context) {
        this(context, null);
    }

    public DynamicImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        gap = (int) (4 * context.getResources().getDisplayMetrics().density);
    }

    public void setAdapter(AssNineGridViewClickAdapter adapter) {
        this.adapter = adapter;
        removeAllViews();
        int count = Math.min(MAX, adapter.imageInfo.size());
        for (int i = 0; i < count; i++) {
            ImageView image = new ImageView(getContext());
            // Every cell gets the same id.
            image.setId(R.id.iv_grid_photo);
            image.setScaleType(ImageView.ScaleType.CENTER_CROP);
            image.setBackgroundResource(R.drawable.bg_placeholder_f1f1f1);
            final int index = i;
            // Reads the field at tap time, so it calls the adapter set last.
            image.setOnClickListener(v -> this.adapter.onImageItemClick(this, index));
            addView(image);
            ImageLoader.loadImage(getContext(), image, adapter.imageInfo.get(i).getUrl());
        }
        requestLayout();
    }

    private int columns() {
        int count = getChildCount();
        // One photo takes 1 column and four take 2 (a 2x2 grid); any other count takes 3, so 5
        // photos make 3 columns in 2 rows.
        return count == 1 ? 1 : count == 4 ? 2 : 3;
    }

    private int cellSize(int width) {
        if (getChildCount() == 1) {
            // A lone photo is two thirds of the width: 300 px gives 200.
            return width * 2 / 3;
        }
        // Three cells and two gaps fill the width: 308 px with a 4 px gap gives (308 - 8) / 3 =
        // 100. Four photos use this size too, so their 2x2 grid covers about two thirds of the
        // width.
        return (width - 2 * gap) / 3;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // The usable width excludes horizontal padding, but the measured width keeps the full spec
        // size.
        int width = MeasureSpec.getSize(widthMeasureSpec) - getPaddingLeft() - getPaddingRight();
        int count = getChildCount();
        if (count == 0) {
            // No photos means zero height.
            setMeasuredDimension(MeasureSpec.getSize(widthMeasureSpec), 0);
            return;
        }
        int cell = cellSize(width);
        int spec = MeasureSpec.makeMeasureSpec(cell, MeasureSpec.EXACTLY);
        for (int i = 0; i < count; i++) {
            getChildAt(i).measure(spec, spec);
        }
        // Ceiling division: 5 photos in 3 columns gives (5 + 2) / 3 = 2 rows.
        int rows = (count + columns() - 1) / columns();
        // Two rows of 100 with a 4 px gap give 204, plus vertical padding.
        int height = rows * cell + (rows - 1) * gap + getPaddingTop() + getPaddingBottom();
        setMeasuredDimension(MeasureSpec.getSize(widthMeasureSpec), height);
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        int columns = columns();
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            int cell = child.getMeasuredWidth();
            // Index 4 of 3 columns is column 1, row 1: left and top both equal padding plus 104
            // with 100 px cells.
            int left = getPaddingLeft() + (i % columns) * (cell + gap);
            int top = getPaddingTop() + (i / columns) * (cell + gap);
            child.layout(left, top, left + cell, top + child.getMeasuredHeight());
        }
    }
}
