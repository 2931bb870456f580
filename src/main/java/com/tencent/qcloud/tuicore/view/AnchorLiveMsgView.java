package com.tencent.qcloud.tuicore.view;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

/** The anchor's level badge: a line of text (e.g. "主播Lv.3"). */
public class AnchorLiveMsgView extends AppCompatTextView {
    public AnchorLiveMsgView(Context context) {
        super(context);
    }

    public AnchorLiveMsgView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
