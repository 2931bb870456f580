// Stand-in for XPopup (com.lxj.xpopup, served on JitPack only): the animations callers name.
package com.lxj.xpopup.enums;

public enum PopupAnimation {
    ScaleAlphaFromRightTop,
    TranslateAlphaFromRight
}
