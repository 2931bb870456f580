package com.tencent.liteav.login;

import com.blankj.utilcode.util.SPUtils;

/**
 * The logged-in user: id, IM signature, API token and the profile values the screens show. Every
 * value is kept in its own SharedPreferences file, so the session survives a restart until
 * {@link #resetUserInfo()} clears it.
 */
public class UserInfo {
    private static final String SP_NAME = "user_info";
    private static UserInfo instance;

    private final SPUtils sp = SPUtils.getInstance(SP_NAME);

    public static synchronized UserInfo getInstance() {
        if (instance == null) {
            instance = new UserInfo();
        }
        return instance;
    }

    public String getUserId() {
        return sp.getString("userId");
    }

    public void setUserId(String userId) {
        sp.put("userId", userId);
    }

    public String getUserSig() {
        return sp.getString("userSig");
    }

    public void setUserSig(String userSig) {
        sp.put("userSig", userSig);
    }

    /** The app server's session token, sent with each API call. */
    public String getToken() {
        return sp.getString("token");
    }

    public void setToken(String token) {
        sp.put("token", token);
    }

    /** Registration date as the login answer gives it. */
    public void setRegData(String regDate) {
        sp.put("regDate", regDate);
    }

    public void setNewUserFlag(int newUserFlag) {
        sp.put("newUserFlag", newUserFlag);
    }

    public String getPhone() {
        return sp.getString("phone");
    }

    public void setPhone(String phone) {
        sp.put("phone", phone);
    }

    /** "man" or "women". */
    public String getGender() {
        return sp.getString("gender");
    }

    public void setGender(String gender) {
        sp.put("gender", gender);
    }

    public boolean isMan() {
        return "man".equals(getGender());
    }

    public String getName() {
        return sp.getString("name");
    }

    public void setName(String name) {
        sp.put("name", name);
    }

    public String getAvatar() {
        return sp.getString("avatar");
    }

    public void setAvatar(String avatar) {
        sp.put("avatar", avatar);
    }

    /** Birthday as the profile gives it; the age is worked out from it where shown. */
    public void setAge(String birthday) {
        sp.put("age", birthday);
    }

    /** Set once login reaches home: the next start goes straight in. */
    public boolean isAutoLogin() {
        return sp.getBoolean("autoLogin");
    }

    public void setAutoLogin(boolean autoLogin) {
        sp.put("autoLogin", autoLogin);
    }

    /** Logout: forgets the session and the profile. */
    public void resetUserInfo() {
        sp.clear();
    }
}
