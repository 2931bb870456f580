// Stand-in for XPopup (com.lxj.xpopup, served on JitPack only): the base of every popup.
// show() lays the popup over its activity's window (the decor view): the popup fills the window,
// dims it with the shadow colour and holds its content; onCreate runs once before the first
// show, onShow after each show and onDismiss after each dismiss. A tap on the dimmed area or the
// back key dismisses it unless the builder turned that off. No animation is played.
package com.lxj.xpopup.core;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;

import androidx.activity.ComponentActivity;
import androidx.activity.OnBackPressedCallback;
import androidx.annotation.NonNull;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LifecycleRegistry;

import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.KeyboardUtils;
import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.animator.PopupAnimator;
import com.lxj.xpopup.enums.PopupStatus;

import java.util.ArrayList;
import java.util.List;

public class BasePopupView extends FrameLayout implements LifecycleOwner {
    public PopupInfo popupInfo;
    public PopupStatus popupStatus = PopupStatus.Dismiss;

    private final LifecycleRegistry lifecycleRegistry = new LifecycleRegistry(this);
    private final List<Runnable> afterDismiss = new ArrayList<>();
    private boolean created;
    private View implView;
    private Activity host;
    private OnBackPressedCallback backCallback;
    private Runnable pendingDismiss;
    private final LifecycleEventObserver hostObserver = (source, event) -> {
        if (event == Lifecycle.Event.ON_DESTROY) {
            dismiss();
            moveTo(Lifecycle.State.DESTROYED);
        }
    };

    public BasePopupView(@NonNull Context context) {
        super(context);
        setOnClickListener(v -> {
            if (info().dismissOnTouchOutside) dismiss();
        });
    }

    /** The layout of the popup's content. */
    public int getImplLayoutId() {
        return 0;
    }

    /** The whole layout of a popup that extends this class directly; 0 uses getImplLayoutId. */
    public int getInnerLayoutId() {
        return 0;
    }

    /** Size limits of the content in px; 0 is no limit. */
    public int getMaxWidth() {
        return 0;
    }

    public int getMaxHeight() {
        return 0;
    }

    /** Fixed size of the content in px; 0 wraps the content. */
    public int getPopupWidth() {
        return 0;
    }

    public int getPopupHeight() {
        return 0;
    }

    public PopupAnimator getPopupAnimator() {
        return null;
    }

    public int getShadowBgColor() {
        return info().shadowBgColor != 0 ? info().shadowBgColor : XPopup.getShadowBgColor();
    }

    /** Builds the content views; runs once, before onCreate. */
    public void initPopupContent() {
        int layoutId = getInnerLayoutId() != 0 ? getInnerLayoutId() : getImplLayoutId();
        if (layoutId != 0) {
            View content = LayoutInflater.from(getContext()).inflate(layoutId, this, false);
            LayoutParams lp = new LayoutParams(content.getLayoutParams());
            if (lp.gravity == LayoutParams.UNSPECIFIED_GRAVITY) lp.gravity = Gravity.CENTER;
            addContent(this, content, lp);
        }
    }

    /** Adds the inflated content to its container; clicks on it do not reach the dimmed area. */
    protected void addContent(ViewGroup container, View content, ViewGroup.LayoutParams lp) {
        implView = content;
        content.setClickable(true);
        container.addView(content, lp);
    }

    public View getPopupImplView() {
        return implView;
    }

    public void onCreate() {
    }

    public void onShow() {
    }

    public void onDismiss() {
    }

    public boolean isShow() {
        return popupStatus != PopupStatus.Dismiss;
    }

    public boolean isDismiss() {
        return popupStatus == PopupStatus.Dismiss;
    }

    public BasePopupView show() {
        if (popupStatus != PopupStatus.Dismiss) return this;
        Activity activity = findActivity(getContext());
        if (activity == null) activity = ActivityUtils.getTopActivity();
        if (activity == null || activity.isFinishing()) return this;
        host = activity;
        // Showing while it is built, as XPopup does: onCreate sees the popup as not dismissed.
        popupStatus = PopupStatus.Showing;
        if (!created) {
            created = true;
            initPopupContent();
            onCreate();
            moveTo(Lifecycle.State.CREATED);
        }
        if (getBackground() == null && info().hasShadowBg) setBackgroundColor(getShadowBgColor());
        ViewGroup decor = (ViewGroup) activity.getWindow().getDecorView();
        if (getParent() != null) ((ViewGroup) getParent()).removeView(this);
        decor.addView(this, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        popupStatus = PopupStatus.Show;
        if (activity instanceof LifecycleOwner) ((LifecycleOwner) activity).getLifecycle().addObserver(hostObserver);
        if (activity instanceof ComponentActivity) {
            backCallback = new OnBackPressedCallback(true) {
                @Override
                public void handleOnBackPressed() {
                    if (info().dismissOnBackPressed) dismiss();
                }
            };
            ((ComponentActivity) activity).getOnBackPressedDispatcher().addCallback(backCallback);
        }
        setFocusableInTouchMode(true);
        requestFocus();
        moveTo(Lifecycle.State.RESUMED);
        if (info().autoOpenSoftInput) {
            EditText input = findEditText(this);
            if (input != null) {
                input.requestFocus();
                KeyboardUtils.showSoftInput(input);
            }
        }
        onShow();
        return this;
    }

    public void dismiss() {
        if (popupStatus != PopupStatus.Show) return;
        if (info().xPopupCallback != null) info().xPopupCallback.beforeDismiss(this);
        doAfterDismiss();
    }

    /** Takes the popup off the screen and reports it; does nothing once that is done. */
    public void doAfterDismiss() {
        if (popupStatus == PopupStatus.Dismiss) return;
        popupStatus = PopupStatus.Dismiss;
        if (getParent() != null) ((ViewGroup) getParent()).removeView(this);
        if (backCallback != null) {
            backCallback.remove();
            backCallback = null;
        }
        if (host instanceof LifecycleOwner) ((LifecycleOwner) host).getLifecycle().removeObserver(hostObserver);
        moveTo(Lifecycle.State.CREATED);
        onDismiss();
        List<Runnable> pending = new ArrayList<>(afterDismiss);
        afterDismiss.clear();
        for (Runnable r : pending) r.run();
    }

    /** Dismisses, then runs the given action. */
    public void dismissWith(Runnable after) {
        if (after != null) afterDismiss.add(after);
        if (popupStatus == PopupStatus.Show) dismiss();
        else if (popupStatus == PopupStatus.Dismiss && after != null) {
            afterDismiss.remove(after);
            after.run();
        }
    }

    public void delayDismiss(long delay) {
        postDelayed(this::dismiss, delay);
    }

    /** Dismisses after the delay, then runs the given action. */
    public void delayDismissWith(long delay, Runnable after) {
        pendingDismiss = () -> dismissWith(after);
        postDelayed(pendingDismiss, delay);
    }

    /** Dismisses at once and ends the popup's lifecycle; a pending delayed dismissal is dropped. */
    public void destroy() {
        if (pendingDismiss != null) removeCallbacks(pendingDismiss);
        pendingDismiss = null;
        doAfterDismiss();
        moveTo(Lifecycle.State.DESTROYED);
    }

    @Override
    public boolean dispatchKeyEvent(KeyEvent event) {
        if (event.getKeyCode() == KeyEvent.KEYCODE_BACK && backCallback == null) {
            if (event.getAction() == KeyEvent.ACTION_UP && info().dismissOnBackPressed) dismiss();
            return true;
        }
        return super.dispatchKeyEvent(event);
    }

    @NonNull
    @Override
    public Lifecycle getLifecycle() {
        return lifecycleRegistry;
    }

    private void moveTo(Lifecycle.State state) {
        Lifecycle.State current = lifecycleRegistry.getCurrentState();
        if (current == Lifecycle.State.DESTROYED) return;
        if (state == Lifecycle.State.DESTROYED && current == Lifecycle.State.INITIALIZED) return;
        lifecycleRegistry.setCurrentState(state);
    }

    protected PopupInfo info() {
        if (popupInfo == null) popupInfo = new PopupInfo();
        return popupInfo;
    }

    private static Activity findActivity(Context context) {
        while (context instanceof ContextWrapper) {
            if (context instanceof Activity) return (Activity) context;
            context = ((ContextWrapper) context).getBaseContext();
        }
        return null;
    }

    private static EditText findEditText(View view) {
        if (view instanceof EditText) return (EditText) view;
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                EditText found = findEditText(group.getChildAt(i));
                if (found != null) return found;
            }
        }
        return null;
    }
}
