package com.tencent.qcloud.tuikit.tuibarrage.view;

import com.tencent.qcloud.tuikit.tuibarrage.model.TUIBarrageModel;

/** A list that shows a room's barrage lines. */
public interface ITUIBarrageDisplayView {
    void receiveBarrage(TUIBarrageModel model);
}
