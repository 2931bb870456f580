package com.zentetec.trtc.talk.room.common;

public class CommonDefine {
    /** Why a room call failed; the room engine's own codes keep their values. */
    public enum Error {
        FAILED(-1),
        /** The room is not entered (no room id yet). */
        ROOM_NOT_ENTERED(-2),
        /** The user's role may not do this. */
        PERMISSION_DENIED(-3),
        /** The engine is not logged in. */
        NOT_LOGGED_IN(-1002),
        ROOM_ID_NOT_EXIST(100004),
        REQUEST_REPEATED(100202),
        INVITE_REPEATED(100208),
        SEAT_OCCUPIED(100210),
        ALL_SEATS_OCCUPIED(100211);

        public final int value;

        Error(int value) {
            this.value = value;
        }
    }
}
