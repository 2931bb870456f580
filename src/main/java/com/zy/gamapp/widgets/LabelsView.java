/*
 * Two setLabels build one TextView per item. One takes a list of strings and styles every label
 * the same grey; the other styles each label through a LabelAdapter and tags it with its item.
 * setOnLabelClickListener wires taps on the labels already there and on later adapter-built ones.
 * onMeasure and onLayout walk the children in the same order with the same wrapping rule. A label
 * goes on the next line when it would pass the right edge, unless it is the first on its line, and
 * gap separates both labels and lines.
 */
package com.zy.gamapp.widgets;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.util.List;

/** Labels (tags) laid out left to right, wrapping onto the next line when a line is full. */
public class LabelsView extends ViewGroup {
    /**
     * 6 dp in pixels, used between labels, between lines, and as the unit of the default label
     * padding.
     */
    private final int gap;
    private OnLabelClickListener onLabelClickListener;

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
        // These labels get no tag: a listener set later through setOnLabelClickListener hears null
        // as their data, and one set earlier is not attached to them.
        for (String text : labels) {
            TextView label = new TextView(getContext());
            label.setText(text);
            label.setTextColor(Color.parseColor("#FF666666"));
            // Horizontal padding is two gaps and vertical half a gap: at density 2, gap is 12 px,
            // giving 24 px at the sides and 6 px above and below.
            label.setPadding(gap * 2, gap / 2, gap * 2, gap / 2);
            label.setBackgroundColor(Color.parseColor("#FFF1F1F1"));
            addView(label);
        }
    }

    /**
     * Says how a label shows its item: text, colour, background, padding (px) and an icon beside
     * the text. Each part stands under two names (getText or getLabelText, …); a label reads the
     * first, which falls back on the second.
     */
    public interface LabelAdapter<T> {
        default CharSequence getText(TextView label, int position, T data) {
            return getLabelText(label, position, data);
        }

        default CharSequence getLabelText(TextView label, int position, T data) {
            return String.valueOf(data);
        }

        default int getTextColor(TextView label, int position, T data) {
            return getLabelTextColor(label, position, data);
        }

        default int getLabelTextColor(TextView label, int position, T data) {
            return Color.parseColor("#FF666666");
        }

        /** A drawable resource; 0 for none. */
        default int getBackground(TextView label, int position, T data) {
            return getLabelBackground(label, position, data);
        }

        default int getLabelBackground(TextView label, int position, T data) {
            return 0;
        }

        /** A drawable resource beside the text; 0 for none. */
        default int getIcon(TextView label, int position, T data) {
            return getLabelDrawable(label, position, data);
        }

        default int getLabelDrawable(TextView label, int position, T data) {
            return 0;
        }

        /** Where the icon goes: Gravity.LEFT (3), TOP, RIGHT or BOTTOM. */
        default int getIconPosition(TextView label, int position, T data) {
            return getLabelDrawableGravity(label, position, data);
        }

        default int getLabelDrawableGravity(TextView label, int position, T data) {
            return Gravity.LEFT;
        }

        default int getIconPadding(TextView label, int position, T data) {
            return getLabelDrawablePadding(label, position, data);
        }

        default int getLabelDrawablePadding(TextView label, int position, T data) {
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

    public interface OnLabelClickListener {
        void onLabelClick(TextView label, Object data, int position);
    }

    /** Tells the listener of a tap on a label set by setLabels(items, adapter), with its item. */
    public void setOnLabelClickListener(OnLabelClickListener listener) {
        onLabelClickListener = listener;
        // Each child is taken as a TextView, since both setLabels add only TextViews. A null
        // listener clears the click listeners, and position is the child's index at this call.
        for (int i = 0; i < getChildCount(); i++) {
            TextView label = (TextView) getChildAt(i);
            int position = i;
            label.setOnClickListener(listener == null ? null : v -> listener.onLabelClick(label, label.getTag(), position));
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
            // The tag carries the item so a click can hand it back as data.
            label.setTag(item);
            // Set before the adapter is asked, so getPaddingLeft and the rest return this
            // gap-based padding when the adapter does not override them.
            label.setPadding(gap * 2, gap / 2, gap * 2, gap / 2);
            label.setText(adapter.getText(label, i, item));
            label.setTextColor(adapter.getTextColor(label, i, item));
            int background = adapter.getBackground(label, i, item);
            if (background != 0) {
                label.setBackgroundResource(background);
            }
            int icon = adapter.getIcon(label, i, item);
            if (icon != 0) {
                int side = adapter.getIconPosition(label, i, item);
                // Only the side equal to the returned gravity gets the icon. A value that matches
                // none of the four, such as Gravity.START, leaves the label without an icon,
                // though its icon padding is still set.
                label.setCompoundDrawablesWithIntrinsicBounds(side == Gravity.LEFT ? icon : 0, side == Gravity.TOP ? icon : 0,
                        side == Gravity.RIGHT ? icon : 0, side == Gravity.BOTTOM ? icon : 0);
                label.setCompoundDrawablePadding(adapter.getIconPadding(label, i, item));
            }
            label.setPadding(adapter.getPaddingLeft(label, i, item), adapter.getPaddingTop(label, i, item),
                    adapter.getPaddingRight(label, i, item), adapter.getPaddingBottom(label, i, item));
            // Only the listener present now is attached; one set later reaches these labels
            // through setOnLabelClickListener.
            if (onLabelClickListener != null) {
                OnLabelClickListener listener = onLabelClickListener;
                int position = i;
                label.setOnClickListener(v -> listener.onLabelClick(label, label.getTag(), position));
            }
            addView(label);
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // The width available inside the padding. It limits lines only when the spec is EXACTLY or
        // AT_MOST; under UNSPECIFIED every label stays on one line.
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
            // x > 0 keeps a label wider than the whole line on a line of its own, instead of
            // pushing an empty line first.
            if (bounded && x > 0 && x + w > maxWidth) {
                x = 0;
                y += lineHeight + gap;
                lineHeight = 0;
            }
            x += w + gap;
            // x - gap drops the gap added after the last label. With maxWidth 200, gap 12 and
            // widths 80, 90, 50: x goes to 92, then 194 (widest 182), then 244 passes 200, so the
            // 50 starts line two at x 62 and widest stays 182.
            widest = Math.max(widest, x - gap);
            lineHeight = Math.max(lineHeight, child.getMeasuredHeight());
        }
        int width = resolveSize(widest + getPaddingLeft() + getPaddingRight(), widthMeasureSpec);
        // y is the top of the last line, so adding that line's height gives the rows' total. With
        // no children both sizes are just the padding, and resolveSize keeps them within the
        // specs.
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
            // Same rule as onMeasure with x counted from the left padding, so labels land on the
            // lines counted there when the given width matches the measured one.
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
