// Stand-in for XPopup (com.lxj.xpopup, served on JitPack only). Popups may return a custom
// animator from getPopupAnimator(); none of the app's popups supply one, and this stand-in shows
// and hides popups without animation.
package com.lxj.xpopup.animator;

public abstract class PopupAnimator {
}
