package com.zy.gamapp.ui.live.bean;

import com.zy.gamapp.network.model.responseBean.BaseResponse;

import java.util.List;

/**
 * The viewers an anchor may thank after a live: how many thanks the live earned (thankCnt) and
 * each viewer, whether already thanked (send) and whether ticked (check).
 */
public class LiveThankResponse extends BaseResponse<LiveThankResponse> {
    private int thankCnt;
    private List<ThankUser> list;

    public int getThankCnt() {
        return thankCnt;
    }

    public List<ThankUser> getList() {
        return list;
    }

    /** A viewer of the ended live. */
    public static class ThankUser {
        private String userId;
        private String nickName;
        private String headImgUrl;
        private boolean hideMyself;
        private boolean send;
        private boolean check;

        public String getNickName() {
            return nickName;
        }

        public String getHeadImgUrl() {
            return headImgUrl;
        }

        /** A viewer who hides who they are: no profile opens. */
        public boolean isHideMyself() {
            return hideMyself;
        }

        public String getUserId() {
            return userId;
        }

        public boolean isSend() {
            return send;
        }

        public boolean isCheck() {
            return check;
        }

        public void setCheck(boolean check) {
            this.check = check;
        }
    }
}
