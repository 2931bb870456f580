package com.zentetec.trtc.talk.room.common;

public class RoomDefine {
    /** The result of a room call. */
    public interface ActionCallback {
        void onSuccess();

        void onError(CommonDefine.Error error, String message);
    }

    /** How a user gets a seat: takes a free one, or applies and waits for a manager. */
    public enum SeatMode {
        FREE_TO_TAKE,
        APPLY_TO_TAKE
    }

    /** The room as the engine entered it. */
    public static class RoomInfo {
        public String roomId = "";
        public String name = "";
        public String ownerId = "";
    }

    /** A user of the room. */
    public static class UserInfo {
        public String userId = "";
        /** The user may not send messages in the room. */
        public boolean isMessageDisabled;
    }
}
