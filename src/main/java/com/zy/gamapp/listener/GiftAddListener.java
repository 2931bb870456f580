package com.zy.gamapp.listener;

import com.tencent.qcloud.tuicore.model.TUIGiftModel;

/** Gifts arriving for an IM group, one at a time, then the end of a batch. */
public interface GiftAddListener {
    void onGiftAdded(TUIGiftModel giftModel, String groupId);

    void onGiftAddedFinished();
}
