package com.tencent.qcloud.tuikit.tuiplayer.view;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;

import com.tencent.qcloud.tuikit.tuibarrage.view.TUIBarrageButton;
import com.tencent.qcloud.tuikit.tuibarrage.view.TUIBarrageDisplayView;
import com.tencent.qcloud.tuikit.tuigift.view.TUIGiftPlayView;

/**
 * The layer over the audience's video: the barrage list at the lower left, the barrage button at
 * the bottom, and the gift animations over all. When the keyboard opens the barrage list moves up
 * with it.
 */
public class TUIPlayerContainerView extends FrameLayout {
    private final TUIBarrageDisplayView barrageView;
    private final TUIBarrageButton barrageButton;
    private final TUIGiftPlayView giftPlayView;

    public TUIPlayerContainerView(Context context) {
        super(context);
        float dp = getResources().getDisplayMetrics().density;
        barrageView = new TUIBarrageDisplayView(context);
        LayoutParams barrageParams = new LayoutParams((int) (260 * dp), (int) (200 * dp), Gravity.BOTTOM | Gravity.START);
        barrageParams.bottomMargin = (int) (56 * dp);
        addView(barrageView, barrageParams);
        barrageButton = new TUIBarrageButton(context);
        LayoutParams buttonParams = new LayoutParams(LayoutParams.WRAP_CONTENT, (int) (36 * dp), Gravity.BOTTOM | Gravity.START);
        buttonParams.bottomMargin = (int) (10 * dp);
        buttonParams.leftMargin = (int) (10 * dp);
        addView(barrageButton, buttonParams);
        giftPlayView = new TUIGiftPlayView(context);
        addView(giftPlayView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    /** Moves the barrage list up by the keyboard's height (0 when it closes). */
    public void keyboardChange(int height) {
        barrageView.setTranslationY(-height);
    }

    public View getTuiGiftPlayView() {
        return giftPlayView;
    }

    public View getBarrageView() {
        return barrageView;
    }

    public View getBarrageButton() {
        return barrageButton;
    }
}
