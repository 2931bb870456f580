/*
 * Shows a centred two-button dialog with an optional title, message and cancel button. Callers set
 * texts, sizes, colours, gravity and margins through setters before it is shown; onCreate applies
 * them once to the inflated views. It hides the cancel button and its divider when there is no
 * cancel text and hides the title when it is empty. Margins that were never set fall back to those
 * from the layout. Each button calls its listener if present and then dismisses the dialog.
 */
package com.zy.gamlib.base.view;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.blankj.utilcode.util.ConvertUtils;
import com.lxj.xpopup.core.CenterPopupView;
import com.zy.gamlib.R;

public class DeleteDialog extends CenterPopupView {
    public String cancelText;
    public String sureText;
    public String contentText;
    public String title;
    /**
     * Sizes are passed to TextView.setTextSize with its default scaled-pixel unit.
     */
    public int titleSize = 16;
    public int contentSize = 15;
    public int titleColor = Color.parseColor("#141414");
    public int contentColor = Color.parseColor("#141414");
    public int contentGravity = Gravity.CENTER;

    public TextView cancelButton;
    public TextView sureButton;
    public TextView contentView;
    public TextView titleView;
    public View dividerLine;
    /**
     * Content and title margins are stored in pixels; the setters convert from dp, and 0 or less
     * means use the layout's margin.
     */
    public int contentMarginLeft;
    public int contentMarginTop;
    public int contentMarginRight;
    public int contentMarginBottom;
    public OnSureListener callBack;
    public OnCancelListener cancelListener;
    public int titleMarginLeft;
    public int titleMarginTop;
    public int titleMarginRight;
    public int titleMarginBottom;

    public DeleteDialog(@NonNull Context context) {
        super(context);
    }

    @Override
    public int getImplLayoutId() {
        return R.layout.base_lib_dialog_delete_recorder;
    }

    public void setSureTxt(String sureTxt) {
        this.sureText = sureTxt;
    }

    public void setCancelTxt(String cancelTxt) {
        this.cancelText = cancelTxt;
    }

    public void setCallBack(OnSureListener callBack) {
        this.callBack = callBack;
    }

    public void setOnCancelCallBack(OnCancelListener onCancelCallBack) {
        this.cancelListener = onCancelCallBack;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        cancelButton = findViewById(R.id.cancel_btn);
        sureButton = findViewById(R.id.sure_btn);
        contentView = findViewById(R.id.content_tv);
        titleView = findViewById(R.id.title_tv);
        dividerLine = findViewById(R.id.line);
        // An empty sure text keeps whatever label the layout gives the button.
        if (!TextUtils.isEmpty(sureText)) {
            sureButton.setText(sureText);
        }
        if (!TextUtils.isEmpty(cancelText)) {
            cancelButton.setText(cancelText);
            cancelButton.setVisibility(View.VISIBLE);
        } else {
            // The divider goes with the cancel button, leaving only the sure button visible.
            cancelButton.setVisibility(View.GONE);
            dividerLine.setVisibility(View.GONE);
        }
        if (!TextUtils.isEmpty(contentText)) {
            contentView.setText(contentText);
        }
        contentView.setGravity(contentGravity);
        contentView.setTextSize(contentSize);
        contentView.setTextColor(contentColor);
        // Cast assumes the content view sits in a LinearLayout.
        LinearLayout.LayoutParams contentLayoutParams = (LinearLayout.LayoutParams) contentView.getLayoutParams();
        // 未设置的边距沿用布局中的值
        if(contentLayoutParams!=null){
            // With setContentMargins(0, 12, 0, 0) only top becomes dp2px(12); left, right and
            // bottom are copied from the layout. The copy writes back into the fields, so a later
            // onCreate reuses those values.
            if(contentMarginLeft<=0){
                contentMarginLeft=contentLayoutParams.leftMargin;
            }
            if(contentMarginTop<=0){
                contentMarginTop=contentLayoutParams.topMargin;
            }
            if(contentMarginRight<=0){
                contentMarginRight=contentLayoutParams.rightMargin;
            }
            if(contentMarginBottom<=0){
                contentMarginBottom=contentLayoutParams.bottomMargin;
            }

        }
        // The margins are written into the view's own layout params object rather than a new one.
        contentLayoutParams.setMargins(contentMarginLeft,contentMarginTop,contentMarginRight,contentMarginBottom);
        if(!TextUtils.isEmpty(title)){
            titleView.setText(title);
        }else{
            titleView.setVisibility(GONE);
        }
        titleView.setTextSize(titleSize);
        titleView.setTextColor(titleColor);
        // Same fallback as for the content: each unset title margin takes the layout's value
        // before all four are applied.
        LinearLayout.LayoutParams titleLayoutParams = (LinearLayout.LayoutParams) titleView.getLayoutParams();
        if(titleLayoutParams!=null){
            if(titleMarginLeft<=0){
                titleMarginLeft=titleLayoutParams.leftMargin;
            }
            if(titleMarginTop<=0){
                titleMarginTop=titleLayoutParams.topMargin;
            }
            if(titleMarginRight<=0){
                titleMarginRight=titleLayoutParams.rightMargin;
            }
            if(titleMarginBottom<=0){
                titleMarginBottom=titleLayoutParams.bottomMargin;
            }

        }
        titleLayoutParams.setMargins(titleMarginLeft,titleMarginTop,titleMarginRight,titleMarginBottom);
        // Dismisses even with no listener set, so either button always closes the dialog.
        cancelButton.setOnClickListener(v -> {
            if (cancelListener != null) {
                cancelListener.onCancel();
            }
            dismiss();
        });
        sureButton.setOnClickListener(v -> {
            if (callBack != null) {
                callBack.onSure();
            }
            dismiss();
        });
    }

    public interface OnSureListener {
        void onSure();
    }

    public interface OnCancelListener {
        void onCancel();
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setContent(String content) {
        this.contentText = content;
    }

    /**
     * Returns the sure listener stored by setCallBack, possibly null.
     */
    public OnSureListener getCallBack() {
        return callBack;
    }

    public void setTitleSize(int titleSize) {
        this.titleSize = titleSize;
    }

    public void setContentSize(int contentSize) {
        this.contentSize = contentSize;
    }

    public void setTitleColor(int titleColor) {
        this.titleColor = titleColor;
    }

    public void setContentColor(int contentColor) {
        this.contentColor = contentColor;
    }
    /**
     * Sets only the content text's gravity; the title keeps the layout's.
     */
    public void setGravity(int contentGravity){
        this.contentGravity=contentGravity;
    }

    /**
     * Takes dp and stores pixels; passing 0 for a side keeps that side's layout margin.
     */
    public void setContentMargins(int left, int top, int right, int bottom) {
        this.contentMarginLeft = ConvertUtils.dp2px(left);
        this.contentMarginTop = ConvertUtils.dp2px(top);
        this.contentMarginRight = ConvertUtils.dp2px(right);
        this.contentMarginBottom = ConvertUtils.dp2px(bottom);
    }
    /**
     * Same dp-to-pixel conversion and 0-means-layout rule as the content margins.
     */
    public void setTitleMargins(int left, int top, int right, int bottom) {
        this.titleMarginLeft = ConvertUtils.dp2px(left);
        this.titleMarginTop = ConvertUtils.dp2px(top);
        this.titleMarginRight = ConvertUtils.dp2px(right);
        this.titleMarginBottom = ConvertUtils.dp2px(bottom);
    }
}
