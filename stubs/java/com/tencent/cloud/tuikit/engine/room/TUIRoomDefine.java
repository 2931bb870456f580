// Stand-in for the room definitions of Tencent's room engine (TUIRoomEngine, not served): the
// room, seat, user and request records and the callbacks its stand-in answers with.
package com.tencent.cloud.tuikit.engine.room;

import com.tencent.cloud.tuikit.engine.common.TUICommonDefine;

public class TUIRoomDefine {
    public enum SeatMode { FREE_TO_TAKE, APPLY_TO_TAKE }

    public enum Role { ROOM_OWNER, MANAGER, GENERAL_USER }

    /**
     * In this stub only the two seat actions exist; the SDK's RequestAction has more, such as
     * asking a remote user to open the camera or microphone.
     */
    public enum RequestAction { REQUEST_TO_TAKE_SEAT, REQUEST_REMOTE_USER_ON_SEAT }

    public static class RoomInfo {
        public String roomId = "";
        public String name = "";
        public String ownerId = "";
        public SeatMode seatMode = SeatMode.FREE_TO_TAKE;
        public int maxSeatCount;
    }

    public static class SeatInfo {
        public int index;
        public String userId = "";
        public String userName = "";
        public String avatarUrl = "";
        public boolean isLocked;
        public boolean isAudioLocked;
    }

    public static class UserInfo {
        public String userId = "";
        public String userName = "";
        public String avatarUrl = "";
        public Role userRole = Role.GENERAL_USER;
        public boolean hasAudioStream;
    }

    public static class Request {
        public String requestId = "";
        public RequestAction requestAction;
        public String userId = "";
        public String userName = "";
        public String avatarUrl = "";
        public int seatIndex;
        public long timestamp;
    }

    public interface ActionCallback {
        void onSuccess();

        void onError(TUICommonDefine.Error error, String message);
    }

    public interface GetValueCallback<T> {
        void onSuccess(T value);

        void onError(TUICommonDefine.Error error, String message);
    }

    /** How a request ended, told to the one who sent it. */
    public interface RequestCallback {
        void onAccepted(String requestId, String userId);

        void onRejected(String requestId, String userId, String message);

        void onCancelled(String requestId, String userId);

        void onTimeout(String requestId, String userId);

        void onError(String requestId, String userId, TUICommonDefine.Error error, String message);
    }
}
