// Stand-in for XPopup (com.lxj.xpopup, served on JitPack only): a popup whose content
// (getImplLayoutId) is placed next to the builder's atView: below it, or above it when the
// builder asks for PopupPosition.Top or there is no room below, shifted by offsetX/offsetY and
// kept inside the window.
package com.lxj.xpopup.core;

import android.content.Context;
import android.graphics.Rect;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;

import com.lxj.xpopup.enums.PopupPosition;

public class AttachPopupView extends BasePopupView {
    protected FrameLayout attachPopupContainer;

    public AttachPopupView(@NonNull Context context) {
        super(context);
    }

    @Override
    public void initPopupContent() {
        PopupContainer container = new PopupContainer(this);
        attachPopupContainer = container;
        LayoutParams lp = new LayoutParams(PopupContainer.size(getPopupWidth(), LayoutParams.WRAP_CONTENT),
                PopupContainer.size(getPopupHeight(), LayoutParams.WRAP_CONTENT), Gravity.TOP | Gravity.START);
        addView(container, lp);
        if (getImplLayoutId() != 0) {
            View content = LayoutInflater.from(getContext()).inflate(getImplLayoutId(), container, false);
            addContent(container, content, content.getLayoutParams());
        }
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        View anchor = info().atView;
        if (anchor == null || attachPopupContainer == null) return;
        int[] here = new int[2];
        int[] at = new int[2];
        getLocationInWindow(here);
        anchor.getLocationInWindow(at);
        Rect rect = new Rect(at[0] - here[0], at[1] - here[1], at[0] - here[0] + anchor.getWidth(), at[1] - here[1] + anchor.getHeight());
        int w = attachPopupContainer.getMeasuredWidth();
        int h = attachPopupContainer.getMeasuredHeight();
        boolean above = info().popupPosition == PopupPosition.Top || rect.bottom + h > getHeight();
        int x = rect.left + info().offsetX;
        if (x + w > getWidth()) x = Math.max(0, rect.right - w - info().offsetX);
        int y = above ? rect.top - h - info().offsetY : rect.bottom + info().offsetY;
        y = Math.max(0, Math.min(y, getHeight() - h));
        attachPopupContainer.layout(x, y, x + w, y + h);
    }
}
