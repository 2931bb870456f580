/*
 * Fetches users from the shared engine and converts them to the module's UserInfo through
 * toRoomUser. Every lookup of the signed-in user goes through getUserInfo, which caches the result
 * in selfUserInfo whenever the returned id matches AppStore's id. isAdmin reads that cache, so the
 * role stays GENERAL_USER until a self lookup has succeeded, unless the user owns the room.
 * Members loaded by audienceList are stored through VoiceRoomManager.putMember into the shared
 * user state.
 */
package com.zentetec.trtc.talk.room.manager;

import android.content.Intent;

import androidx.lifecycle.MutableLiveData;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.tencent.cloud.tuikit.engine.common.TUICommonDefine;
import com.tencent.cloud.tuikit.engine.room.TUIRoomDefine;
import com.tencent.cloud.tuikit.engine.room.TUIRoomEngine;
import com.zentetec.trtc.talk.room.bean.PartyMeta;
import com.zentetec.trtc.talk.room.common.CommonDefine;
import com.zentetec.trtc.talk.room.common.RoomDefine;
import com.zentetec.trtc.talk.room.common.RoomErrorsKt;
import com.zentetec.trtc.talk.room.state.UserState;
import com.zentetec.trtc.talk.room.system.AppStore;
import com.zy.gamlib.base.BaseApplication;

import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

/** The room's members as the engine knows them: the signed-in user's info and role, and everyone's. */
public class UserManager {
    /** A user lookup's answer: code 0 with the user, else the engine's code and message. */
    public interface GetUserInfoCallback {
        /**
         * On failure code is the module error's numeric value, so callers test for 0 to tell
         * success.
         */
        void callback(int code, String msg, UserState.User userInfo);
    }

    private final VoiceRoomManager manager;
    /**
     * Written only in getUserInfo's success path.
     */
    private RoomDefine.UserInfo selfUserInfo;
    /**
     * Keyed by user id; a second put for the same user replaces the earlier score.
     */
    private final Map<String, PartyMeta> partyMetas = new HashMap<>();
    /** The users whose voice is heard now. */
    public final MutableLiveData<Set<String>> speakingUserList = new MutableLiveData<>(Collections.emptySet());

    UserManager(VoiceRoomManager manager) {
        this.manager = manager;
    }

    /** The signed-in user as last loaded, or null before. */
    public RoomDefine.UserInfo getSelfUserInfo() {
        return selfUserInfo;
    }

    public void selfUserInfo(RoomDefine.GetUserInfoCallback callback) {
        getUserInfo(AppStore.getUserId(), callback);
    }

    public void selfUserInfo(GetUserInfoCallback callback) {
        selfUserInfo(new RoomDefine.GetUserInfoCallback() {
            @Override
            public void onSuccess(RoomDefine.UserInfo userInfo) {
                // The engine's answer is copied into a UserState.User; the role goes into its
                // LiveData with setValue, which must run on the main thread.
                UserState.User user = new UserState.User();
                user.userId = userInfo.userId;
                user.name = userInfo.userName;
                user.avatarUrl = userInfo.avatarUrl;
                user.hasAudioStream = userInfo.hasAudioStream;
                user.role.setValue(userInfo.userRole);
                callback.callback(0, "", user);
            }

            @Override
            public void onError(CommonDefine.Error error, String message) {
                // The module error's numeric value is passed as the code, with the user left null.
                callback.callback(error.value, message, null);
            }
        });
    }

    /** Loads the signed-in user, then runs [onReady]; [onError] gets the code and message. */
    public void getSelfInfo(Function0<Unit> onReady, Function2<Integer, String, Unit> onError) {
        selfUserInfo(new RoomDefine.GetUserInfoCallback() {
            @Override
            public void onSuccess(RoomDefine.UserInfo userInfo) {
                // The loaded user is not passed on; by now getUserInfo has stored it in
                // selfUserInfo.
                onReady.invoke();
            }

            @Override
            public void onError(CommonDefine.Error error, String message) {
                onError.invoke(error.value, message);
            }
        });
    }

    public void getUserInfo(String userId, RoomDefine.GetUserInfoCallback callback) {
        TUIRoomEngine.sharedInstance().getUserInfo(userId, new TUIRoomDefine.GetValueCallback<TUIRoomDefine.UserInfo>() {
            @Override
            public void onSuccess(TUIRoomDefine.UserInfo value) {
                RoomDefine.UserInfo info = toRoomUser(value);
                // Caching here means any lookup of the signed-in user's own id, not only
                // selfUserInfo, refreshes the cache.
                if (info.userId.equals(AppStore.getUserId())) selfUserInfo = info;
                callback.onSuccess(info);
            }

            @Override
            public void onError(TUICommonDefine.Error error, String message) {
                callback.onError(RoomErrorsKt.toRoomError(error), message);
            }
        });
    }

    /** The owner or a manager of the room. */
    public boolean isAdministrator() {
        // Example: the owner gets ROOM_OWNER, which is not GENERAL_USER, so true; a non-owner
        // whose info has not loaded yet gets GENERAL_USER, so false.
        return isAdmin() != RoomDefine.Role.GENERAL_USER;
    }

    /** The signed-in user's role. */
    public RoomDefine.Role isAdmin() {
        // Ownership is checked first so the owner counts even before a self lookup has loaded;
        // otherwise the engine's role from the cache decides.
        if (manager.getRoomManager().isOwner()) return RoomDefine.Role.ROOM_OWNER;
        return selfUserInfo == null ? RoomDefine.Role.GENERAL_USER : selfUserInfo.userRole;
    }

    /** Keeps a seated user's party score (the seat panel draws it). */
    public void putUserParty(String userId, PartyMeta meta) {
        partyMetas.put(userId, meta);
    }

    /** Loads the room's members into the user state, then says so by the audience-loaded broadcast. */
    public void audienceList(long nextSequence) {
        TUIRoomEngine.sharedInstance().getUserList(new TUIRoomDefine.GetValueCallback<List<TUIRoomDefine.UserInfo>>() {
            @Override
            public void onSuccess(List<TUIRoomDefine.UserInfo> users) {
                // Each member is put by id, so a repeat replaces the earlier entry; members
                // missing from this list are not removed.
                for (TUIRoomDefine.UserInfo user : users) manager.putMember(user);
                // The broadcast carries no data; receivers read the members from the user state.
                LocalBroadcastManager.getInstance(BaseApplication.context)
                        .sendBroadcast(new Intent("com.zentetec.trtc.talk.room.broadcast.ACTION_BROADCAST_LOAD_AUDIENCE_COMPLETE"));
            }

            @Override
            public void onError(TUICommonDefine.Error error, String message) {
            }
        });
    }

    /** Loads the room's owner into the room state. */
    public void updateOwnerUserInfo() {
        // Needs roomState.ownerId set first, by bindRoomInfo or updateRoomState.
        String ownerId = manager.getRoomState().ownerId;
        getUserInfo(ownerId, new RoomDefine.GetUserInfoCallback() {
            @Override
            public void onSuccess(RoomDefine.UserInfo userInfo) {
                // The existing owner object is updated field by field, so anyone holding ownerInfo
                // sees the new name and avatar; its userId is left as it was.
                RoomDefine.UserInfo owner = manager.getRoomState().ownerInfo;
                owner.userName = userInfo.userName;
                owner.avatarUrl = userInfo.avatarUrl;
                owner.hasAudioStream = userInfo.hasAudioStream;
            }

            @Override
            public void onError(CommonDefine.Error error, String message) {
            }
        });
    }

    static RoomDefine.UserInfo toRoomUser(TUIRoomDefine.UserInfo user) {
        RoomDefine.UserInfo info = new RoomDefine.UserInfo();
        info.userId = user.userId;
        info.userName = user.userName;
        info.avatarUrl = user.avatarUrl;
        // Needs RoomDefine.Role to name every engine role, or valueOf throws.
        info.userRole = RoomDefine.Role.valueOf(user.userRole.name());
        info.hasAudioStream = user.hasAudioStream;
        return info;
    }
}
