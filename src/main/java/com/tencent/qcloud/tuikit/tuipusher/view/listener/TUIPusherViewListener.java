package com.tencent.qcloud.tuikit.tuipusher.view.listener;

import com.tencent.qcloud.tuicore.model.ExtInfo;
import com.tencent.qcloud.tuikit.tuipusher.view.TUIPusherView;

/** What the anchor's pusher view tells the room screen. */
public interface TUIPusherViewListener {
    /** The answer to a request the pusher handed on (a PK invitation): accepted or not. */
    interface ResponseCallback {
        void response(boolean accepted);
    }

    /** Another anchor invites this one to a PK, with the PK's data; the callback takes the answer. */
    void onReceivePKRequest(TUIPusherView view, String userId, ExtInfo extInfo, ResponseCallback callback);

    /** A PK this anchor asked for or accepted: accepted (it starts) or refused. */
    void onPKResponse(TUIPusherView view, String userId, ExtInfo extInfo, boolean accepted);
}
