package com.tencent.qcloud.tuikit.tuipusher.view.listener;

/** What the anchor's pusher view hears back from the room screen. */
public interface TUIPusherViewListener {
    /** The answer to a request the pusher handed on (a PK invitation): accepted or not. */
    interface ResponseCallback {
        void response(boolean accepted);
    }
}
