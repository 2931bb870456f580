package com.zy.gamapp.ui.live.bean;

import com.tencent.liteav.showlive.ui.bean.PkGroupAttributeBean;
import com.zy.gamapp.model.responseBean.DressUp;
import com.zy.gamapp.network.model.responseBean.BaseResponse;

import java.util.List;

/**
 * A live room as the server describes it on entering (liveReq 1, startPushLive) or in an
 * enter-room failure's message (code 1006): the anchor, the stream, the viewer's fan state, the
 * room's counters, its PK state and the wish-gift exhibit.
 */
public class LiveInfoResponse extends BaseResponse<LiveInfoResponse> {
    public String id;
    public String userId;
    public int state;
    public String nickName;
    public String liveName;
    public String liveCoverUrl;
    public String headImgUrl;
    public String livePlayUrl;
    public String declaration;
    public int age;
    public int userGender;
    public int expLevel;
    public int expDistance;
    public String expValue;
    public String expDescUrl;
    public String hot;
    public int likeNum;
    public int viewerNum;
    public boolean isLike;
    public int fansStatus;
    public int fansJoinDays;
    public int fansLevel;
    public int fansGiftId;
    public boolean neverRecharge;
    public String freeGiftIcon;
    public int addFlag;
    public int forbidMsg;
    public int viewMicOpen;
    public boolean hideProgram;
    /** The PK opponent's anchor id. */
    public String pkgName;
    public int pkDuration;
    public int pkThankDuration;
    public PkGroupAttributeBean.LivePKPlayConfig pkPlayConfig;
    public List<Object> topRichUsers;
    public List<DressUp> decorateResources;
    public RankInfo rankInfo;
    public GiftExhibit giftExhibit;

    /** The anchor's places on the popularity lists; showAnchorRank 1 shows them. */
    public static class RankInfo {
        private int showAnchorRank;
        private String hourRank;
        private String dayRank;
        private String weekRank;

        public int getShowAnchorRank() {
            return showAnchorRank;
        }

        public String getHourRank() {
            return hourRank;
        }

        public String getDayRank() {
            return dayRank;
        }

        public String getWeekRank() {
            return weekRank;
        }
    }

    /** A gift the room shows beside the wishes: its goal, its progress and where a tap leads. */
    public static class GiftExhibit {
        private int initNum;
        private int usedNum;
        private String giftTitle;
        private String giftStaticImgUrl;
        private String giftBgUrl;
        private String clickUrl;

        public int getInitNum() {
            return initNum;
        }

        public int getUsedNum() {
            return usedNum;
        }

        public String getGiftTitle() {
            return giftTitle;
        }

        public String getGiftStaticImgUrl() {
            return giftStaticImgUrl;
        }

        public String getGiftBgUrl() {
            return giftBgUrl;
        }

        public String getClickUrl() {
            return clickUrl;
        }
    }
}
