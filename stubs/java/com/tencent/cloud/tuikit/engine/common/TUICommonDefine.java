// Stand-in for the common definitions of Tencent's room engine (TUIRoomEngine, not served): the
// errors its calls end with, as the room engine stand-in beside it reports them.
package com.tencent.cloud.tuikit.engine.common;

public class TUICommonDefine {
    public enum Error {
        SUCCESS(0),
        FAILED(-1),
        /** The engine was not logged in. */
        NOT_LOGGED_IN(-1002),
        /** A room of that id is open already. */
        ROOM_ID_OCCUPIED(100003),
        /** No room of that id is open. */
        ROOM_ID_NOT_EXIST(100004),
        /** The user is not a member of the room (not entered, or put out). */
        USER_NOT_IN_ROOM(100005),
        /** Only the owner or a manager may do this. */
        NO_PERMISSION(100006),
        /** The user's own request of this kind is still waiting. */
        REQUEST_REPEATED(100202),
        /** The user was invited already and has not answered yet. */
        INVITE_REPEATED(100208),
        /** The seat is taken or locked. */
        SEAT_OCCUPIED(100210),
        /** No free seat is left. */
        ALL_SEATS_OCCUPIED(100211),
        /** The request was answered, cancelled or timed out already. */
        REQUEST_NOT_EXIST(100212);

        public final int value;

        Error(int value) {
            this.value = value;
        }
    }
}
