package floatwindow;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.tencent.liteav.showlive.model.services.room.bean.RoomInfo;
import com.zy.gamapp.ui.live.floatwindow.EnFloatingView;
import com.zy.gamapp.ui.live.floatwindow.FloatingMagnetView;

import java.lang.ref.WeakReference;

/**
 * The app's one live floating window: a magnet view laid over the content of the activity it is
 * attached to, moved from activity to activity by FloatWindowManager.
 */
public class FloatingView {
    private static volatile FloatingView instance;

    private FloatingMagnetView view;
    /** Held weakly, so a finished activity's layout is not kept. */
    private WeakReference<FrameLayout> container;
    private ViewGroup.LayoutParams layoutParams;
    /** The window's y before the keyboard pushed it up; -1 when it was not moved. */
    private float yBeforeKeyboard = -1;

    public static FloatingView get() {
        if (instance == null) {
            synchronized (FloatingView.class) {
                if (instance == null) {
                    instance = new FloatingView();
                }
            }
        }
        return instance;
    }

    public FloatingMagnetView getView() {
        return view;
    }

    public FloatingView customView(FloatingMagnetView view) {
        this.view = view;
        if (layoutParams != null) {
            view.setLayoutParams(layoutParams);
        }
        return this;
    }

    public FloatingView layoutParams(ViewGroup.LayoutParams params) {
        this.layoutParams = params;
        if (view != null) {
            view.setLayoutParams(params);
        }
        return this;
    }

    /** Lays the window over the activity's content, taking it from the activity it was on. */
    public FloatingView attach(Activity activity) {
        FrameLayout content = contentOf(activity);
        if (view == null || content == null || view.getParent() == content) {
            return this;
        }
        if (view.getParent() != null) {
            ((ViewGroup) view.getParent()).removeView(view);
        }
        container = new WeakReference<>(content);
        content.addView(view);
        return this;
    }

    /** Takes the window off this activity; the window itself stays for the next one. */
    public FloatingView detach(Activity activity) {
        FrameLayout content = contentOf(activity);
        if (view != null && content != null && view.getParent() == content) {
            content.removeView(view);
        }
        if (container != null && container.get() == content) {
            container = null;
        }
        return this;
    }

    /** Takes the window away for good: the next show builds a new one. */
    public FloatingView remove() {
        if (view != null && view.getParent() != null) {
            ((ViewGroup) view.getParent()).removeView(view);
        }
        view = null;
        container = null;
        yBeforeKeyboard = -1;
        return this;
    }

    public FloatingView roomInfo(RoomInfo roomInfo) {
        if (view instanceof EnFloatingView) {
            ((EnFloatingView) view).setData(roomInfo);
        }
        return this;
    }

    public FloatingView dragEnable(boolean enable) {
        if (view != null) {
            view.setDragEnable(enable);
        }
        return this;
    }

    public FloatingView listener(MagnetViewListener listener) {
        if (view != null) {
            view.setMagnetViewListener(listener);
        }
        return this;
    }

    /** Moves the window up above a keyboard of this height when the keyboard would cover it. */
    public void adjustForKeyboard(int keyboardHeight) {
        if (view == null || !(view.getParent() instanceof View)) {
            return;
        }
        float limit = ((View) view.getParent()).getHeight() - keyboardHeight;
        if (view.getY() + view.getHeight() > limit) {
            if (yBeforeKeyboard < 0) {
                yBeforeKeyboard = view.getY();
            }
            view.setY(Math.max(0, limit - view.getHeight()));
        }
    }

    /** Puts the window back where it was before the keyboard moved it. */
    public void restorePosition() {
        if (view != null && yBeforeKeyboard >= 0) {
            view.setY(yBeforeKeyboard);
        }
        yBeforeKeyboard = -1;
    }

    private static FrameLayout contentOf(Activity activity) {
        if (activity == null) {
            return null;
        }
        View content = activity.getWindow().getDecorView().findViewById(android.R.id.content);
        return content instanceof FrameLayout ? (FrameLayout) content : null;
    }
}
