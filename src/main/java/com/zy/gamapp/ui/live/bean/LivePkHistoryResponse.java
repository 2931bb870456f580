package com.zy.gamapp.ui.live.bean;

import com.zy.gamapp.network.model.responseBean.BaseResponse;

import java.util.List;

/** A page of PK opponents (requestParam 39 and 40), and the answer of the PK actions (35, 37, 38). */
public class LivePkHistoryResponse extends BaseResponse<LivePkHistoryResponse> {
    private List<PkUser> userList;

    public List<PkUser> getUserList() {
        return userList;
    }

    /** An anchor one can challenge. */
    public static class PkUser {
        private String userId;
        private String nickName;
        private String headImgUrl;

        public String getUserId() {
            return userId;
        }

        public String getNickName() {
            return nickName;
        }

        public String getHeadImgUrl() {
            return headImgUrl;
        }
    }
}
