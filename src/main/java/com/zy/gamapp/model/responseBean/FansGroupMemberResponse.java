package com.zy.gamapp.model.responseBean;

import com.zy.gamapp.network.model.responseBean.BaseResponse;

import java.util.List;

/**
 * An anchor's fans group: its name and whether a new name awaits review (fansNameStatus 1), the
 * member and lit-up counts, and a page of members.
 */
public class FansGroupMemberResponse extends BaseResponse<FansGroupMemberResponse> {
    private String anchorNickName;
    private String fansName;
    private int fansNameStatus;
    private int memberNum;
    private int lightNum;
    private List<FansGroupMember> list;

    public String getAnchorNickName() {
        return anchorNickName;
    }

    public String getFansName() {
        return fansName;
    }

    public int getFansNameStatus() {
        return fansNameStatus;
    }

    public int getMemberNum() {
        return memberNum;
    }

    public int getLightNum() {
        return lightNum;
    }

    public List<FansGroupMember> getList() {
        return list;
    }

    /** A member of the group. */
    public static class FansGroupMember {
        private String userId;
        private String nickName;
        private String headImgUrl;
        private int fansLevel;

        public String getUserId() {
            return userId;
        }

        public String getNickName() {
            return nickName;
        }

        public String getHeadImgUrl() {
            return headImgUrl;
        }

        public int getFansLevel() {
            return fansLevel;
        }
    }
}
