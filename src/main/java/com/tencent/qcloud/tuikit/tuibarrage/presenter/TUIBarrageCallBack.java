package com.tencent.qcloud.tuikit.tuibarrage.presenter;

public interface TUIBarrageCallBack {
    /** The result of an action: code 0 for success, and its message. */
    interface ActionCallback {
        void onCallback(int code, String msg);
    }
}
