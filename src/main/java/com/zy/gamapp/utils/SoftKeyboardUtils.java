package com.zy.gamapp.utils;

import android.app.Activity;
import android.graphics.Rect;
import android.view.View;
import android.view.ViewTreeObserver;

/**
 * Watches an activity's window for the soft keyboard: the part of the window the keyboard covers
 * is its height. One watcher per activity; a new listener replaces the old one.
 */
public class SoftKeyboardUtils implements ViewTreeObserver.OnGlobalLayoutListener {

    public interface OnKeyboardStateListener {
        void onKeyboardShow();

        void onKeyboardHide();
    }

    /** The height of the keyboard last seen, in pixels. */
    public static int keyboardHeight;

    private static SoftKeyboardUtils current;

    private final View decorView;
    private OnKeyboardStateListener listener;
    private boolean shown;

    private SoftKeyboardUtils(Activity activity) {
        decorView = activity.getWindow().getDecorView();
        decorView.getViewTreeObserver().addOnGlobalLayoutListener(this);
        decorView.addOnAttachStateChangeListener(new View.OnAttachStateChangeListener() {
            @Override
            public void onViewAttachedToWindow(View v) {
            }

            @Override
            public void onViewDetachedFromWindow(View v) {
                v.getViewTreeObserver().removeOnGlobalLayoutListener(SoftKeyboardUtils.this);
                if (current == SoftKeyboardUtils.this) {
                    current = null;
                }
            }
        });
    }

    /** The watcher of this activity's window; the watcher of an earlier activity stops. */
    public static SoftKeyboardUtils get(Activity activity) {
        View decor = activity.getWindow().getDecorView();
        if (current == null || current.decorView != decor) {
            if (current != null) {
                current.decorView.getViewTreeObserver().removeOnGlobalLayoutListener(current);
            }
            current = new SoftKeyboardUtils(activity);
        }
        return current;
    }

    public void setListener(OnKeyboardStateListener listener) {
        this.listener = listener;
    }

    @Override
    public void onGlobalLayout() {
        Rect visible = new Rect();
        decorView.getWindowVisibleDisplayFrame(visible);
        int covered = decorView.getRootView().getHeight() - visible.bottom;
        // A covered part above a sixth of the window is the keyboard; less is the navigation bar.
        boolean nowShown = covered > decorView.getRootView().getHeight() / 6;
        if (nowShown == shown) {
            return;
        }
        shown = nowShown;
        if (nowShown) {
            keyboardHeight = covered;
            if (listener != null) listener.onKeyboardShow();
        } else if (listener != null) {
            listener.onKeyboardHide();
        }
    }
}
