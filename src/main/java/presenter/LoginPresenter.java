/*
 * Runs the one-key login: the carrier token and the anti-cheat token go to the server, a success
 * stores the session before sending the view home, and failures split by code. The three-argument
 * failure carries a JSON body. Banned and closing accounts get that body parsed into the matching
 * type, while every other code and any server failure drop to the plain failure, which shows the
 * message and logs out.
 */
package presenter;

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
import mvp.LoginSession;

/**
 * The login hub's one-key login: the carrier token goes to the server's login (67) as accessToken,
 * with the anti-cheat token.
 */
public class LoginPresenter extends BasePresenter<LoginView> {
    /**
     * The three-argument failure routes on these codes; its data then holds a BannedRecord or a
     * LoginResponse.
     */
    public static final int CODE_BANNED = 1012;
    public static final int CODE_ACCOUNT_CLOSING = 1013;

    public void oneKeyLogin(LifecycleOwner owner, String token, String ydToken) {
        Map<String, Object> params = new ArrayMap<>();
        params.put("phone", "");
        params.put("verifyCode", "");
        params.put("accessToken", token);
        params.put("ydToken", ydToken);
        ApiClient.request(owner, 67, "userLogin", params, LoginResponse.class, new ResponseCallback<LoginResponse>() {
            @Override
            public void onSuccess(LoginResponse data) {
                // With the view gone nothing is saved, so a reply that arrives after leaving the
                // screen leaves no session.
                if (mvpView == null) return;
                LoginSession.save(data, DateConstants.LOGIN_TYPE_ONE_KEY, null);
                mvpView.onNavigateHome();
            }

            @Override
            public void onFailure(int code, String message) {
                if (mvpView == null) return;
                mvpView.showMessage(message);
                mvpView.onLogout();
            }

            @Override
            public void onFailure(int code, String message, String data) {
                if (mvpView == null) return;
                if (code == CODE_BANNED) {
                    mvpView.onAccountBanned(new Gson().fromJson(data, BannedRecord.class));
                } else if (code == CODE_ACCOUNT_CLOSING) {
                    // A closing account still gets its LoginResponse, so the view can finish the
                    // login if the user confirms.
                    mvpView.handleLoginResponse(message, new Gson().fromJson(data, LoginResponse.class));
                } else {
                    onFailure(code, message);
                }
            }

            @Override
            public void onServerFailure(int code, String message) {
                onFailure(code, message);
            }
        });
    }
}
