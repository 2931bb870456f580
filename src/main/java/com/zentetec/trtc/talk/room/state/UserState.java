package com.zentetec.trtc.talk.room.state;

import androidx.lifecycle.MutableLiveData;

import com.zentetec.trtc.talk.room.common.RoomDefine;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/** The users of the room as the engine knows them: the signed-in user and every member. */
public class UserState {
    public static class UserInfo {
        public String userId = "";
        public String name = "";
        public String avatarUrl = "";
        public Boolean hasAudioStream;
        public final MutableLiveData<RoomDefine.Role> role = new MutableLiveData<>(RoomDefine.Role.GENERAL_USER);
    }

    /** A member as a user lookup answers it. */
    public static class User extends UserInfo {
    }

    public final UserInfo selfInfo = new UserInfo();
    /** The room's members by user id. */
    public final Map<String, UserInfo> userMap = new ConcurrentHashMap<>();
    /** The member who entered last. */
    public final MutableLiveData<UserInfo> enterUserInfo = new MutableLiveData<>();
}
