/*
 * The constructor closes the text at CLOSED_LINES with an end ellipsis and makes a click call
 * toggle. toggle flips open, changes the line limit only when click expandable, and reports the
 * new state to the callback. setOriginalText resets the view to closed, so the next tap opens it.
 */
package com.zy.gamapp.widgets;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;

/**
 * A text that shows its first lines with "…" and opens to maxOpenLines on a tap (when click
 * expandable), telling the callback that it opened or closed.
 */
public class ExpandableTextView extends AppCompatTextView {
    public static final int CLOSED_LINES = 3;

    public interface OpenAndCloseCallback {
        void onOpen();

        void onClose();
    }

    private OpenAndCloseCallback callback;
    private boolean clickExpandable;
    private boolean open;
    private int maxOpenLines = Integer.MAX_VALUE;

    public ExpandableTextView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        setEllipsize(TextUtils.TruncateAt.END);
        setMaxLines(CLOSED_LINES);
        // A click listener set later from outside replaces this one, and the tap no longer
        // toggles.
        super.setOnClickListener(v -> toggle());
    }

    public void initWidth(int width) {
        setMaxWidth(width);
    }

    public void setHasAnimation(boolean hasAnimation) {
    }

    public void setClickExpandable(boolean clickExpandable) {
        this.clickExpandable = clickExpandable;
    }

    public void setMaxOpenLines(int lines) {
        maxOpenLines = lines;
    }

    public void setOpenAndCloseCallback(OpenAndCloseCallback callback) {
        this.callback = callback;
    }

    /** The whole text, shown closed. */
    public void setOriginalText(CharSequence text) {
        open = false;
        setMaxLines(CLOSED_LINES);
        setText(text);
    }

    private void toggle() {
        open = !open;
        // open flips even without click expandable, so the callback still hears onOpen and onClose
        // while the text stays at 3 lines. With maxOpenLines 5, taps alternate between 5 lines and
        // 3.
        if (clickExpandable) setMaxLines(open ? maxOpenLines : CLOSED_LINES);
        if (callback != null) {
            if (open) callback.onOpen(); else callback.onClose();
        }
    }
}
