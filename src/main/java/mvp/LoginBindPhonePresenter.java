/*
 * Both paths call onRequestStart first and onRequestComplete before any result callback. Binding
 * (69) sends the current session token and on success only stores the phone. Logging in (67)
 * stores the whole session through LoginSession.
 */
package mvp;

import android.util.ArrayMap;

import androidx.lifecycle.LifecycleOwner;

import com.google.gson.Gson;
import com.tencent.liteav.login.UserInfo;
import com.zy.gamapp.base.BasePresenter;
import com.zy.gamapp.model.responseBean.BannedRecord;
import com.zy.gamapp.model.responseBean.LoginResponse;
import com.zy.gamapp.network.ApiClient;
import com.zy.gamapp.network.ResponseCallback;

import java.util.Map;

import config.DateConstants;
import presenter.LoginPresenter;

/**
 * Binds a number to the logged-in account (69), or, when the number already belongs to another
 * account, logs in to that account with it (67); a carrier token goes to 67 as accessToken.
 */
public class LoginBindPhonePresenter extends BasePresenter<LoginBindPhoneView> {
    /**
     * Error code for a wrong or stale verify code; becomes onVerifyExpired.
     */
    public static final int CODE_VERIFY_CODE = 1010;
    /**
     * Error code for a number bound to another account; its data goes to onBindResultError.
     */
    public static final int CODE_PHONE_IN_USE = 1014;

    public void submitAccessToken(LifecycleOwner owner, Map<String, Object> params) {
        // No phone is passed, so LoginSession leaves the stored phone as it was.
        login(owner, params, null);
    }

    /** phoneUsed: the number belongs to another account, so log in to it instead of binding. */
    public void bindPhone(LifecycleOwner owner, String phone, String verifyCode, String ydToken, boolean phoneUsed) {
        Map<String, Object> params = new ArrayMap<>();
        params.put("phone", phone);
        params.put("verifyCode", verifyCode);
        params.put("ydToken", ydToken);
        if (phoneUsed) {
            login(owner, params, phone);
            return;
        }
        // Only the bind call carries the logged-in account's token.
        params.put("token", UserInfo.getInstance().getToken());
        mvpView.onRequestStart();
        ApiClient.request(owner, 69, "userLogin", params, Object.class, new Callback<Object>() {
            @Override
            public void onSuccess(Object data) {
                if (mvpView == null) return;
                mvpView.onRequestComplete();
                // 69 returns no session, so only the current user's phone is updated.
                UserInfo.getInstance().setPhone(phone);
                mvpView.onLoginSuccess();
            }
        });
    }

    private void login(LifecycleOwner owner, Map<String, Object> params, String phone) {
        mvpView.onRequestStart();
        ApiClient.request(owner, 67, "userLogin", params, LoginResponse.class, new Callback<LoginResponse>() {
            @Override
            public void onSuccess(LoginResponse data) {
                if (mvpView == null) return;
                mvpView.onRequestComplete();
                // Stored with the login type DateConstants.lastLoginDate; phone is null when the
                // call came from submitAccessToken.
                LoginSession.save(data, DateConstants.lastLoginDate, phone);
                mvpView.onLoginSuccess();
            }
        });
    }

    /** Failures of both calls: each code to the screen's own handling. */
    private abstract class Callback<T> extends ResponseCallback<T> {
        @Override
        public void onFailure(int code, String message) {
            // Failures without data go through the three-argument form with null data, so one
            // dispatch handles both.
            onFailure(code, message, null);
        }

        @Override
        public void onFailure(int code, String message, String data) {
            if (mvpView == null) return;
            mvpView.onRequestComplete();
            // 1014 passes data on raw, the ban and closing-period codes parse it with Gson, and
            // any other code becomes onLoginError.
            if (code == CODE_PHONE_IN_USE) {
                mvpView.onBindResultError(code, message, data);
            } else if (code == CODE_VERIFY_CODE) {
                mvpView.onVerifyExpired();
            } else if (code == LoginPresenter.CODE_BANNED) {
                mvpView.onBanned(new Gson().fromJson(data, BannedRecord.class));
            } else if (code == LoginPresenter.CODE_ACCOUNT_CLOSING) {
                mvpView.showLoginSuccessDialog(message, new Gson().fromJson(data, LoginResponse.class));
            } else {
                mvpView.onLoginError(code, message);
            }
        }

        /**
         * Server failures show the message and also go to onLoginError with their code.
         */
        @Override
        public void onServerFailure(int code, String message) {
            if (mvpView == null) return;
            mvpView.onRequestComplete();
            mvpView.onRequestError(message);
            mvpView.onLoginError(code, message);
        }
    }
}
