package presenter;

import com.zy.gamapp.base.BaseView;
import com.zy.gamapp.model.responseBean.BannedRecord;
import com.zy.gamapp.model.responseBean.LoginResponse;

/** What the login hub shows for a one-key login. */
public interface LoginView extends BaseView {
    /** The account is in its closing period: msg says so; confirming keeps the login. */
    void handleLoginResponse(String msg, LoginResponse data);

    void onAccountBanned(BannedRecord data);

    /** Logged in, the session is stored. */
    void onNavigateHome();

    /** The login failed: nothing of a session may stay. */
    void onLogout();
}
