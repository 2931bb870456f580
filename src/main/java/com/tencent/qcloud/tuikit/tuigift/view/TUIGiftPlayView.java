package com.tencent.qcloud.tuikit.tuigift.view;

import android.content.Context;
import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.tencent.qcloud.tuicore.model.TUIGiftModel;
import com.tencent.qcloud.tuikit.tuigift.listener.OnComboClickListener;

import java.io.File;
import java.util.ArrayDeque;

/**
 * The gift layer of a live room: gifts (received, sent, flowers, ride entrances) are shown one
 * after the other as a banner for a while each; a gift that can combo shows the combo button,
 * whose taps send the gift again until it has not been tapped for {@link #COMBO_WINDOW_MS}.
 */
public class TUIGiftPlayView extends FrameLayout {
    static final long SHOW_MS = 2000;
    static final long COMBO_WINDOW_MS = 3000;

    /** Told when a gift's animation is not on this device yet, with the gift's md5 key. */
    public interface OnLiveGiftDownloadListener {
        void onDownload(TUIGiftModel giftModel, String animationUrl);
    }

    private final Handler handler = new Handler(Looper.getMainLooper());
    private final ArrayDeque<String> queue = new ArrayDeque<>();
    private final TextView bannerView;
    private final TextView comboView;
    private OnComboClickListener comboListener;
    private OnLiveGiftDownloadListener downloadListener;
    private TUIGiftModel comboModel;
    private int comboCount;
    private boolean showing;
    private final Runnable comboEnd = this::finishCombo;

    public TUIGiftPlayView(Context context) {
        this(context, null);
    }

    public TUIGiftPlayView(Context context, AttributeSet attrs) {
        super(context, attrs);
        bannerView = new TextView(context);
        bannerView.setTextColor(Color.WHITE);
        bannerView.setBackgroundColor(Color.parseColor("#99D6336C"));
        bannerView.setPadding(24, 12, 24, 12);
        bannerView.setVisibility(GONE);
        addView(bannerView, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.START | Gravity.CENTER_VERTICAL));
        comboView = new TextView(context);
        comboView.setText("连击");
        comboView.setTextColor(Color.WHITE);
        comboView.setBackgroundColor(Color.parseColor("#FF5A8C"));
        comboView.setPadding(36, 24, 36, 24);
        comboView.setVisibility(GONE);
        comboView.setOnClickListener(v -> comboClick());
        addView(comboView, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.END | Gravity.BOTTOM));
    }

    public void setOnComboClickListener(OnComboClickListener listener) {
        comboListener = listener;
    }

    public void setOnLiveGiftDownloadListener(OnLiveGiftDownloadListener listener) {
        downloadListener = listener;
    }

    /** A gift that someone in the room sent: queued for showing. */
    public void addVideo(TUIGiftModel model) {
        if (model == null) return;
        checkDownloaded(model);
        show(model.userName + " 送出 " + model.giftName + " x" + Math.max(1, model.giftNumber));
    }

    /** The viewer's own gift, just sent (remote: it came back from the group). */
    public void updateModel(TUIGiftModel model, boolean remote) {
        addVideo(model);
    }

    public void showFlowerGift(TUIGiftModel model) {
        show(model.userName + " 撒下 " + model.giftName);
    }

    /** A user's ride entering the room; a user who hides shows as 神秘人. */
    public void showUserRidesVap(String userName, String rideName, String url, String userId, String md5,
                                 int nobleLevel, String avatar, boolean hideMyself) {
        show((hideMyself ? "神秘人" : userName) + " 驾驶 " + rideName + " 进入直播间");
    }

    /** Shows the combo button for the gift just sent; a new gift starts a new count. */
    public void showComboClickView(TUIGiftModel model, boolean isCombo) {
        if (!isCombo || comboModel == null || !model.equals(comboModel)) comboCount = 1;
        comboModel = model;
        comboView.setText("连击 x" + comboCount);
        comboView.setVisibility(VISIBLE);
        restartComboWindow();
        if (comboListener != null) comboListener.onComboUpdate(model);
    }

    /** One more tap: counts it and sends the gift again. */
    public void comboClick() {
        TUIGiftModel model = comboModel;
        if (model == null) return;
        comboCount++;
        comboView.setText("连击 x" + comboCount);
        restartComboWindow();
        if (comboListener != null) {
            comboListener.onComboCount(model, comboCount);
            comboListener.onComboSend(model, Math.max(1, model.giftNumber));
        }
    }

    /** Ends the combo at once, without telling the listener. */
    public void removeComboLoop() {
        handler.removeCallbacks(comboEnd);
        comboView.setVisibility(GONE);
        comboModel = null;
        comboCount = 0;
    }

    public void destroy() {
        handler.removeCallbacksAndMessages(null);
        queue.clear();
        comboListener = null;
        downloadListener = null;
    }

    private void finishCombo() {
        TUIGiftModel model = comboModel;
        comboView.setVisibility(GONE);
        comboModel = null;
        comboCount = 0;
        if (model != null && comboListener != null) comboListener.onComboFinish(model);
    }

    private void restartComboWindow() {
        handler.removeCallbacks(comboEnd);
        handler.postDelayed(comboEnd, COMBO_WINDOW_MS);
    }

    private void checkDownloaded(TUIGiftModel model) {
        if (downloadListener == null || model.md5Key == null || model.md5Key.isEmpty() || model.mp4Path == null) return;
        if (!new File(model.mp4Path, model.md5Key).exists()) downloadListener.onDownload(model, model.animationUrl);
    }

    private void show(String text) {
        queue.add(text);
        if (!showing) next();
    }

    private void next() {
        String text = queue.poll();
        if (text == null) {
            showing = false;
            bannerView.setVisibility(GONE);
            return;
        }
        showing = true;
        bannerView.setText(text);
        bannerView.setVisibility(VISIBLE);
        handler.postDelayed(this::next, SHOW_MS);
    }
}
