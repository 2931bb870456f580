/*
 * Both calls read the phone, and login also the code, from the view when they are made. Every
 * failure path of login ends in the two-argument onFailure, except the banned and closing-period
 * codes, which get their own view callbacks with the data parsed by Gson. Server failures are
 * handled as ordinary failures in both calls.
 */
package mvp;

import android.util.ArrayMap;

import androidx.lifecycle.LifecycleOwner;

import com.google.gson.Gson;
import com.zy.gamapp.base.BasePresenter;
import com.zy.gamapp.model.responseBean.BannedRecord;
import com.zy.gamapp.model.responseBean.LoginResponse;
import com.zy.gamapp.network.ApiClient;
import com.zy.gamapp.network.ResponseCallback;

import java.util.Map;

import config.DateConstants;
import presenter.LoginPresenter;

/**
 * SMS login: the server sends a code to the phone (66), then logs in with phone and code (67); an
 * unknown number gets a new account (newUserFlag 1).
 */
public class PhoneLoginPresenter extends BasePresenter<PhoneLoginView> {

    public void getVerifyCode(LifecycleOwner owner) {
        mvpView.onCodeRequestStart();
        Map<String, Object> params = new ArrayMap<>();
        params.put("phone", mvpView.getPhone());
        ApiClient.request(owner, 66, "userLogin", params, Object.class, new ResponseCallback<Object>() {
            @Override
            public void onSuccess(Object data) {
                if (mvpView != null) mvpView.onSendCodeSuccess();
            }

            @Override
            public void onFailure(int code, String message) {
                if (mvpView != null) mvpView.onSendCodeFailed(message);
            }

            @Override
            public void onServerFailure(int code, String message) {
                // Server failures reach the view as onSendCodeFailed, the same as other failures.
                onFailure(code, message);
            }
        });
    }

    /** ydToken: the anti-cheat token, sent along. */
    public void login(LifecycleOwner owner, String ydToken) {
        // Read once before the request, so the phone saved on success is the one that was sent
        // even if the field changes meanwhile.
        String phone = mvpView.getPhone();
        Map<String, Object> params = new ArrayMap<>();
        params.put("phone", phone);
        params.put("verifyCode", mvpView.getVerifyCode());
        params.put("ydToken", ydToken);
        ApiClient.request(owner, 67, "userLogin", params, LoginResponse.class, new ResponseCallback<LoginResponse>() {
            @Override
            public void onSuccess(LoginResponse data) {
                if (mvpView == null) return;
                // Saved with the login type DateConstants.lastLoginTime, unlike the bind screen's
                // lastLoginDate.
                LoginSession.save(data, DateConstants.lastLoginTime, phone);
                // Any value but 1 counts as a login to an existing account.
                if (data.getNewUserFlag() == 1) {
                    mvpView.onRegisterSuccess();
                } else {
                    mvpView.onLoginSuccess();
                }
            }

            // Shared end of every failure: the message is shown, then onRegisterFailed.
            @Override
            public void onFailure(int code, String message) {
                if (mvpView == null) return;
                mvpView.showMessage(message);
                mvpView.onRegisterFailed(message);
            }

            // The form with data: only the banned and closing-period codes use it; others fall
            // back to the plain form and lose the data.
            @Override
            public void onFailure(int code, String message, String data) {
                if (mvpView == null) return;
                if (code == LoginPresenter.CODE_BANNED) {
                    mvpView.onUserBanned(new Gson().fromJson(data, BannedRecord.class));
                } else if (code == LoginPresenter.CODE_ACCOUNT_CLOSING) {
                    mvpView.onLoginResult(message, new Gson().fromJson(data, LoginResponse.class));
                } else {
                    onFailure(code, message);
                }
            }

            @Override
            public void onServerFailure(int code, String message) {
                // Server failures get the same handling as failures without data.
                onFailure(code, message);
            }
        });
    }
}
