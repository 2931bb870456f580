package com.tencent.liteav.showlive.ui.dialog;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.lxj.xpopup.core.CenterPopupView;
import com.zy.gamapp.R;

/**
 * The free heart guide: tells the viewer that a free heart can be sent and sends it on "送出".
 * With the countdown on, the button counts down and the guide closes by itself at 0.
 */
public class FreeLoveGiftDialog extends CenterPopupView {
    static final int COUNTDOWN_SECONDS = 5;

    /** Told when the viewer confirms. */
    public interface Callback {
        void onSure();
    }

    private final Handler handler = new Handler(Looper.getMainLooper());
    private Callback callback;
    private boolean countdown;
    private int remaining;
    private TextView sureView;

    public FreeLoveGiftDialog(@NonNull Context context) {
        super(context);
    }

    public void setCallback(Callback callback) {
        this.callback = callback;
    }

    public void setCountdown(boolean countdown) {
        this.countdown = countdown;
    }

    @Override
    public int getImplLayoutId() {
        return R.layout.showlive_dialog_free_love_gift;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        sureView = findViewById(R.id.tv_free_love_sure);
        sureView.setOnClickListener(v -> {
            dismiss();
            if (callback != null) callback.onSure();
        });
        if (countdown) {
            remaining = COUNTDOWN_SECONDS;
            tick();
        }
    }

    private void tick() {
        if (remaining <= 0) {
            dismiss();
            return;
        }
        sureView.setText(getResources().getString(R.string.showlive_free_love_gift_sure) + " (" + remaining + "s)");
        remaining--;
        handler.postDelayed(this::tick, 1000);
    }

    @Override
    public void onDismiss() {
        super.onDismiss();
        handler.removeCallbacksAndMessages(null);
    }
}
