// Stand-in for XPopup (com.lxj.xpopup, served on JitPack only).
package com.lxj.xpopup.interfaces;

public interface OnConfirmListener {
    void onConfirm();
}
