package com.zentetec.trtc.talk.room.common;

public class CommonDefine {
    /** Why a room call failed. */
    public enum Error {
        FAILED(-1),
        /** The room is not entered (no room id yet). */
        ROOM_NOT_ENTERED(-2),
        /** The user's role may not do this. */
        PERMISSION_DENIED(-3);

        public final int value;

        Error(int value) {
            this.value = value;
        }
    }
}
