/*
 * A popup that takes a payment account string from an input field and submits it to the server.
 * The submit handler rejects empty input with a toast. Otherwise it posts the current user's ID
 * and the account to the "userAuthInfo" endpoint through ApiClient. On success the account is
 * passed to the click callback and the dialog closes. On failure only a toast with the server
 * message is shown and the dialog stays open. aliPayNum must be set before onCreate to pre-fill
 * the field.
 */
package com.zy.gamapp.dialogs;

import android.content.Context;
import android.util.ArrayMap;

import androidx.annotation.NonNull;
import androidx.lifecycle.LifecycleOwner;

import com.blankj.utilcode.util.StringUtils;
import com.tencent.liteav.login.UserInfo;
import com.tencent.qcloud.tim.uikit.utils.ToastUtil;
import com.zy.gamapp.DialogBindAliPayViewBinding;
import com.zy.gamapp.R;
import com.zy.gamapp.network.ApiClient;
import com.zy.gamapp.network.ResponseCallback;
import com.zy.gamapp.network.model.responseBean.BaseResponse;

public class BindAliPayDialog extends BaseCenterPopWindow<DialogBindAliPayViewBinding, String> {
    public BindAliPayDialog(@NonNull Context context) {
        super(context);
    }

    @Override
    public int getImplLayoutId() {
        return R.layout.dialog_bind_alipay;
    }


    public String aliPayNum;

    @Override
    public void onCreate() {
        super.onCreate();
        // All wiring depends on binding existing; without it the submit button has no handler.
        if (binding != null) {
            binding.submitBtn.setOnClickListener((v) -> {
                String alipay = binding.accountEdit.getText().toString();
                if (StringUtils.isEmpty(alipay)) {
                    ToastUtil.toastShortMessage("请绑定手机号");
                } else submitAliPayAccount((LifecycleOwner) getContext(), alipay);
            });
            if (!StringUtils.isEmpty(aliPayNum)) {
                binding.accountEdit.setText(aliPayNum);
                // The cursor is placed after the pre-filled text so the user can keep typing.
                binding.accountEdit.setSelection(aliPayNum.length());
            }
        }
    }

    public final void submitAliPayAccount(LifecycleOwner context, String account) {
        ArrayMap<String, Object> map = new ArrayMap<>();
        map.put("userId", UserInfo.getInstance().getUserId());
        map.put("payAccount", account);
        ApiClient.request(context, 30, "userAuthInfo", map, BaseResponse.class, new ResponseCallback<BaseResponse>() {
            @Override
            public void onSuccess(BaseResponse obj) {
                ToastUtil.toastShortMessage("绑定成功！");
                if (getClickCallBack() != null) {
                    getClickCallBack().onConfirm(account);
                }
                // The dialog is closed only after a successful response, so a failed request
                // leaves the input in place for a retry.
                dismiss();
            }

            @Override
            public void onFailure(int code, String msg) {
                ToastUtil.toastShortMessage(msg);
            }

            @Override
            public void onServerFailure(int code, String msg) {
                // Server-side failures are routed to onFailure so both cases show the same toast.
                onFailure(code, msg);
            }
        });
    }

    public void setAliPayNum(String aliPayNum) {
        this.aliPayNum = aliPayNum;
    }
}
