package com.zy.gamapp.model.responseBean;

/**
 * One user of a server user list (e.g. a visitor of the visitors list): who it is, what the row
 * shows of the profile, and the visit's first and last time (ms) and count.
 */
public class UserListBean {
    private long userId;
    private String nickName;
    private String headImgUrl;
    private int realityAuth;
    private String birthday;
    private String job;
    private String highly;
    private String lastCity;
    private long createDate;
    private long updateDate;
    private int viewNum;

    public long getUserId() {
        return userId;
    }

    public String getNickName() {
        return nickName;
    }

    public String getHeadImgUrl() {
        return headImgUrl;
    }

    public int getRealityAuth() {
        return realityAuth;
    }

    public String getBirthday() {
        return birthday;
    }

    public String getJob() {
        return job;
    }

    public String getHighly() {
        return highly;
    }

    public String getLastCity() {
        return lastCity;
    }

    public long getCreateDate() {
        return createDate;
    }

    public long getUpdateDate() {
        return updateDate;
    }

    public int getViewNum() {
        return viewNum;
    }
}
