package com.zy.gamapp.model.responseBean;

/** The login answer: the session (token, IM signature) and what the app keeps about the user. */
public class LoginResponse {
    private long userId;
    private String token;
    private String sinVal;
    private String regDate;
    private int newUserFlag;
    private boolean realNameAuthPassed;
    private int userGender;
    private String cosFileHost;
    private String getSourceHost;
    private boolean liveOpenState;

    public long getUserId() {
        return userId;
    }

    public String getToken() {
        return token;
    }

    public String getSinVal() {
        return sinVal;
    }

    public String getRegDate() {
        return regDate;
    }

    /** 1 for a user who registered with this login and has no profile yet. */
    public int getNewUserFlag() {
        return newUserFlag;
    }

    public boolean isRealNameAuthPassed() {
        return realNameAuthPassed;
    }

    /** 0 unknown, 1 man, 2 woman. */
    public int getUserGender() {
        return userGender;
    }

    public String getCosFileHost() {
        return cosFileHost;
    }

    public String getGetSourceHost() {
        return getSourceHost;
    }

    public boolean isLiveOpenState() {
        return liveOpenState;
    }
}
