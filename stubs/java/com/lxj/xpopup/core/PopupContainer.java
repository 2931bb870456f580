// Stand-in for XPopup (com.lxj.xpopup, served on JitPack only): the frame that holds a popup's
// content and keeps it within the popup's size limits (getMaxWidth/getMaxHeight, in px).
package com.lxj.xpopup.core;

import android.widget.FrameLayout;

class PopupContainer extends FrameLayout {
    private final BasePopupView popup;

    PopupContainer(BasePopupView popup) {
        super(popup.getContext());
        this.popup = popup;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(limit(widthMeasureSpec, popup.getMaxWidth()), limit(heightMeasureSpec, popup.getMaxHeight()));
    }

    private static int limit(int spec, int max) {
        if (max <= 0) return spec;
        int size = MeasureSpec.getSize(spec);
        int mode = MeasureSpec.getMode(spec);
        if (mode == MeasureSpec.UNSPECIFIED) return MeasureSpec.makeMeasureSpec(max, MeasureSpec.AT_MOST);
        return MeasureSpec.makeMeasureSpec(Math.min(size, max), mode);
    }

    static int size(int fixed, int fallback) {
        return fixed > 0 ? fixed : fallback;
    }
}
