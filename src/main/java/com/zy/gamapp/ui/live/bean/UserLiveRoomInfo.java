/*
 * Holds a fixed copy of the viewer's current room. All seven fields are final and set once by the
 * constructor, and there are only getters, so a changed room or fan state needs a new instance.
 */
package com.zy.gamapp.ui.live.bean;

/** A snapshot of the room the viewer is in: its anchor and live, and the viewer's fan state there. */
public class UserLiveRoomInfo {
    private final String anchorId;
    private final String anchorName;
    private final String liveId;
    private final String anchorAvatar;
    private final int fansStatus;
    private final int fansJoinDays;
    private final int fansLevel;

    /**
     * The four strings come before the three fan ints, and liveId is third, after the anchor's id
     * and name, so positional arguments must follow this order.
     */
    public UserLiveRoomInfo(String anchorId, String anchorName, String liveId, String anchorAvatar,
                            int fansStatus, int fansJoinDays, int fansLevel) {
        this.anchorId = anchorId;
        this.anchorName = anchorName;
        this.liveId = liveId;
        this.anchorAvatar = anchorAvatar;
        this.fansStatus = fansStatus;
        this.fansJoinDays = fansJoinDays;
        this.fansLevel = fansLevel;
    }

    public String getAnchorId() {
        return anchorId;
    }

    public String getAnchorName() {
        return anchorName;
    }

    public String getLiveId() {
        return liveId;
    }

    public String getAnchorAvatar() {
        return anchorAvatar;
    }

    public int getFansStatus() {
        return fansStatus;
    }

    public int getFansJoinDays() {
        return fansJoinDays;
    }

    public int getFansLevel() {
        return fansLevel;
    }
}
