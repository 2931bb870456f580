/*
 * Callers chain the setters, which only store values, and onCreate applies them once to the
 * dialog_base_profile views. Any value left unset keeps the layout's own setting. The confirm
 * button is always wired; the cancel button is wired only when cancelText is non-empty.
 */
package com.zy.gamapp.dialogs;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.blankj.utilcode.util.ConvertUtils;
import com.lxj.xpopup.core.CenterPopupView;
import com.zy.gamapp.R;

/**
 * Centred prompt about the user's profile: an optional icon, a message and a confirm button,
 * with an optional cancel button when a cancel text is set. Set it up before showing; margins
 * are in dp, the text size in sp. Confirm reports to the listener and closes.
 */
public class BaseProfileDialog extends CenterPopupView {

    public interface OnConfirmListener {
        void onConfirm();
    }

    /**
     * 0 means no icon; the icon view then keeps its layout visibility.
     */
    private int icon;
    private String content;
    private String cancelText;
    private String confirmText;
    /**
     * In sp, as TextView.setTextSize(int) reads it; 0 or less keeps the layout's size.
     */
    private int contentTextSize;
    private float lineSpacingExtra;
    /**
     * With the default extra of 0 and multiplier of 1, the call in onCreate gives normal line
     * spacing.
     */
    private float lineSpacingMultiplier = 1f;
    /**
     * Left, top, right and bottom in dp; null keeps the layout's margins.
     */
    private int[] contentMargins;
    /**
     * Boxed so that null means never set, which leaves XPopup's touch-outside setting as it is.
     */
    private Boolean outsideCancelable;
    private OnConfirmListener onConfirmListener;

    public BaseProfileDialog(@NonNull Context context) {
        super(context);
    }

    @Override
    public int getImplLayoutId() {
        return R.layout.dialog_base_profile;
    }

    public BaseProfileDialog setIcon(int icon) {
        this.icon = icon;
        return this;
    }

    public BaseProfileDialog setContent(String content) {
        this.content = content;
        return this;
    }

    public BaseProfileDialog setContentTextSize(int size) {
        this.contentTextSize = size;
        return this;
    }

    public BaseProfileDialog setLineSpacing(float add, float mult) {
        this.lineSpacingExtra = add;
        this.lineSpacingMultiplier = mult;
        return this;
    }

    public BaseProfileDialog setContentMargins(int left, int top, int right, int bottom) {
        this.contentMargins = new int[]{left, top, right, bottom};
        return this;
    }

    public BaseProfileDialog setCancelText(String cancelText) {
        this.cancelText = cancelText;
        return this;
    }

    public BaseProfileDialog setConfirmText(String confirmText) {
        this.confirmText = confirmText;
        return this;
    }

    public BaseProfileDialog setButtonText(String text) {
        return setConfirmText(text);
    }

    public BaseProfileDialog setOutsideCancelable(boolean cancelable) {
        this.outsideCancelable = cancelable;
        return this;
    }

    public void setOnConfirmListener(OnConfirmListener listener) {
        this.onConfirmListener = listener;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // Only read here, so it takes effect only when set before the dialog is created.
        if (outsideCancelable != null) info().dismissOnTouchOutside = outsideCancelable;
        ImageView iconView = findViewById(R.id.iv_profile_icon);
        TextView contentView = findViewById(R.id.tv_profile_content);
        TextView cancelView = findViewById(R.id.tv_profile_cancel);
        TextView confirmView = findViewById(R.id.tv_profile_confirm);
        if (icon != 0) {
            iconView.setImageResource(icon);
            iconView.setVisibility(View.VISIBLE);
        }
        contentView.setText(content);
        if (contentTextSize > 0) contentView.setTextSize(contentTextSize);
        contentView.setLineSpacing(lineSpacingExtra, lineSpacingMultiplier);
        if (contentMargins != null) {
            // The cast requires the content view's parent to be a LinearLayout.
            LinearLayout.LayoutParams lp = (LinearLayout.LayoutParams) contentView.getLayoutParams();
            // Each value is converted from dp, so 16 dp becomes 48 px on a screen of density 3.
            lp.setMargins(ConvertUtils.dp2px(contentMargins[0]), ConvertUtils.dp2px(contentMargins[1]),
                    ConvertUtils.dp2px(contentMargins[2]), ConvertUtils.dp2px(contentMargins[3]));
            contentView.setLayoutParams(lp);
        }
        // Without cancel text, the cancel view keeps its layout visibility and gets no click
        // handler.
        if (!TextUtils.isEmpty(cancelText)) {
            cancelView.setText(cancelText);
            cancelView.setVisibility(View.VISIBLE);
            cancelView.setOnClickListener(v -> dismiss());
        }
        if (!TextUtils.isEmpty(confirmText)) confirmView.setText(confirmText);
        // The listener runs first and the dialog then closes; with no listener, confirm only
        // closes it.
        confirmView.setOnClickListener(v -> {
            if (onConfirmListener != null) onConfirmListener.onConfirm();
            dismiss();
        });
    }
}
