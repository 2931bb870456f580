package com.tencent.qcloud.tuikit.tuigift.view;

import android.content.Context;
import android.util.AttributeSet;

import com.tencent.qcloud.tuicore.model.TUIGiftModel;

/**
 * The gift layer of a party room: a live room's, where a gift sent to several seats goes on as a
 * combo only while the same seats are chosen.
 */
public class TUIPartyGiftPlayView extends TUIGiftPlayView {
    public TUIPartyGiftPlayView(Context context) {
        this(context, null);
    }

    public TUIPartyGiftPlayView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** The user's own gift, just sent to the chosen seats. */
    public void updateModel(TUIGiftModel model, boolean sameSeats, boolean isCombo) {
        addVideo(model);
    }

    /** The combo button for the gift just sent; other seats than last time start a new count. */
    public void showComboClickView(TUIGiftModel model, boolean sameSeats, boolean isCombo) {
        showComboClickView(model, isCombo && sameSeats);
    }
}
