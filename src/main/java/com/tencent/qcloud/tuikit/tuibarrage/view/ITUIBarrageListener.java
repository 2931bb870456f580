package com.tencent.qcloud.tuikit.tuibarrage.view;

import com.tencent.qcloud.tuikit.tuibarrage.model.TUIBarrageModel;

/** Told when a barrage message was sent or failed. */
public interface ITUIBarrageListener {
    void onSuccess(int code, String msg, TUIBarrageModel model);

    void onFailed(int code, String msg, TUIBarrageModel model);
}
