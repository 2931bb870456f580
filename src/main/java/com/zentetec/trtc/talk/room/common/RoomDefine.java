package com.zentetec.trtc.talk.room.common;

public class RoomDefine {
    /** The result of a room call. */
    public interface ActionCallback {
        void onSuccess();

        void onError(CommonDefine.Error error, String message);
    }

    /** The room as the engine entered it. */
    public interface GetRoomInfoCallback {
        void onSuccess(RoomInfo roomInfo);

        void onError(CommonDefine.Error error, String message);
    }

    public interface GetUserInfoCallback {
        void onSuccess(UserInfo userInfo);

        void onError(CommonDefine.Error error, String message);
    }

    /** How a request ended, told to the one who sent it. */
    public interface RequestCallback {
        void onAccepted(String requestId, String userId);

        void onRejected(String requestId, String userId, String message);

        void onCancelled(String requestId, String userId);

        void onTimeout(String requestId, String userId);

        void onError(String requestId, String userId, CommonDefine.Error error, String message);
    }

    /** How a user gets a seat: takes a free one, or applies and waits for a manager. */
    public enum SeatMode {
        FREE_TO_TAKE,
        APPLY_TO_TAKE
    }

    /** A user's role in the room. */
    public enum Role {
        ROOM_OWNER,
        MANAGER,
        GENERAL_USER
    }

    /** What a request asks: a seat for its sender, or its receiver onto a seat (an invitation). */
    public enum RequestAction {
        REQUEST_TO_TAKE_SEAT,
        REQUEST_REMOTE_USER_ON_SEAT
    }

    /** A seat request between two users of the room. */
    public static class Request {
        public String requestId = "";
        public RequestAction requestAction;
        public String userId = "";
        public String userName;
        public String avatarUrl;
        /** When it was sent, in epoch milliseconds. */
        public long timestamp;
    }

    /** A seat's lock: no one may sit down, or the seated user may not speak. */
    public static class SeatLockParams {
        public boolean lockSeat;
        public boolean lockAudio;
    }

    /** The room as the engine entered it. */
    public static class RoomInfo {
        public String roomId = "";
        public String name = "";
        public String ownerId = "";
        public SeatMode seatMode = SeatMode.FREE_TO_TAKE;
    }

    /** A user of the room. */
    public static class UserInfo {
        public String userId = "";
        public String userName = "";
        public String avatarUrl = "";
        public Role userRole = Role.GENERAL_USER;
        public boolean hasAudioStream;
        /** The user may not send messages in the room. */
        public boolean isMessageDisabled;
    }
}
