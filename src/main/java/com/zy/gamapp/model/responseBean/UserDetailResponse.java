/*
 * Holds what a profile page shows about one user, in nested groups: the filled-in profile, the id
 * with two levels, the current party room, the guard place with its guarded user, and the
 * interviews. Every class here implements Serializable, yet family is transient, so it comes back
 * null once the object passes through Java serialization. Fields are private with a getter each,
 * and most have a setter that stores the argument as given. Nothing validates, copies or links one
 * field to another.
 */
package com.zy.gamapp.model.responseBean;

import com.zy.gamapp.family.Family;

import java.io.Serializable;
import java.util.List;

/** A user's profile page data (the user detail): base profile, levels, family, rooms, guardian, interview. */
public class UserDetailResponse implements Serializable {
    /**
     * Null until set. The getter hands back this same object, so changes a caller makes to it show
     * in this response.
     */
    private UserBaseInfo userBaseInfo;
    /** The viewed user's id and levels. */
    private LevelInfo userInfo;
    /** The user's family; null when in none. */
    private transient Family family; // Family is not Serializable
    /**
     * Primitive, so an unset value reads false, never null; every boolean and int field in this
     * file likewise starts at false or 0.
     */
    private boolean online;
    /** The user looking follows this user. */
    private boolean myLike;
    /** The name the user looking gave this user; empty when none. */
    private String remarkName;
    /** 1 the user hides being online (VIP stealth). */
    private int vipOffline;
    /** On air in a live room now. */
    private boolean living;
    /** The anchor level. */
    private int expLevel;
    /** 1 in a party room now (partyInfo). */
    private int partyState;
    /**
     * May be null whatever partyState holds; nothing here ties the object to the flag, so check
     * both.
     */
    private PartyInfo partyInfo;
    private boolean hideGiftWall;
    /**
     * giftWallAllNum and giftWallLightNum are set separately and are never checked against each
     * other here.
     */
    private int giftWallAllNum;
    private int giftWallLightNum;
    /**
     * The nested profile's hideFans flag does not touch this count; it keeps its value whether or
     * not fans are hidden.
     */
    private int fansNum;
    /** The intimacy level with the viewer, and its name. */
    private int closeNumLevel;
    /**
     * Stored on its own; nothing here derives the name from closeNumLevel or keeps the two in
     * step.
     */
    private String closeNumLevelName;
    private int crystalLevel;
    /** Medals on the medal wall. */
    private int badgeCount;
    private Guardian guardian;
    /**
     * Held by reference; whether this list survives Java serialization depends on its runtime
     * class and its elements, which this class does not fix.
     */
    private List<InterviewBean.Interview> userInterviews;

    public UserBaseInfo getUserBaseInfo() {
        return userBaseInfo;
    }

    /**
     * Stores the argument itself; passing null clears the profile, and getUserBaseInfo then
     * returns null.
     */
    public void setUserBaseInfo(UserBaseInfo userBaseInfo) {
        this.userBaseInfo = userBaseInfo;
    }

    public LevelInfo getUserInfo() {
        return userInfo;
    }

    public void setUserInfo(LevelInfo userInfo) {
        this.userInfo = userInfo;
    }

    /**
     * Returns null after this object is rebuilt from Java serialization, even if a family was set
     * before, because the field is transient. Anything that receives this response that way must
     * get the family some other way.
     */
    public Family getFamily() {
        return family;
    }

    /**
     * The value set here lives only in this instance and is not written out when the object is
     * serialized.
     */
    public void setFamily(Family family) {
        this.family = family;
    }

    public boolean isMyLike() {
        return myLike;
    }

    public void setMyLike(boolean myLike) {
        this.myLike = myLike;
    }

    /**
     * There is no setter for remarkName, so unlike most fields it keeps whatever the object was
     * filled with, or null if nothing was.
     */
    public String getRemarkName() {
        return remarkName;
    }

    public boolean isOnline() {
        return online;
    }

    public void setOnline(boolean online) {
        this.online = online;
    }

    public int getVipOffline() {
        return vipOffline;
    }

    public void setVipOffline(int vipOffline) {
        this.vipOffline = vipOffline;
    }

    public boolean isLiving() {
        return living;
    }

    public void setLiving(boolean living) {
        this.living = living;
    }

    public int getExpLevel() {
        return expLevel;
    }

    public void setExpLevel(int expLevel) {
        this.expLevel = expLevel;
    }

    /**
     * An int, so test it against 1 rather than treat it as a boolean; it is 0 unless set.
     */
    public int getPartyState() {
        return partyState;
    }

    public void setPartyState(int partyState) {
        this.partyState = partyState;
    }

    public PartyInfo getPartyInfo() {
        return partyInfo;
    }

    public void setPartyInfo(PartyInfo partyInfo) {
        this.partyInfo = partyInfo;
    }

    /**
     * Only reports the flag; the two gift wall counts keep their values whether or not the wall is
     * hidden.
     */
    public boolean isHideGiftWall() {
        return hideGiftWall;
    }

    public void setHideGiftWall(boolean hideGiftWall) {
        this.hideGiftWall = hideGiftWall;
    }

    public int getGiftWallAllNum() {
        return giftWallAllNum;
    }

    public void setGiftWallAllNum(int giftWallAllNum) {
        this.giftWallAllNum = giftWallAllNum;
    }

    public int getGiftWallLightNum() {
        return giftWallLightNum;
    }

    public void setGiftWallLightNum(int giftWallLightNum) {
        this.giftWallLightNum = giftWallLightNum;
    }

    public int getFansNum() {
        return fansNum;
    }

    public void setFansNum(int fansNum) {
        this.fansNum = fansNum;
    }

    /**
     * Reads 0 when unset, which looks the same as a level set to 0.
     */
    public int getCloseNumLevel() {
        return closeNumLevel;
    }

    public void setCloseNumLevel(int closeNumLevel) {
        this.closeNumLevel = closeNumLevel;
    }

    public String getCloseNumLevelName() {
        return closeNumLevelName;
    }

    public void setCloseNumLevelName(String closeNumLevelName) {
        this.closeNumLevelName = closeNumLevelName;
    }

    public int getCrystalLevel() {
        return crystalLevel;
    }

    public void setCrystalLevel(int crystalLevel) {
        this.crystalLevel = crystalLevel;
    }

    public int getBadgeCount() {
        return badgeCount;
    }

    public void setBadgeCount(int badgeCount) {
        this.badgeCount = badgeCount;
    }

    /**
     * Null unless set; even when set, its toUserBase may still be null.
     */
    public Guardian getGuardian() {
        return guardian;
    }

    public void setGuardian(Guardian guardian) {
        this.guardian = guardian;
    }

    /**
     * Returns the stored list itself, not a copy, so edits by a caller change this response.
     */
    public List<InterviewBean.Interview> getUserInterviews() {
        return userInterviews;
    }

    public void setUserInterviews(List<InterviewBean.Interview> userInterviews) {
        this.userInterviews = userInterviews;
    }

    /** The profile as the user filled it in. */
    public static class UserBaseInfo implements Serializable {
        /**
         * The profile's booleans start false, so an unset vipChecked, hideLevel or hideFans reads
         * as not checked or not hidden.
         */
        private boolean vipChecked;
        private boolean hideLevel;
        private boolean hideFans;
        private String nickName;
        private String headImgUrl;
        /** 1 an official account. */
        private int officialAccount;
        /**
         * distance and lastCity are separate strings; both may be set, and nothing here chooses
         * one over the other.
         */
        private String distance;
        private String lastCity;
        /** 1 real-person verified. */
        private int realityAuth;
        /**
         * Held by reference; Java serialization of the profile needs the runtime list and its
         * DressUp entries to be serializable too.
         */
        private List<DressUp> decorateList;
        /** yyyy-MM-dd */
        private String birthday;
        /**
         * highly and weight are text, not numbers, so no unit or range is checked here.
         */
        private String highly;
        private String weight;
        private String purpose;
        private String emotionalStatus;
        private String receivingDate;
        private String educationBackground;
        /** "category-job" */
        private String job;
        private String monthlyIncome;
        private String homeAddress;
        /**
         * A String, unlike the outer class's boolean living; the two are different fields that
         * share only the name.
         */
        private String living;
        private String cohabitation;
        private String buyHome;
        private String buyCar;
        private String declaration;
        /** The introduction picture and text. */
        private String introduceUrl;
        private String introduceContent;
        /**
         * Each list field is stored by reference through its setter and may be null; nothing here
         * copies it or replaces null with an empty list.
         */
        private List<String> soulTag;
        private List<String> hobby;
        private List<String> likeMovement;
        private List<String> likeEat;
        private List<String> likeMusic;
        private List<String> likeMovie;

        public boolean isVipChecked() {
            return vipChecked;
        }

        public void setVipChecked(boolean vipChecked) {
            this.vipChecked = vipChecked;
        }

        public boolean isHideLevel() {
            return hideLevel;
        }

        public void setHideLevel(boolean hideLevel) {
            this.hideLevel = hideLevel;
        }

        public boolean isHideFans() {
            return hideFans;
        }

        public void setHideFans(boolean hideFans) {
            this.hideFans = hideFans;
        }

        public String getNickName() {
            return nickName;
        }

        public void setNickName(String nickName) {
            this.nickName = nickName;
        }

        public String getHeadImgUrl() {
            return headImgUrl;
        }

        public void setHeadImgUrl(String headImgUrl) {
            this.headImgUrl = headImgUrl;
        }

        /**
         * An int flag that is 0 unless set; callers test it against 1.
         */
        public int getOfficialAccount() {
            return officialAccount;
        }

        public void setOfficialAccount(int officialAccount) {
            this.officialAccount = officialAccount;
        }

        public String getDistance() {
            return distance;
        }

        public void setDistance(String distance) {
            this.distance = distance;
        }

        public String getLastCity() {
            return lastCity;
        }

        public void setLastCity(String lastCity) {
            this.lastCity = lastCity;
        }

        public int getRealityAuth() {
            return realityAuth;
        }

        public void setRealityAuth(int realityAuth) {
            this.realityAuth = realityAuth;
        }

        public List<DressUp> getDecorateList() {
            return decorateList;
        }

        public void setDecorateList(List<DressUp> decorateList) {
            this.decorateList = decorateList;
        }

        /**
         * Returns the string as stored; nothing here parses it or checks the yyyy-MM-dd form.
         */
        public String getBirthday() {
            return birthday;
        }

        public void setBirthday(String birthday) {
            this.birthday = birthday;
        }

        public String getHighly() {
            return highly;
        }

        public void setHighly(String highly) {
            this.highly = highly;
        }

        public String getWeight() {
            return weight;
        }

        public void setWeight(String weight) {
            this.weight = weight;
        }

        public String getPurpose() {
            return purpose;
        }

        public void setPurpose(String purpose) {
            this.purpose = purpose;
        }

        public String getEmotionalStatus() {
            return emotionalStatus;
        }

        public void setEmotionalStatus(String emotionalStatus) {
            this.emotionalStatus = emotionalStatus;
        }

        public String getReceivingDate() {
            return receivingDate;
        }

        public void setReceivingDate(String receivingDate) {
            this.receivingDate = receivingDate;
        }

        public String getEducationBackground() {
            return educationBackground;
        }

        public void setEducationBackground(String educationBackground) {
            this.educationBackground = educationBackground;
        }

        /**
         * Returns the whole stored string; nothing here splits it at the dash.
         */
        public String getJob() {
            return job;
        }

        public void setJob(String job) {
            this.job = job;
        }

        public String getMonthlyIncome() {
            return monthlyIncome;
        }

        public void setMonthlyIncome(String monthlyIncome) {
            this.monthlyIncome = monthlyIncome;
        }

        public String getHomeAddress() {
            return homeAddress;
        }

        public void setHomeAddress(String homeAddress) {
            this.homeAddress = homeAddress;
        }

        public String getLiving() {
            return living;
        }

        public void setLiving(String living) {
            this.living = living;
        }

        public String getCohabitation() {
            return cohabitation;
        }

        public void setCohabitation(String cohabitation) {
            this.cohabitation = cohabitation;
        }

        public String getBuyHome() {
            return buyHome;
        }

        public void setBuyHome(String buyHome) {
            this.buyHome = buyHome;
        }

        public String getBuyCar() {
            return buyCar;
        }

        public void setBuyCar(String buyCar) {
            this.buyCar = buyCar;
        }

        public String getDeclaration() {
            return declaration;
        }

        public void setDeclaration(String declaration) {
            this.declaration = declaration;
        }

        /**
         * The picture address and introduceContent are independent; either may be null while the
         * other is set.
         */
        public String getIntroduceUrl() {
            return introduceUrl;
        }

        public void setIntroduceUrl(String introduceUrl) {
            this.introduceUrl = introduceUrl;
        }

        public String getIntroduceContent() {
            return introduceContent;
        }

        public void setIntroduceContent(String introduceContent) {
            this.introduceContent = introduceContent;
        }

        public List<String> getSoulTag() {
            return soulTag;
        }

        public void setSoulTag(List<String> soulTag) {
            this.soulTag = soulTag;
        }

        public List<String> getHobby() {
            return hobby;
        }

        public void setHobby(List<String> hobby) {
            this.hobby = hobby;
        }

        public List<String> getLikeMovement() {
            return likeMovement;
        }

        public void setLikeMovement(List<String> likeMovement) {
            this.likeMovement = likeMovement;
        }

        public List<String> getLikeEat() {
            return likeEat;
        }

        public void setLikeEat(List<String> likeEat) {
            this.likeEat = likeEat;
        }

        public List<String> getLikeMusic() {
            return likeMusic;
        }

        public void setLikeMusic(List<String> likeMusic) {
            this.likeMusic = likeMusic;
        }

        public List<String> getLikeMovie() {
            return likeMovie;
        }

        public void setLikeMovie(List<String> likeMovie) {
            this.likeMovie = likeMovie;
        }
    }

    /**
     * userId is a String here, and the two levels are ints that read 0 until set.
     */
    public static class LevelInfo implements Serializable {
        private String userId;
        private int richLevel;
        private int charmLevel;

        /**
         * Returns the id as text, unlike the long userId held in MineResponse's profile.
         */
        public String getUserId() {
            return userId;
        }

        public void setUserId(String userId) {
            this.userId = userId;
        }

        public int getRichLevel() {
            return richLevel;
        }

        public void setRichLevel(int richLevel) {
            this.richLevel = richLevel;
        }

        public int getCharmLevel() {
            return charmLevel;
        }

        public void setCharmLevel(int charmLevel) {
            this.charmLevel = charmLevel;
        }
    }

    /** The party room the user is in. */
    public static class PartyInfo implements Serializable {
        /**
         * Both strings start null; nothing here requires them to be set when partyState is 1.
         */
        private String partyTitle;
        private String partyAvatar;

        public String getPartyTitle() {
            return partyTitle;
        }

        public void setPartyTitle(String partyTitle) {
            this.partyTitle = partyTitle;
        }

        public String getPartyAvatar() {
            return partyAvatar;
        }

        public void setPartyAvatar(String partyAvatar) {
            this.partyAvatar = partyAvatar;
        }
    }

    /** The user's guard place. */
    public static class Guardian implements Serializable {
        /** The guarded user; null while the place is open. */
        private ToUserBase toUserBase;
        /** The diamonds it takes to win the place. */
        private int diamond;

        /**
         * There is no setter for diamond, so it keeps the value the object was filled with, or 0
         * if none.
         */
        public int getDiamond() {
            return diamond;
        }

        public ToUserBase getToUserBase() {
            return toUserBase;
        }

        /**
         * Setting null puts the guard place back in the open state described on the field.
         */
        public void setToUserBase(ToUserBase toUserBase) {
            this.toUserBase = toUserBase;
        }
    }

    /**
     * Keeps only an avatar address; because both it and Guardian are Serializable, a Guardian with
     * its ToUserBase can be written and read back whole by Java serialization.
     */
    public static class ToUserBase implements Serializable {
        private String headImgUrl;

        /**
         * Null unless set, even when the guard place is taken.
         */
        public String getHeadImgUrl() {
            return headImgUrl;
        }

        public void setHeadImgUrl(String headImgUrl) {
            this.headImgUrl = headImgUrl;
        }
    }
}
