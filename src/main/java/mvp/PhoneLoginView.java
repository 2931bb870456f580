package mvp;

import com.zy.gamapp.base.BaseView;
import com.zy.gamapp.model.responseBean.BannedRecord;
import com.zy.gamapp.model.responseBean.LoginResponse;

/** The phone-number login screen as its presenter drives it. */
public interface PhoneLoginView extends BaseView {
    String getPhone();

    String getVerifyCode();

    void onCodeRequestStart();

    void onSendCodeSuccess();

    void onSendCodeFailed(String msg);

    void onUserBanned(BannedRecord record);

    /** A new account was made for the number: the profile comes next. */
    void onRegisterSuccess();

    /** The login (or registration) failed; the presenter has shown msg. */
    void onRegisterFailed(String msg);

    /** Logged in to an existing account, the session is stored. */
    void onLoginSuccess();

    /** The account is in its closing period: msg says so; confirming keeps the login. */
    void onLoginResult(String msg, LoginResponse response);
}
