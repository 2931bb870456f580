/*
 * updateUserInfo copies the caller's fields, adds the session token and sends request 72. On
 * success it refreshes the stored avatar when one comes back and posts event 12; on failure it
 * shows a toast. onCleared cancels the requests tied to this view model.
 */
package com.zy.gamapp.ui.mine.editInfo;

import android.util.ArrayMap;

import com.tencent.liteav.login.UserInfo;
import com.tencent.qcloud.tim.uikit.eventbus.MessageEvent;
import com.tencent.qcloud.tim.uikit.utils.ToastUtil;
import com.zy.gamapp.model.responseBean.UserBaseInfoBean;
import com.zy.gamapp.network.ApiClient;
import com.zy.gamapp.network.ResponseCallback;
import com.zy.gamlib.base.mvvm.vm.BaseViewModel;

import eventbus.EventBusHelper;

/**
 * Changes some of the user's profile (API userLogin 72: headImgUrl, nickName, birthday). Once
 * saved, MessageEvent 12 tells the pages that show the user to load it again.
 */
public class EditInfoViewModel extends BaseViewModel {

    public void updateUserInfo(ArrayMap<String, Object> param) {
        // Copied, so adding the token leaves the caller's map unchanged.
        ArrayMap<String, Object> params = new ArrayMap<>(param);
        params.put("token", UserInfo.getInstance().getToken());
        ApiClient.request(this, 72, "userLogin", params, UserBaseInfoBean.class, new ResponseCallback<UserBaseInfoBean>() {
            @Override
            public void onSuccess(UserBaseInfoBean info) {
                // The stored avatar changes only when the response carries one.
                if (info != null && info.getAvatar() != null) UserInfo.getInstance().setAvatar(info.getAvatar());
                EventBusHelper.getInstance().post(new MessageEvent(12));
            }

            @Override
            public void onFailure(int code, String message) {
                ToastUtil.toastShortMessage(message);
            }
        });
    }

    @Override
    protected void onCleared() {
        // The view model itself is the tag its requests were sent with.
        ApiClient.requestCancel(this);
        super.onCleared();
    }
}
