// Stand-in for XPopup (com.lxj.xpopup, served on JitPack only): the centred confirm popup of
// XPopup.Builder.asConfirm, on the caller's layout with the views tv_title, tv_content,
// tv_cancel and tv_confirm (looked up by name, so any package's layout will do). Either button
// reports to its listener and dismisses; an empty text hides that view.
package com.lxj.xpopup.impl;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.lxj.xpopup.core.CenterPopupView;
import com.lxj.xpopup.interfaces.OnCancelListener;
import com.lxj.xpopup.interfaces.OnConfirmListener;

public class ConfirmPopupView extends CenterPopupView {
    private final int layoutId;
    private CharSequence title;
    private CharSequence content;
    private CharSequence cancelText;
    private CharSequence confirmText;
    private OnConfirmListener confirmListener;
    private OnCancelListener cancelListener;
    public boolean isHideCancel;

    public ConfirmPopupView(@NonNull Context context, int layoutId) {
        super(context);
        this.layoutId = layoutId;
    }

    @Override
    public int getImplLayoutId() {
        return layoutId;
    }

    public ConfirmPopupView setTitleContent(CharSequence title, CharSequence content) {
        this.title = title;
        this.content = content;
        return this;
    }

    public ConfirmPopupView setCancelText(CharSequence cancelText) {
        this.cancelText = cancelText;
        return this;
    }

    public ConfirmPopupView setConfirmText(CharSequence confirmText) {
        this.confirmText = confirmText;
        return this;
    }

    public ConfirmPopupView setListener(OnConfirmListener confirmListener, OnCancelListener cancelListener) {
        this.confirmListener = confirmListener;
        this.cancelListener = cancelListener;
        return this;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        TextView titleView = find("tv_title");
        TextView contentView = find("tv_content");
        TextView cancelView = find("tv_cancel");
        TextView confirmView = find("tv_confirm");
        apply(titleView, title);
        apply(contentView, content);
        apply(cancelView, cancelText);
        apply(confirmView, confirmText);
        if (cancelView != null) {
            if (isHideCancel) cancelView.setVisibility(View.GONE);
            cancelView.setOnClickListener(v -> {
                if (cancelListener != null) cancelListener.onCancel();
                dismiss();
            });
        }
        if (confirmView != null) {
            confirmView.setOnClickListener(v -> {
                if (confirmListener != null) confirmListener.onConfirm();
                dismiss();
            });
        }
    }

    private TextView find(String name) {
        int id = getResources().getIdentifier(name, "id", getContext().getPackageName());
        View view = id == 0 ? null : findViewById(id);
        return view instanceof TextView ? (TextView) view : null;
    }

    private static void apply(TextView view, CharSequence text) {
        if (view == null) return;
        if (TextUtils.isEmpty(text)) view.setVisibility(View.GONE);
        else view.setText(text);
    }
}
