/*
 * Declares the chainable API for a draggable floating room window: each call returns the
 * implementation so calls can be chained, attach and detach pick the FrameLayout that hosts the
 * view, setRoomData supplies what the view binds to, and show and remove create and tear down the
 * view.
 */
package com.zy.gamapp.ui.voiceroom.floatwindow;

import android.app.Activity;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.DrawableRes;
import androidx.annotation.LayoutRes;

import com.tencent.liteav.showlive.model.services.room.bean.RoomInfo;
import com.zentetec.trtc.talk.room.manager.VoiceRoomManager;
import com.zy.gamapp.ui.live.floatwindow.FloatingMagnetView;

import floatwindow.MagnetViewListener;

/**
 * Function: 视图控制接口
 */
public interface FloatingWindowController {

    FloatingWindowControllerImpl attachToActivity(Activity activity);

    FloatingWindowControllerImpl setContainer(FrameLayout frameLayout);
    FloatingWindowControllerImpl detachFromContainer(FrameLayout frameLayout);

    FloatingWindowControllerImpl detachFromActivity(Activity activity);

    FloatingWindowControllerImpl setDraggable(boolean draggable);

    FloatingWindowControllerImpl setView(PartyEnFloatingView view);

    FloatingWindowControllerImpl setIconRes(@DrawableRes int iconRes);

    FloatingWindowControllerImpl setLayoutRes(@LayoutRes int layoutRes);

    FloatingWindowControllerImpl setLayoutParams(ViewGroup.LayoutParams params);

    FloatingWindowControllerImpl setAutoMoveToEdge(boolean isToEdge);

    FloatingWindowControllerImpl setListener(MagnetViewListener listener);

    /**
     * The implementation binds the view to these values when show creates it, so they must be set
     * before show is called.
     */
    FloatingWindowControllerImpl setRoomData(RoomInfo roomInfo, VoiceRoomManager roomManager);

    FloatingMagnetView getView();

    FloatingWindowControllerImpl show();

    FloatingWindowControllerImpl remove();
}
