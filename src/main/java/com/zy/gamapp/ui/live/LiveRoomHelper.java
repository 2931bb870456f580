package com.zy.gamapp.ui.live;

import android.app.Activity;
import android.view.View;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.KeyboardUtils;
import com.tencent.liteav.showlive.ui.common.LiveConstants;

/** What the live room does around the screen on top: entering, panels and the keyboard, the PK task view. */
public final class LiveRoomHelper {
    private LiveRoomHelper() {
    }

    /** The user is in a live room from here until the room's screen finishes. */
    public static void enterRoom(String roomId) {
        LiveConstants.isInLive = true;
    }

    /** Closes the dialogs and panels open over the screen on top. */
    public static void dismissPanels() {
        Activity top = ActivityUtils.getTopActivity();
        if (!(top instanceof FragmentActivity)) {
            return;
        }
        for (Fragment fragment : ((FragmentActivity) top).getSupportFragmentManager().getFragments()) {
            if (fragment instanceof DialogFragment) {
                ((DialogFragment) fragment).dismissAllowingStateLoss();
            }
        }
    }

    /** Hides the soft keyboard of the screen on top. */
    public static void clearInputState() {
        Activity top = ActivityUtils.getTopActivity();
        if (top != null) {
            KeyboardUtils.hideSoftInput(top);
        }
    }

    /** Marks the PK task view of the room's key as finished: it pulses once, tagged with the key. */
    public static void recordPkPlayView(View view, String key) {
        if (view == null) {
            return;
        }
        view.setTag(key);
        view.animate().cancel();
        view.setScaleX(1f);
        view.setScaleY(1f);
        view.animate().scaleX(1.15f).scaleY(1.15f).setDuration(150)
                .withEndAction(() -> view.animate().scaleX(1f).scaleY(1f).setDuration(150).start())
                .start();
    }
}
