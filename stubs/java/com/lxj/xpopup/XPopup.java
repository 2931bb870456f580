// Stand-in for XPopup (com.lxj.xpopup, served on JitPack only): the builder the app uses to show
// its popups. Options the callers set are handed to the popup in asCustom; the popup then shows
// itself over its activity's window (see core.BasePopupView).
//
// Some call sites use builder names whose meaning they do not show (nononNNN, NNnoN0N, NNN0N0,
// n0nonnno0, n0nnnNN0, N00Noono, o00N00N0o, oo0o0Non0N); they are accepted and have no effect here.
package com.lxj.xpopup;

import android.content.Context;
import android.graphics.Color;
import android.view.View;

import com.lxj.xpopup.core.BasePopupView;
import com.lxj.xpopup.core.PopupInfo;
import com.lxj.xpopup.enums.PopupAnimation;
import com.lxj.xpopup.enums.PopupPosition;
import com.lxj.xpopup.impl.ConfirmPopupView;
import com.lxj.xpopup.interfaces.OnCancelListener;
import com.lxj.xpopup.interfaces.OnConfirmListener;
import com.lxj.xpopup.interfaces.SimpleCallback;

public class XPopup {
    private static int shadowBgColor = Color.parseColor("#7F000000");

    /** The dimming colour behind popups that set none of their own. */
    public static void setShadowBgColor(int color) {
        shadowBgColor = color;
    }

    public static int getShadowBgColor() {
        return shadowBgColor;
    }

    public static class Builder {
        private final Context context;
        private final PopupInfo info = new PopupInfo();

        public Builder(Context context) {
            this.context = context;
        }

        public Builder dismissOnBackPressed(Boolean dismiss) {
            info.dismissOnBackPressed = dismiss;
            return this;
        }

        public Builder dismissOnTouchOutside(Boolean dismiss) {
            info.dismissOnTouchOutside = dismiss;
            return this;
        }

        public Builder hasShadowBg(Boolean hasShadowBg) {
            info.hasShadowBg = hasShadowBg;
            return this;
        }

        public Builder shadowBgColor(int color) {
            info.shadowBgColor = color;
            return this;
        }

        public Builder navigationBarColor(int color) {
            info.navigationBarColor = color;
            return this;
        }

        public Builder autoOpenSoftInput(Boolean open) {
            info.autoOpenSoftInput = open;
            return this;
        }

        public Builder moveUpToKeyboard(Boolean moveUp) {
            info.moveUpToKeyboard = moveUp;
            return this;
        }

        public Builder enableDrag(boolean enable) {
            info.enableDrag = enable;
            return this;
        }

        public Builder isDestroyOnDismiss(boolean destroy) {
            info.isDestroyOnDismiss = destroy;
            return this;
        }

        public Builder atView(View view) {
            info.atView = view;
            return this;
        }

        public Builder offsetX(int offsetX) {
            info.offsetX = offsetX;
            return this;
        }

        public Builder offsetY(int offsetY) {
            info.offsetY = offsetY;
            return this;
        }

        public Builder popupAnimation(PopupAnimation animation) {
            info.popupAnimation = animation;
            return this;
        }

        public Builder popupPosition(PopupPosition position) {
            info.popupPosition = position;
            return this;
        }

        public Builder setPopupCallback(SimpleCallback callback) {
            info.xPopupCallback = callback;
            return this;
        }

        public Builder nononNNN(Boolean value) {
            return this;
        }

        public Builder NNnoN0N(Boolean value) {
            return this;
        }

        public Builder NNN0N0(Boolean value) {
            return this;
        }

        public Builder n0nonnno0(Boolean value) {
            return this;
        }

        public Builder n0nnnNN0(Boolean value) {
            return this;
        }

        public Builder N00Noono(Boolean value) {
            return this;
        }

        public Builder o00N00N0o(Boolean value) {
            return this;
        }

        public Builder oo0o0Non0N(int value) {
            return this;
        }

        /** Hands the collected options to the popup; call show() on the result. */
        public BasePopupView asCustom(BasePopupView popup) {
            popup.popupInfo = info;
            return popup;
        }

        /** A centred confirm popup on the given layout (ids tv_title, tv_content, tv_cancel, tv_confirm). */
        public ConfirmPopupView asConfirm(CharSequence title, CharSequence content, CharSequence cancelText,
                                          CharSequence confirmText, OnConfirmListener confirmListener,
                                          OnCancelListener cancelListener, boolean isHideCancel, int layoutId) {
            ConfirmPopupView popup = new ConfirmPopupView(context, layoutId);
            popup.setTitleContent(title, content);
            popup.setCancelText(cancelText);
            popup.setConfirmText(confirmText);
            popup.setListener(confirmListener, cancelListener);
            popup.isHideCancel = isHideCancel;
            asCustom(popup);
            return popup;
        }
    }
}
