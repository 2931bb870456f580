package com.tencent.qcloud.tuikit.tuibarrage.presenter;

import com.tencent.qcloud.tuikit.tuibarrage.view.ITUIBarrageDisplayView;

/** Routes a room's barrage lines to its list. */
public interface ITUIBarragePresenter {
    /** Shows a platform tip, from userId, in the given list (which then gets the room's lines). */
    void sendLiveTipMessage(ITUIBarrageDisplayView view, String userId, String message);
}
