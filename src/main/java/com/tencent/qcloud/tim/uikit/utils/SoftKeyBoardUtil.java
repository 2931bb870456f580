package com.tencent.qcloud.tim.uikit.utils;

import android.app.Activity;
import android.graphics.Rect;
import android.view.View;
import android.view.ViewTreeObserver;

/**
 * Measures the soft keyboard while a screen is open: the part of the window that the visible
 * frame no longer covers. Measured heights are kept for the next input panel.
 */
public class SoftKeyBoardUtil {
    private static SoftKeyBoardUtil instance;

    private View rootView;
    private ViewTreeObserver.OnGlobalLayoutListener layoutListener;
    private int softKeyBoardHeight;

    public static synchronized SoftKeyBoardUtil getInstance() {
        if (instance == null) {
            instance = new SoftKeyBoardUtil();
        }
        return instance;
    }

    /** Starts measuring on the activity's window; the last screen to call it wins. */
    public void calculateHeight(Activity activity) {
        cleanRootView();
        rootView = activity.getWindow().getDecorView();
        layoutListener = () -> {
            Rect visible = new Rect();
            rootView.getWindowVisibleDisplayFrame(visible);
            int height = rootView.getRootView().getHeight() - visible.bottom;
            if (height > rootView.getRootView().getHeight() / 5) {
                softKeyBoardHeight = height;
            }
        };
        rootView.getViewTreeObserver().addOnGlobalLayoutListener(layoutListener);
    }

    /** Stops measuring and lets go of the screen. */
    public void cleanRootView() {
        if (rootView != null && layoutListener != null) {
            rootView.getViewTreeObserver().removeOnGlobalLayoutListener(layoutListener);
        }
        rootView = null;
        layoutListener = null;
    }
}
