package com.zy.gamapp.model.responseBean;

import com.zy.gamapp.network.model.responseBean.BaseResponse;

import java.util.List;

/**
 * A room's wish gifts (liveReq 33, getWishList): the anchor's published wishes (wishRecord) or,
 * before any, the suggested ones (initWishRecord); wishGiftSetFlag 1 when the anchor may not
 * publish now. The donor list request answers with userList.
 */
public class LiveWishGiftResponse extends BaseResponse<LiveWishGiftResponse> {
    private int wishGiftSetFlag;
    private WishRecord wishRecord;
    private WishRecord initWishRecord;
    private List<WishDonor> userList;

    public int getWishGiftSetFlag() {
        return wishGiftSetFlag;
    }

    public WishRecord getWishRecord() {
        return wishRecord;
    }

    public WishRecord getInitWishRecord() {
        return initWishRecord;
    }

    public List<WishDonor> getUserList() {
        return userList;
    }

    /** A set of wishes and the seconds left until it ends. */
    public static class WishRecord {
        private List<LiveWishGiftRecordDto> liveWishGiftRecordList;
        private int distanceTime;

        public List<LiveWishGiftRecordDto> getLiveWishGiftRecordList() {
            return liveWishGiftRecordList;
        }

        public int getDistanceTime() {
            return distanceTime;
        }
    }

    /**
     * One wish: the gift wished for, how many (initNum) and how many given so far (usedNum), by
     * how many people, the anchor's thanks, and the picture and page the room shows for it.
     */
    public static class LiveWishGiftRecordDto {
        private long id;
        private String userId;
        private int giftId;
        private int giftDiamond;
        private String giftTitle;
        private String giftStaticImgUrl;
        private String giftBgUrl;
        private String clickUrl;
        private int initNum;
        private int usedNum;
        private int peopleCnt;
        private String thankContent;

        public long getId() {
            return id;
        }

        public String getUserId() {
            return userId;
        }

        public void setUserId(String userId) {
            this.userId = userId;
        }

        public int getGiftId() {
            return giftId;
        }

        public void setGiftId(int giftId) {
            this.giftId = giftId;
        }

        public int getGiftDiamond() {
            return giftDiamond;
        }

        public void setGiftDiamond(int giftDiamond) {
            this.giftDiamond = giftDiamond;
        }

        public String getGiftTitle() {
            return giftTitle;
        }

        public void setGiftTitle(String giftTitle) {
            this.giftTitle = giftTitle;
        }

        public String getGiftStaticImgUrl() {
            return giftStaticImgUrl;
        }

        public void setGiftStaticImgUrl(String giftStaticImgUrl) {
            this.giftStaticImgUrl = giftStaticImgUrl;
        }

        public String getGiftBgUrl() {
            return giftBgUrl;
        }

        public void setGiftBgUrl(String giftBgUrl) {
            this.giftBgUrl = giftBgUrl;
        }

        public String getClickUrl() {
            return clickUrl;
        }

        public void setClickUrl(String clickUrl) {
            this.clickUrl = clickUrl;
        }

        public int getInitNum() {
            return initNum;
        }

        public void setInitNum(int initNum) {
            this.initNum = initNum;
        }

        public int getUsedNum() {
            return usedNum;
        }

        public void setUsedNum(int usedNum) {
            this.usedNum = usedNum;
        }

        public int getPeopleCnt() {
            return peopleCnt;
        }

        public String getThankContent() {
            return thankContent;
        }

        public void setThankContent(String thankContent) {
            this.thankContent = thankContent;
        }
    }

    /** A viewer who gave to a wish. */
    public static class WishDonor {
        private String userId;
        private String nickName;
        private String avatar;

        public String getAvatar() {
            return avatar;
        }

        public String getUserId() {
            return userId;
        }

        public String getNickName() {
            return nickName;
        }
    }
}
