package com.tencent.qcloud.tuikit.tuiplayer.view.listener;

import com.tencent.qcloud.tuicore.model.ExtInfo;
import com.tencent.qcloud.tuikit.tuiplayer.view.TUIPlayerView;

/** What the audience's player view tells the room screen. */
public interface TUIPlayerViewListener {
    enum TUIPlayerEvent {
        TUIPLAYER_EVENT_LINKMIC_START,
        TUIPLAYER_EVENT_LINKMIC_STOP
    }

    /** The answer to a request the player handed on: accepted or not. */
    interface ResponseCallback {
        void response(boolean accepted);
    }

    void onPlayEvent(TUIPlayerView view, TUIPlayerEvent event, String message);

    void onPlayStarted(TUIPlayerView view, String url);

    void onPlayStopped(TUIPlayerView view, String url);

    void onRejectJoinAnchorResponse(TUIPlayerView view, int reason);

    /** The anchor invites this viewer to link; the callback carries the viewer's answer. */
    void onReceiveJoinUserRequest(TUIPlayerView view, ExtInfo extInfo, ResponseCallback callback);

    void clickLinkUser(String groupId, String userId);
}
