package com.zentetec.trtc.talk.room.state;

/** The users of the room as the engine knows them: the signed-in user. */
public class UserState {
    public static class UserInfo {
        public String userId = "";
    }

    public final UserInfo selfInfo = new UserInfo();
}
