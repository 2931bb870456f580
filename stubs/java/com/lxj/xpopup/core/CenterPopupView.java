// Stand-in for XPopup (com.lxj.xpopup, served on JitPack only): a popup whose content
// (getImplLayoutId) sits in the middle of the window.
package com.lxj.xpopup.core;

import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;

public class CenterPopupView extends BasePopupView {
    protected FrameLayout centerPopupContainer;

    public CenterPopupView(@NonNull Context context) {
        super(context);
    }

    @Override
    public void initPopupContent() {
        PopupContainer container = new PopupContainer(this);
        centerPopupContainer = container;
        LayoutParams lp = new LayoutParams(PopupContainer.size(getPopupWidth(), LayoutParams.WRAP_CONTENT),
                PopupContainer.size(getPopupHeight(), LayoutParams.WRAP_CONTENT), Gravity.CENTER);
        addView(container, lp);
        if (getImplLayoutId() != 0) {
            View content = LayoutInflater.from(getContext()).inflate(getImplLayoutId(), container, false);
            addContent(container, content, content.getLayoutParams());
        }
    }
}
