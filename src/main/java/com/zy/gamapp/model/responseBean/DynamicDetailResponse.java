/*
 * Holds a moment's like list and gift list as read-only data. There are no setters and no
 * constructor, so the values can only be filled in by reflection, such as JSON parsing. Neither
 * list, nor any field of the nested rows, is given a default here.
 */
package com.zy.gamapp.model.responseBean;

import com.zy.gamapp.network.model.responseBean.BaseResponse;

import java.util.List;

/** Who liked a moment (userMoment 131, a page) and the gifts it got (130). */
public class DynamicDetailResponse extends BaseResponse<DynamicDetailResponse> {
    private List<MomentLike> momentLikeList;
    private List<MomentGift> momentGiftList;

    public List<MomentLike> getMomentLikeList() {
        return momentLikeList;
    }

    public List<MomentGift> getMomentGiftList() {
        return momentGiftList;
    }

    /**
     * One row of the like list: the liker's numeric id, gender code, nickname and avatar address.
     */
    public static class MomentLike {
        private long userId;
        private int fromUserGender;
        private String nickName;
        private String headImgUrl;

        public long getUserId() {
            return userId;
        }

        public int getFromUserGender() {
            return fromUserGender;
        }

        public String getNickName() {
            return nickName;
        }

        public String getHeadImgUrl() {
            return headImgUrl;
        }
    }

    /**
     * One row of the gift list. It has the same giver fields as MomentLike, with the id named
     * fromUserId, plus the gift's name and its count, giftNum.
     */
    public static class MomentGift {
        private long fromUserId;
        private int fromUserGender;
        private String nickName;
        private String headImgUrl;
        private String giftName;
        private int giftNum;

        public long getFromUserId() {
            return fromUserId;
        }

        public int getFromUserGender() {
            return fromUserGender;
        }

        public String getNickName() {
            return nickName;
        }

        public String getHeadImgUrl() {
            return headImgUrl;
        }

        public String getGiftName() {
            return giftName;
        }

        public int getGiftNum() {
            return giftNum;
        }
    }
}
