/*
 * Shows a centered confirmation popup with an optional title and cancel and confirm buttons.
 * Cancel closes the popup, and confirm only calls the SureCallback, so the callback must close it
 * when needed. The title must be set before onCreate, since it is read once there.
 */
package com.zy.gamapp.dialogs;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;

import androidx.annotation.NonNull;

import com.lxj.xpopup.core.CenterPopupView;
import com.zy.gamapp.R;
import com.zy.gamapp.databinding.DialogSignOutSureBinding;

public class SignOutSureDialog extends CenterPopupView {
    public String title;
    public SureCallback callBack;

    @Override
    public int getImplLayoutId() {
        return R.layout.dialog_sign_out_sure;
    }

    public SignOutSureDialog(@NonNull Context context) {
        super(context);
    }
    public DialogSignOutSureBinding binding;
    @Override
    public void onCreate() {
        super.onCreate();
        binding = DialogSignOutSureBinding.bind(findViewById(R.id.container));
        // An empty title keeps the layout's default text.
        if (!TextUtils.isEmpty(title)) {
            binding.titleTv.setText(title);
        }
        binding.cancelBtn.setOnClickListener(v -> {
            cancel();
        });
        // Confirm does not dismiss the popup.
        binding.sureBtn.setOnClickListener(v -> {
            notifySure();
        });
    }
    public void notifySure(){
        if (callBack != null) {
            callBack.onSure();
        }
    }
    public void cancel(){
        dismiss();
    }

    public SureCallback getCallBack() {
        return callBack;
    }
    public SignOutSureDialog setCallBack(SureCallback callBack) {
        this.callBack = callBack;
        return this;
    }


    public String getTitle() {
        return title;
    }

    public SignOutSureDialog setTitle(String title) {
        this.title = title;
        return this;
    }

    public interface SureCallback {
        void onSure();
    }
}
