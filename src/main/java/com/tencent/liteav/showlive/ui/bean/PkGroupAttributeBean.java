package com.tencent.liteav.showlive.ui.bean;

import java.util.List;

/**
 * The PK record that a live room's group attributes carry (JSON): the PK id, its state (1 running,
 * 2 thank phase), its length in seconds, the two anchors and the play tasks shown during it.
 */
public class PkGroupAttributeBean {
    private String id;
    private int state;
    private int initDuration;
    private String fromUserID;
    private String toUserID;
    private List<LivePKPlayConfig> playConfigList;

    public String getId() {
        return id;
    }

    public int getState() {
        return state;
    }

    public int getInitDuration() {
        return initDuration;
    }

    public List<LivePKPlayConfig> getPlayConfigList() {
        return playConfigList;
    }

    /** The other anchor of the PK, seen from the room whose anchor is roomId. */
    public String getPkUserID(String roomId) {
        return roomId != null && roomId.equals(fromUserID) ? toUserID : fromUserID;
    }

    /** One timed task of a PK: from startTime to endTime (seconds into the PK). */
    public static class LivePKPlayConfig {
        private String type;
        private String target;
        private String triggerParam;
        private String content;
        private String richName;
        private int startTime;
        private int endTime;
        private int finishState;
        private String finishBottomColor;
        private String failBottomColor;
        private List<LiveUserDto> userList;

        public String getType() {
            return type;
        }

        public String getTarget() {
            return target;
        }

        public String getTriggerParam() {
            return triggerParam;
        }

        public String getContent() {
            return content;
        }

        public String getRichName() {
            return richName;
        }

        public int getStartTime() {
            return startTime;
        }

        public int getEndTime() {
            return endTime;
        }

        public int getFinishState() {
            return finishState;
        }

        public String getFinishBottomColor() {
            return finishBottomColor;
        }

        public String getFailBottomColor() {
            return failBottomColor;
        }

        public List<LiveUserDto> getUserList() {
            return userList;
        }
    }

    /** An anchor's progress on a task: gifts received of those asked for. */
    public static class LiveUserDto {
        private String userId;
        private String content;
        private int allNum;
        private int currentNum;

        public String getUserId() {
            return userId;
        }

        public String getContent() {
            return content;
        }

        public int getAllNum() {
            return allNum;
        }

        public int getCurrentNum() {
            return currentNum;
        }
    }
}
