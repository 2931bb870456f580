package mvp;

import com.zy.gamapp.base.BaseView;
import com.zy.gamapp.model.responseBean.BannedRecord;
import com.zy.gamapp.model.responseBean.LoginResponse;

/** The bind-phone confirm screen (the number may belong to another account) as its presenter drives it. */
public interface LoginBindPhoneView extends BaseView {
    void onRequestStart();

    void onRequestComplete();

    void onRequestError(String message);

    /** The bind failed for a reason the screen handles itself; 1014: rawData has mobile and verifyCode. */
    void onBindResultError(int errorCode, String errorMessage, String rawData);

    void onLoginError(int errorCode, String errorMessage);

    /** Bound, or logged in to the number's account; the session is stored. */
    void onLoginSuccess();

    /** The account is in its closing period: the message says so; confirming keeps the login. */
    void showLoginSuccessDialog(String message, LoginResponse response);

    void navigateHome();

    void onBanned(BannedRecord record);

    /** The verify code given with the number is no longer valid. */
    void onVerifyExpired();
}
