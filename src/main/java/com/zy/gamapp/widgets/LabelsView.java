package com.zy.gamapp.widgets;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.util.List;

/** Labels (tags) laid out left to right, wrapping onto the next line when a line is full. */
public class LabelsView extends ViewGroup {
    private final int gap;

    public LabelsView(Context context) {
        this(context, null);
    }

    public LabelsView(Context context, AttributeSet attrs) {
        super(context, attrs);
        gap = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 6, getResources().getDisplayMetrics());
    }

    /** Shows one label a text, in place of the labels shown before. */
    public void setLabels(List<String> labels) {
        removeAllViews();
        if (labels == null) {
            return;
        }
        for (String text : labels) {
            TextView label = new TextView(getContext());
            label.setText(text);
            label.setTextColor(Color.parseColor("#FF666666"));
            label.setPadding(gap * 2, gap / 2, gap * 2, gap / 2);
            label.setBackgroundColor(Color.parseColor("#FFF1F1F1"));
            addView(label);
        }
    }

    /** Says how a label shows its item: text, colour, background and padding (px). */
    public interface LabelAdapter<T> {
        CharSequence getText(TextView label, int position, T data);

        default int getTextColor(TextView label, int position, T data) {
            return Color.parseColor("#FF666666");
        }

        /** A drawable resource; 0 for none. */
        default int getBackground(TextView label, int position, T data) {
            return 0;
        }

        default int getPaddingLeft(TextView label, int position, T data) {
            return label.getPaddingLeft();
        }

        default int getPaddingTop(TextView label, int position, T data) {
            return label.getPaddingTop();
        }

        default int getPaddingRight(TextView label, int position, T data) {
            return label.getPaddingRight();
        }

        default int getPaddingBottom(TextView label, int position, T data) {
            return label.getPaddingBottom();
        }
    }

    /** Shows one label an item as the adapter says, in place of the labels shown before. */
    public <T> void setLabels(List<T> items, LabelAdapter<T> adapter) {
        removeAllViews();
        if (items == null) {
            return;
        }
        for (int i = 0; i < items.size(); i++) {
            T item = items.get(i);
            TextView label = new TextView(getContext());
            label.setPadding(gap * 2, gap / 2, gap * 2, gap / 2);
            label.setText(adapter.getText(label, i, item));
            label.setTextColor(adapter.getTextColor(label, i, item));
            int background = adapter.getBackground(label, i, item);
            if (background != 0) {
                label.setBackgroundResource(background);
            }
            label.setPadding(adapter.getPaddingLeft(label, i, item), adapter.getPaddingTop(label, i, item),
                    adapter.getPaddingRight(label, i, item), adapter.getPaddingBottom(label, i, item));
            addView(label);
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int maxWidth = MeasureSpec.getSize(widthMeasureSpec) - getPaddingLeft() - getPaddingRight();
        boolean bounded = MeasureSpec.getMode(widthMeasureSpec) != MeasureSpec.UNSPECIFIED;
        int x = 0;
        int y = 0;
        int lineHeight = 0;
        int widest = 0;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            measureChild(child, widthMeasureSpec, heightMeasureSpec);
            int w = child.getMeasuredWidth();
            if (bounded && x > 0 && x + w > maxWidth) {
                x = 0;
                y += lineHeight + gap;
                lineHeight = 0;
            }
            x += w + gap;
            widest = Math.max(widest, x - gap);
            lineHeight = Math.max(lineHeight, child.getMeasuredHeight());
        }
        int width = resolveSize(widest + getPaddingLeft() + getPaddingRight(), widthMeasureSpec);
        int height = resolveSize(y + lineHeight + getPaddingTop() + getPaddingBottom(), heightMeasureSpec);
        setMeasuredDimension(width, height);
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        int maxRight = r - l - getPaddingRight();
        int x = getPaddingLeft();
        int y = getPaddingTop();
        int lineHeight = 0;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            int w = child.getMeasuredWidth();
            int h = child.getMeasuredHeight();
            if (x > getPaddingLeft() && x + w > maxRight) {
                x = getPaddingLeft();
                y += lineHeight + gap;
                lineHeight = 0;
            }
            child.layout(x, y, x + w, y + h);
            x += w + gap;
            lineHeight = Math.max(lineHeight, h);
        }
    }
}
