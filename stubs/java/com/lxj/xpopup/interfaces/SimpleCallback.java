// Stand-in for XPopup (com.lxj.xpopup, served on JitPack only): the popup callback that
// XPopup.Builder.setPopupCallback takes; the popup calls beforeDismiss as it starts to close.
package com.lxj.xpopup.interfaces;

import com.lxj.xpopup.core.BasePopupView;

public class SimpleCallback {
    public void beforeDismiss(BasePopupView popupView) {
    }
}
