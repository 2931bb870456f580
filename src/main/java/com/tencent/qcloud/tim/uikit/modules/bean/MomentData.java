package com.tencent.qcloud.tim.uikit.modules.bean;

import java.io.Serializable;
import java.util.List;

/** A moment (dynamic): a user's post of text, pictures or a video, with its counts. */
public class MomentData implements Serializable {
    private String momentId;
    private String userId;
    private UserBase userBase;
    /** "1" for a video moment. */
    private String momentType;
    /** The review state as text, e.g. "审核不通过". */
    private String momentStatus;
    private String description;
    private String location;
    private List<String> url;
    private List<ImageBean> newPhotos;
    private String videoUrl;
    private String videoCoverUrl;
    private List<TopicBean> topics;
    private int commentCnt;
    private int likeCnt;
    private int giftCnt;
    /** 1 when the logged-in user liked it. */
    private int likeFlag;
    /** 1 when commenting is limited. */
    private int commentType;
    /** 1 when the logged-in user has already messaged the author. */
    private int firstSendMsg;

    public String getMomentId() {
        return momentId;
    }

    public String getUserId() {
        return userId;
    }

    public UserBase getUserBase() {
        return userBase;
    }

    public String getMomentType() {
        return momentType;
    }

    public String getMomentStatus() {
        return momentStatus;
    }

    public String getDescription() {
        return description;
    }

    public String getLocation() {
        return location;
    }

    public List<String> getUrl() {
        return url;
    }

    public List<ImageBean> getNewPhotos() {
        return newPhotos;
    }

    public String getVideoUrl() {
        return videoUrl;
    }

    public String getVideoCoverUrl() {
        return videoCoverUrl;
    }

    public List<TopicBean> getTopics() {
        return topics;
    }

    public String getCommentCnt() {
        return String.valueOf(commentCnt);
    }

    public void setCommentCnt(int commentCnt) {
        this.commentCnt = commentCnt;
    }

    public String getCommentCntStr() {
        return countText(commentCnt);
    }

    public int getLikeCnt() {
        return likeCnt;
    }

    public void setLikeCnt(int likeCnt) {
        this.likeCnt = likeCnt;
    }

    public String getLikeCntStr() {
        return countText(likeCnt);
    }

    public int getGiftCnt() {
        return giftCnt;
    }

    public void setGiftCnt(int giftCnt) {
        this.giftCnt = giftCnt;
    }

    public String getGiftCntStr() {
        return countText(giftCnt);
    }

    public int getLikeFlag() {
        return likeFlag;
    }

    public void setLikeFlag(int likeFlag) {
        this.likeFlag = likeFlag;
    }

    public int getCommentType() {
        return commentType;
    }

    public int getFirstSendMsg() {
        return firstSendMsg;
    }

    /** Counts from ten thousand up in 万 (w) with one decimal: 12345 -> "1.2w". */
    private static String countText(int count) {
        if (count < 10000) {
            return String.valueOf(count);
        }
        return (count / 1000) / 10.0 + "w";
    }
}
