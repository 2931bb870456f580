/*
 * Keeps one shared controller, obtained from getInstance, that stores the floating view's settings
 * and a weakly held FrameLayout host. Setters record their value and push it straight to the view
 * if one already exists; createView later applies every stored value to a newly built
 * PartyEnFloatingView. The needed order is setRoomData and the resources, then attachToActivity or
 * setContainer, then show, which binds room data and adds the view to the known host. remove tears
 * the view down on the main thread.
 */
package com.zy.gamapp.ui.voiceroom.floatwindow;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.DrawableRes;
import androidx.annotation.LayoutRes;
import androidx.core.view.ViewCompat;

import com.blankj.utilcode.util.LogUtils;
import com.tencent.liteav.showlive.model.services.room.bean.RoomInfo;
import com.zentetec.trtc.talk.room.manager.VoiceRoomManager;

import java.lang.ref.WeakReference;

import floatwindow.MagnetViewListener;
import partyfloat.ContextProvider;

/**
 * Function: 悬浮窗对外提供的具体实现
 */
public class FloatingWindowControllerImpl implements FloatingWindowController {

    @LayoutRes
    public int layoutRes;
    @DrawableRes
    public int iconRes;
    public PartyEnFloatingView floatingView;
    private MagnetViewListener magnetViewListener;
    /**
     * Boxed Boolean so null means never set; createView then keeps the view's own default rather
     * than overriding it.
     */
    private Boolean draggable;
    private Boolean autoMoveToEdge;

    /**
     * Weak so the shared controller does not keep an Activity's content layout alive; getContainer
     * returns null once the reference is cleared or collected.
     */
    public WeakReference<FrameLayout> containerRef;
    public ViewGroup.LayoutParams layoutParams = createDefaultLayoutParams();

    public static volatile FloatingWindowControllerImpl instance;
    public RoomInfo roomInfo;
    public VoiceRoomManager roomManager;

    /**
     * Double-checked locking: the volatile field makes the object built inside the lock visible to
     * threads that skip the lock.
     */
    public static FloatingWindowControllerImpl getInstance() {
        if (null == instance) {
            synchronized (FloatingWindowControllerImpl.class) {
                if (null == instance) {
                    instance = new FloatingWindowControllerImpl();
                }
            }
        }
        return instance;
    }

    @Override
    public FloatingWindowControllerImpl setRoomData(RoomInfo info, VoiceRoomManager roomManager) {
        this.roomInfo = info;
        this.roomManager = roomManager;
        return this;
    }

    @Override
    public FloatingWindowControllerImpl setView(PartyEnFloatingView view) {
        this.floatingView = view;
        return this;
    }

    public final FrameLayout getContainer() {
        return null == containerRef ? null : containerRef.get();
    }

    @Override
    public FloatingWindowControllerImpl setContainer(FrameLayout container) {
        // An existing view is moved: nothing happens if it already sits in this container,
        // otherwise it leaves its old parent first, because addView throws when the child still
        // has a parent.
        if (container != null && floatingView != null) {
            if (floatingView.getParent() == container) {
                return this;
            }
            if (floatingView.getParent() != null) {
                ((ViewGroup)floatingView.getParent()).removeView(floatingView);
            }
            containerRef = new WeakReference<>(container);
            container.addView(floatingView);
        } else {
            // With no view yet, only the reference is stored and createView adds the view later; a
            // null container stores a reference whose get returns null.
            this.containerRef = new WeakReference<>(container);
        }
        return this;
    }

    @Override
    public FloatingWindowControllerImpl setLayoutParams(ViewGroup.LayoutParams params) {
        this.layoutParams = params;
        if (floatingView != null) {
            floatingView.setLayoutParams(layoutParams);
        }
        return this;
    }

    @Override
    public FloatingWindowControllerImpl setListener(MagnetViewListener listener) {
        this.magnetViewListener = listener;
        if (floatingView != null) {
            floatingView.setMagnetViewListener(listener);
        }
        return this;
    }

    @Override
    public FloatingWindowControllerImpl attachToActivity(Activity activity) {
        return setContainer(getContentLayout(activity));
    }

    public final FrameLayout getContentLayout(Activity activity) {
        if (null == activity) {
            return null;
        }

        // Casting inside the try means a content root that is not a FrameLayout, or a missing
        // window, yields null instead of throwing.
        try {
            return (FrameLayout) activity.getWindow().getDecorView().findViewById(android.R.id.content);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    @Override
    public FloatingWindowControllerImpl detachFromActivity(Activity activity) {
        return detachFromContainer(getContentLayout(activity));
    }

    @Override
    public FloatingWindowControllerImpl setIconRes(@DrawableRes int iconRes) {
        this.iconRes = iconRes;
        return this;
    }

    @Override
    public FloatingWindowControllerImpl setDraggable(boolean draggable) {
        this.draggable = draggable;
        if (floatingView != null) {
            floatingView.setDraggable(draggable);
        }
        return this;
    }

    @Override
    public FloatingWindowControllerImpl setAutoMoveToEdge(boolean isToEdge) {
        this.autoMoveToEdge = isToEdge;
        if (floatingView != null) {
            floatingView.setAutoMoveToEdge(isToEdge);
        }
        return this;
    }

    @Override
    public FloatingWindowControllerImpl setLayoutRes(@LayoutRes int layoutRes) {
        this.layoutRes = layoutRes;
        return this;
    }

    @Override
    public PartyEnFloatingView getView() {
        return floatingView;
    }

    @Override
    public FloatingWindowControllerImpl show() {
        createView();
        return this;
    }

    @Override
    public FloatingWindowControllerImpl remove() {
        // Posted to the main looper so removal runs on the UI thread from any caller; the view
        // field is cleared only when the post runs, so a show issued before then finds the old
        // view and does nothing.
        Handler mainHander = new Handler(Looper.getMainLooper());
        mainHander.post(new Runnable() {
            @Override
            public void run() {
                if (null == viewOf(FloatingWindowControllerImpl.this)) {
                    return;
                }
                // The view is removed only while attached and while a container is still held, but
                // the field is cleared either way so the next show builds a new view.
                if (ViewCompat.isAttachedToWindow(viewOf(FloatingWindowControllerImpl.this)) && containerOf(FloatingWindowControllerImpl.this) != null) {
                    containerOf(FloatingWindowControllerImpl.this).removeView(viewOf(FloatingWindowControllerImpl.this));
                }
                assignView(FloatingWindowControllerImpl.this, null);
            }
        });
        return this;
    }

    public static FrameLayout containerOf(FloatingWindowControllerImpl controller) {
        return controller.getContainer();
    }

    public static PartyEnFloatingView viewOf(FloatingWindowControllerImpl controller) {
        return controller.floatingView;
    }

    public static void assignView(FloatingWindowControllerImpl controller, PartyEnFloatingView view) {
        controller.floatingView = view;
    }

    public final FrameLayout.LayoutParams createDefaultLayoutParams() {
        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        params.gravity = Gravity.START | Gravity.BOTTOM;
        // Margins are pixels: 13 on the left and 500 on the bottom, with top and right kept at the
        // fresh params' values.
        params.setMargins( 13, params.topMargin, params.rightMargin, 500 );
        return params;
    }

    public final void createView() {
        // Locked on this so two concurrent calls cannot both see a null view and build two; later
        // calls return at once until remove clears the field.
        synchronized (this) {
            if (floatingView != null) {
                return;
            } else {
                floatingView = new PartyEnFloatingView(ContextProvider.getContext(), layoutRes);
                floatingView.setLayoutParams(layoutParams);
                floatingView.setIconImage(iconRes);
                // bind reads roomInfo and roomManager without checks, so setRoomData must come
                // before show.
                floatingView.bind(roomInfo, roomManager);
                if (magnetViewListener != null) {
                    floatingView.setMagnetViewListener(magnetViewListener);
                }
                if (draggable != null) {
                    floatingView.setDraggable(draggable);
                }
                if (autoMoveToEdge != null) {
                    floatingView.setAutoMoveToEdge(autoMoveToEdge);
                }
                // With no container known, the view stays unattached until a later setContainer or
                // attachToActivity adds it.
                addToContainer(floatingView);

            }
        }
    }

    public final void addToContainer(View view) {
        if (getContainer() == null) {
            return;
        }
        getContainer().addView(view);
    }

    @Override
    public FloatingWindowControllerImpl detachFromContainer(FrameLayout container) {
        LogUtils.e("浮窗==FloatingView===detach");
        // Removal happens only while the view is attached to a window; the stored reference is
        // dropped only when it is the very container passed, so detaching some other layout keeps
        // the current host.
        if (floatingView != null && container != null && ViewCompat.isAttachedToWindow(floatingView)) {
            container.removeView(floatingView);
        }
        if (getContainer() == container) {
            containerRef = null;
        }
        return this;
    }

    public void hide() {
        // Acts only when the view exists and sits in a parent; setViewY below uses the same guard.
        if (null != floatingView && null != floatingView.getParent()) {
            floatingView.hide();
        }
    }

    public void setViewY(int y) {
        if (null != floatingView && null != floatingView.getParent()) {
            floatingView.setViewY(y);
        }
    }

}
