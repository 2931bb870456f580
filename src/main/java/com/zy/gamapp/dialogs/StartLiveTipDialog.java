/*
 * Bottom popup with a title, body text and one button that runs ConfirmCallback and then closes.
 * The texts and the callback are read in onCreate, so they must be set before the popup is
 * created.
 */
package com.zy.gamapp.dialogs;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;

import androidx.annotation.NonNull;

import com.zy.gamapp.R;
import com.zy.gamapp.StartLiveTipDialogDataBinding;

public class StartLiveTipDialog extends BaseBottomPopWindow<StartLiveTipDialogDataBinding,  Object> {

    public String title;
    public String btnText;
    public String content;
    public ConfirmCallback callback;

    public interface ConfirmCallback {
        void onConfirm();
    }

    public StartLiveTipDialog(@NonNull Context context) {
        super(context);
    }

    @Override
    public int getImplLayoutId() {
        return R.layout.dialog_start_live_tip;
    }



    @Override
    public void onCreate() {
        super.onCreate();
        // A null or empty string keeps whatever text the layout already defines.
        if (!TextUtils.isEmpty(title)) {
            binding.titleTv.setText(title);
        }

        if (!TextUtils.isEmpty(content)) {
            binding.contentTv.setText(content);
        }

        if (!TextUtils.isEmpty(btnText)) {
            binding.nextBtn.setText(btnText);
        }

        // The callback runs before dismiss, and the popup still closes when no callback was set.
        binding.nextBtn.setOnClickListener((View v) -> {
            if (callback != null) {
                callback.onConfirm();
            }
            dismiss();
        });
    }

    public void setCallback(ConfirmCallback onConfirm) {
        this.callback = onConfirm;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setBtnStr(String btn) {
        this.btnText = btn;
    }

    public void setContent(String content) {
        this.content = content;
    }
}
