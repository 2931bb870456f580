package com.tencent.qcloud.tuikit.tuibarrage.presenter;

import com.tencent.qcloud.tuikit.tuibarrage.model.TUIBarrageModel;

public interface TUIBarrageCallBack {
    /** The result of an action: code 0 for success, and its message. */
    interface ActionCallback {
        void onCallback(int code, String msg);

        /** The result of a send: code 0 with the message as the server completed it. */
        default void onCallback(int code, TUIBarrageModel model) {
            onCallback(code, "");
        }
    }

    /** Told whether a barrage message the user sent went out. */
    interface BarrageSendCallBack {
        void onSuccess(int code, String msg, TUIBarrageModel model);

        void onFailed(int code, String msg, TUIBarrageModel model);
    }
}
