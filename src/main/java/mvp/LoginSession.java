package mvp;

import com.blankj.utilcode.util.SPUtils;
import com.tencent.liteav.login.UserInfo;
import com.zy.gamapp.model.responseBean.LoginResponse;

import config.LiveConfig;

/**
 * Stores the answer of a successful login as the session, the way the login screens do it when a
 * login is confirmed: UserInfo, the real-name state, file hosts, the kind of login and the live
 * switch.
 */
public final class LoginSession {
    private LoginSession() {
    }

    public static void save(LoginResponse response, int loginType, String phone) {
        UserInfo.getInstance().setUserId(String.valueOf(response.getUserId()));
        UserInfo.getInstance().setUserSig(response.getSinVal());
        UserInfo.getInstance().setToken(response.getToken());
        UserInfo.getInstance().setRegData(response.getRegDate());
        UserInfo.getInstance().setNewUserFlag(response.getNewUserFlag());
        if (phone != null && !phone.isEmpty()) {
            UserInfo.getInstance().setPhone(phone);
            SPUtils.getInstance().put("sp_login_phone", phone);
        }
        SPUtils.getInstance().put("sp_is_real_name", response.isRealNameAuthPassed());
        SPUtils.getInstance().put("sp_last_login", loginType);
        SPUtils.getInstance().put("sp_url_cos_head", response.getCosFileHost());
        SPUtils.getInstance().put("sp_url_cos_source_head", response.getGetSourceHost());
        if (response.getUserGender() != 0) {
            UserInfo.getInstance().setGender(response.getUserGender() == 1 ? "man" : "women");
        }
        LiveConfig.isLiveOpen = response.isLiveOpenState();
    }
}
