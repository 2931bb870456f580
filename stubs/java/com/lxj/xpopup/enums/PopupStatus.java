// Stand-in for XPopup (com.lxj.xpopup, served on JitPack only): whether a popup is on screen.
package com.lxj.xpopup.enums;

public enum PopupStatus {
    Show,
    Showing,
    Dismiss
}
