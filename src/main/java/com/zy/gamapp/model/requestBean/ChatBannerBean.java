package com.zy.gamapp.model.requestBean;

/**
 * One banner over a chat: its type (0 activity link, 1 be a couple, 2 lovers guard, 3 first
 * charge, 4 recharge countdown), picture (a URL or a resource id), and what its type needs.
 */
public class ChatBannerBean {
    private int id;
    private int type;
    private String title;
    private Object imageUrl;
    private String activityUrl;
    private int giftInteractState;
    /** Text shown on the banner (the couple's days). */
    private String content;
    /** The countdown's end, epoch milliseconds. */
    private long endTime;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public Object getImageUrl() {
        return imageUrl;
    }

    public void setImageUrl(Object imageUrl) {
        this.imageUrl = imageUrl;
    }

    public String getActivityUrl() {
        return activityUrl;
    }

    public void setActivityUrl(String activityUrl) {
        this.activityUrl = activityUrl;
    }

    public int getGiftInteractState() {
        return giftInteractState;
    }

    public void setGiftInteractState(int giftInteractState) {
        this.giftInteractState = giftInteractState;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public long getEndTime() {
        return endTime;
    }

    public void setEndTime(long endTime) {
        this.endTime = endTime;
    }
}
