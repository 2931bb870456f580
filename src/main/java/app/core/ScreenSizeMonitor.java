/*
 * One shared instance watches one decor view at a time. attach hooks a global-layout listener and
 * an attach-state listener onto it, and release removes both and drops the listener. On each
 * layout pass it compares the view's size with the last one seen and re-measures the visible frame
 * to decide whether the keyboard is open. It calls the listener only when one of these changes.
 */
package app.core;

import android.app.Activity;
import android.content.Context;
import android.graphics.Rect;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.ViewTreeObserver;

/**
 * Watches one activity's window: its size (screen size changes, e.g. folding or split screen),
 * its attaching to and detaching from the screen, and the soft keyboard opening or closing (the
 * visible part of the window shrinking by more than a quarter). Sizes are in dp.
 */
public class ScreenSizeMonitor {
    private static final ScreenSizeMonitor INSTANCE = new ScreenSizeMonitor();

    public interface ScreenSizeListener {
        void onScreenSizeChanged();

        void onWindowAttached();

        void onWindowDetached();

        void onSoftInputChanged(boolean isSoftOpen);
    }

    private View decorView;
    private ScreenSizeListener listener;
    /**
     * Both start at 0 and are kept across attach and release.
     */
    private int lastWidth, lastHeight;
    private boolean softOpen;

    private final ViewTreeObserver.OnGlobalLayoutListener layoutListener = this::onLayout;
    private final View.OnAttachStateChangeListener attachListener = new View.OnAttachStateChangeListener() {
        @Override
        public void onViewAttachedToWindow(View v) {
            if (listener != null) listener.onWindowAttached();
        }

        @Override
        public void onViewDetachedFromWindow(View v) {
            if (listener != null) listener.onWindowDetached();
        }
    };

    public static ScreenSizeMonitor getInstance() {
        return INSTANCE;
    }

    /** {height, width} of the screen in dp. */
    public static int[] getScreenSize(Context context) {
        DisplayMetrics metrics = context.getResources().getDisplayMetrics();
        // Example: 1080x2340 px at density 2.75 gives {851, 393}.
        return new int[]{Math.round(metrics.heightPixels / metrics.density), Math.round(metrics.widthPixels / metrics.density)};
    }

    public void attach(Activity activity) {
        // release detaches from any earlier window and clears the listener, so a listener set
        // before attach is lost.
        release();
        decorView = activity.getWindow().getDecorView();
        decorView.getViewTreeObserver().addOnGlobalLayoutListener(layoutListener);
        decorView.addOnAttachStateChangeListener(attachListener);
    }

    public void setListener(Activity activity, ScreenSizeListener listener) {
        if (decorView != activity.getWindow().getDecorView()) attach(activity);
        this.listener = listener;
    }

    public void release() {
        if (decorView != null) {
            decorView.getViewTreeObserver().removeOnGlobalLayoutListener(layoutListener);
            decorView.removeOnAttachStateChangeListener(attachListener);
        }
        decorView = null;
        listener = null;
    }

    private void onLayout() {
        // Layouts after release, or before a listener is set, are ignored.
        if (decorView == null || listener == null) return;
        int width = decorView.getWidth(), height = decorView.getHeight();
        if (width != lastWidth || height != lastHeight) {
            lastWidth = width;
            lastHeight = height;
            listener.onScreenSizeChanged();
        }
        Rect visible = new Rect();
        decorView.getWindowVisibleDisplayFrame(visible);
        // Example: with a height of 2000 and a visible frame of 1400, 600 is hidden, which is more
        // than 500, so the keyboard counts as open.
        boolean open = height > 0 && height - visible.height() > height / 4;
        if (open != softOpen) {
            softOpen = open;
            listener.onSoftInputChanged(open);
        }
    }
}
