package com.tencent.qcloud.tuikit.tuigift.listener;

import com.tencent.qcloud.tuicore.model.TUIGiftModel;

/** Told of the gift combo button: each tap's count, the batch to send, and the combo's end. */
public interface OnComboClickListener {
    void onComboFinish(TUIGiftModel giftModel);

    void onComboUpdate(TUIGiftModel giftModel);

    void onComboCount(TUIGiftModel giftModel, int count);

    void onComboSend(TUIGiftModel giftModel, int count);
}
