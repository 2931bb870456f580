// Stand-in for XPopup (com.lxj.xpopup, served on JitPack only): a popup whose content
// (getImplLayoutId) spans the bottom of the window.
package com.lxj.xpopup.core;

import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;

public class BottomPopupView extends BasePopupView {

    public BottomPopupView(@NonNull Context context) {
        super(context);
    }

    @Override
    public void initPopupContent() {
        PopupContainer container = new PopupContainer(this);
        LayoutParams lp = new LayoutParams(PopupContainer.size(getPopupWidth(), LayoutParams.MATCH_PARENT),
                PopupContainer.size(getPopupHeight(), LayoutParams.WRAP_CONTENT), Gravity.BOTTOM);
        addView(container, lp);
        if (getImplLayoutId() != 0) {
            View content = LayoutInflater.from(getContext()).inflate(getImplLayoutId(), container, false);
            addContent(container, content, content.getLayoutParams());
        }
    }
}
