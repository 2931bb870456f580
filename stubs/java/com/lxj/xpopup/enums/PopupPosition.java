// Stand-in for XPopup (com.lxj.xpopup, served on JitPack only): where an attached popup goes.
package com.lxj.xpopup.enums;

public enum PopupPosition {
    Top,
    Bottom
}
