package com.tencent.liteav.showlive.model.services.room.callback;

/**
 * The result of a room call: code 0 for success, with its message; calls that answer data (the
 * group attributes) hand it to the data form, which callers override when they want it.
 */
public abstract class CommonCallback {
    public abstract void onCallback(int code, String msg);

    public void onCallback(int code, Object data) {
    }
}
