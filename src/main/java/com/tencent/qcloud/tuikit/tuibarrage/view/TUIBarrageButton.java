package com.tencent.qcloud.tuikit.tuibarrage.view;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.Gravity;

import androidx.appcompat.widget.AppCompatTextView;

import com.tencent.qcloud.tim.uikit.utils.ToastUtil;

/**
 * The room's "say something" button: a tap opens the barrage input; while the user is muted it
 * reads so and opens nothing.
 */
public class TUIBarrageButton extends AppCompatTextView {
    private TUIBarrageSendView sendView;
    private boolean muted;

    public TUIBarrageButton(Context context) {
        this(context, null);
    }

    public TUIBarrageButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        setGravity(Gravity.CENTER_VERTICAL);
        setPadding(24, 0, 24, 0);
        setTextColor(Color.WHITE);
        setBackgroundColor(Color.parseColor("#4D000000"));
        setText("说点什么...");
        setOnClickListener(v -> click());
    }

    /** The input dialog, made (views included, so callers can set its hint) on first use. */
    public TUIBarrageSendView getSendView() {
        if (sendView == null) {
            sendView = new TUIBarrageSendView(getContext());
            sendView.create();
        }
        return sendView;
    }

    /** true while the user is muted in this room. */
    public void setEnableView(boolean muted) {
        this.muted = muted;
        setText(muted ? "禁言中" : "说点什么...");
    }

    public void click() {
        if (muted) {
            ToastUtil.toastShortMessage("你已被禁言");
            return;
        }
        getSendView().show();
    }
}
