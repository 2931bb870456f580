/*
 * Builds the room helpers and state objects once and hands each helper this manager, so
 * RoomManager, SeatManager, UserManager and EngineRoom all read and write the same state. Entering
 * runs login, createRoom and enterRoom in that order on the shared engine, and only after entering
 * does it register the observer that turns engine events into LiveData updates and local
 * broadcasts. setRoomId registers this manager with VoiceChatManager, and destroy unregisters it
 * and the observer. Seat lists from events and from loadSeats both go through updateSeats, which
 * reuses seat objects and finds the user's own seat changes by comparing before and after.
 */
package com.zentetec.trtc.talk.room.manager;

import android.content.Intent;
import android.util.Pair;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.google.gson.Gson;
import com.tencent.cloud.tuikit.engine.common.TUICommonDefine;
import com.tencent.cloud.tuikit.engine.room.TUIRoomDefine;
import com.tencent.cloud.tuikit.engine.room.TUIRoomEngine;
import com.tencent.cloud.tuikit.engine.room.TUIRoomObserver;
import com.tencent.liteav.login.UserInfo;
import com.zentetec.trtc.talk.room.api.IVoiceRoom;
import com.zentetec.trtc.talk.room.api.impl.BaseVoiceRoom;
import com.zentetec.trtc.talk.room.common.CommonDefine;
import com.zentetec.trtc.talk.room.common.RoomDefine;
import com.zentetec.trtc.talk.room.common.RoomErrorsKt;
import com.zentetec.trtc.talk.room.state.MediaState;
import com.zentetec.trtc.talk.room.state.RoomState;
import com.zentetec.trtc.talk.room.state.SeatState;
import com.zentetec.trtc.talk.room.state.UserState;
import com.zentetec.trtc.talk.room.system.AppStore;
import com.zy.gamlib.base.BaseApplication;
import com.zy.gamlib.base.VoiceChatManager;

import java.util.ArrayList;
import java.util.List;

import config.AppState;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/**
 * One party room the user is in, on the engine of [channel] (0 TRTC, 1 Zego): the room, its
 * state and the local media. The engine's seat, member, microphone and request events become the
 * room's state and the room broadcasts ("com.zentetec.trtc.talk.room.broadcast.*") that its
 * screens receive. Room messages of the IM group reach [methodStreamChannel] as (group id, data).
 */
public class VoiceRoomManager {
    /**
     * Prefix of every action sent by broadcast; receivers must register the full prefixed name.
     */
    private static final String BROADCAST = "com.zentetec.trtc.talk.room.broadcast.";
    /**
     * Seat count given to createRoom when the room is made.
     */
    private static final int SEAT_COUNT = 9;

    private final int channel;
    private final MediaState mediaState = new MediaState();
    private final RoomState roomState = new RoomState();
    private final SeatState seatState = new SeatState();
    private final UserState userState = new UserState();
    /**
     * The helpers keep only this reference and read state through the getters when called, so
     * building them before the constructor body runs does not matter.
     */
    private final RoomManager roomManager = new RoomManager(this);
    private final SeatManager seatManager = new SeatManager(this);
    private final UserManager userManager = new UserManager(this);
    private final IVoiceRoom voiceRoom;
    private Function2<String, String, Unit> methodStreamChannel;
    private RoomDefine.RoomInfo roomInfo;
    /**
     * Guards against adding the same observer twice when enterRoom succeeds again.
     */
    private boolean observing;

    private final TUIRoomObserver observer = new TUIRoomObserver() {
        @Override
        public void onSeatListChanged(List<TUIRoomDefine.SeatInfo> seatList) {
            updateSeats(seatList);
        }

        @Override
        public void onRemoteUserEnterRoom(String roomId, TUIRoomDefine.UserInfo userInfo) {
            // putMember stores the user in userMap, and that same object is posted as the entering
            // user.
            userState.enterUserInfo.setValue(putMember(userInfo));
            broadcast("ACTION_BROADCAST_ROOM_USER_ENTER", userInfo.userId);
        }

        @Override
        public void onRemoteUserLeaveRoom(String roomId, TUIRoomDefine.UserInfo userInfo) {
            // userMap is keyed by user id, so this removes the entry putMember added.
            userState.userMap.remove(userInfo.userId);
            broadcast("ACTION_BROADCAST_ROOM_USER_LEAVE", userInfo.userId);
        }

        @Override
        public void onUserAudioStateChanged(String userId, boolean hasAudio) {
            UserState.UserInfo user = userState.userMap.get(userId);
            if (user != null) user.hasAudioStream = hasAudio;
            // Every user's change is posted as (userId, hasAudio); only the signed-in user's
            // change also sets isMicrophoneAudio.
            mediaState.micLiveData.setValue(new Pair<>(userId, hasAudio));
            if (userId.equals(AppStore.getUserId())) mediaState.isMicrophoneAudio.setValue(hasAudio);
        }

        @Override
        public void onRequestReceived(TUIRoomDefine.Request request) {
            RoomDefine.Request received = EngineRoomKt.toRoom(request);
            if (received.requestAction == RoomDefine.RequestAction.REQUEST_TO_TAKE_SEAT) {
                // A copy is made so observers receive a new list instead of the one they already
                // hold being changed.
                List<RoomDefine.Request> requests = new ArrayList<>(seatState.receivedRequests.getValue());
                requests.add(received);
                seatState.receivedRequests.setValue(requests);
            }
            // Every request is broadcast as JSON, whatever its action; only take-seat requests are
            // also queued.
            broadcast("ACTION_BROADCAST_ON_REQUEST_RECEIVED", new Gson().toJson(received));
        }

        @Override
        public void onRequestCancelled(String requestId, String userId) {
            removeRequest(requestId);
            // A cancelled request is posted as an invitation with cancelled set, after it has been
            // dropped from the queue.
            SeatState.SeatInvitation invitation = new SeatState.SeatInvitation();
            invitation.requestId = requestId;
            invitation.inviterId = userId;
            invitation.cancelled = true;
            seatState.receivedSeatInvitation.setValue(invitation);
        }

        @Override
        public void onSeatModeChanged(TUIRoomDefine.SeatMode seatMode) {
            // Needs RoomDefine.SeatMode to name every engine seat mode.
            seatState.seatMode.setValue(RoomDefine.SeatMode.valueOf(seatMode.name()));
        }
    };

    public VoiceRoomManager(int channel) {
        this.channel = channel;
        // The signed-in user's id is set before any room exists.
        userState.selfInfo.userId = AppStore.getUserId();
        // EngineRoom takes this manager to read roles and seats when checking admin rights.
        voiceRoom = new EngineRoom(this);
    }

    public int getChannel() {
        return channel;
    }

    public MediaState getMediaState() {
        return mediaState;
    }

    public RoomState getRoomState() {
        return roomState;
    }

    public SeatState getSeatState() {
        return seatState;
    }

    public UserState getUserState() {
        return userState;
    }

    public RoomManager getRoomManager() {
        return roomManager;
    }

    public SeatManager getSeatManager() {
        return seatManager;
    }

    public UserManager getUserManager() {
        return userManager;
    }

    public IVoiceRoom getVoiceRoom() {
        return voiceRoom;
    }

    public Function2<String, String, Unit> getMethodStreamChannel() {
        return methodStreamChannel;
    }

    public void setMethodStreamChannel(Function2<String, String, Unit> channel) {
        methodStreamChannel = channel;
    }

    public void setRoomId(String roomId) {
        roomState.roomId = roomId;
        ((BaseVoiceRoom) voiceRoom).setRoomId(roomId);
        // An empty id counts as leaving the room, so this manager is removed from
        // VoiceChatManager.
        if (roomId.isEmpty()) VoiceChatManager.leave(this);
        else VoiceChatManager.enter(this);
    }

    public void setPartyId(long partyId) {
        roomState.partyId = partyId;
    }

    /** The room as its party describes it (name, owner), for entering it. */
    public void bindRoomInfo(RoomDefine.RoomInfo info) {
        roomInfo = info;
        // Only ownerId goes into the room state here; the room id is set by setRoomId.
        roomState.ownerId = info.ownerId;
        ((BaseVoiceRoom) voiceRoom).bindRoomInfo(info);
    }

    public RoomDefine.RoomInfo getRoomInfo() {
        return roomInfo;
    }

    /**
     * Logs the user in to the engine, opens the party's room there when it is not open yet
     * (with the party's owner and seats) and enters it; its events are taken from then on.
     */
    public void enterRoom(String roomId, RoomDefine.GetRoomInfoCallback callback) {
        UserInfo user = UserInfo.getInstance();
        TUIRoomEngine.login(BaseApplication.context, AppState.appId(), user.getUserId(), user.getUserSig(), new TUIRoomDefine.ActionCallback() {
            @Override
            public void onSuccess() {
                TUIRoomEngine engine = TUIRoomEngine.sharedInstance();
                engine.setSelfInfo(user.getName(), user.getAvatar());
                TUIRoomDefine.RoomInfo info = new TUIRoomDefine.RoomInfo();
                info.roomId = roomId;
                // roomInfo is null when bindRoomInfo was not called; the room is then created with
                // an empty name and owner.
                info.name = roomInfo == null ? "" : roomInfo.name;
                info.ownerId = roomInfo == null ? "" : roomInfo.ownerId;
                info.maxSeatCount = SEAT_COUNT;
                engine.createRoom(info, new TUIRoomDefine.ActionCallback() {
                    @Override
                    public void onSuccess() {
                        engine.enterRoom(roomId, new TUIRoomDefine.GetValueCallback<TUIRoomDefine.RoomInfo>() {
                            @Override
                            public void onSuccess(TUIRoomDefine.RoomInfo value) {
                                // Added only after the engine has entered, so events from before
                                // entering are not taken.
                                if (!observing) engine.addObserver(observer);
                                observing = true;
                                RoomDefine.RoomInfo entered = new RoomDefine.RoomInfo();
                                entered.roomId = value.roomId;
                                entered.name = value.name;
                                entered.ownerId = value.ownerId;
                                // Needs RoomDefine.SeatMode to name the engine's seat mode.
                                entered.seatMode = RoomDefine.SeatMode.valueOf(value.seatMode.name());
                                callback.onSuccess(entered);
                            }

                            @Override
                            public void onError(TUICommonDefine.Error error, String message) {
                                callback.onError(RoomErrorsKt.toRoomError(error), message);
                            }
                        });
                    }

                    @Override
                    public void onError(TUICommonDefine.Error error, String message) {
                        // Example: a user joining a party whose room already exists gets
                        // ROOM_ID_OCCUPIED from createRoom; calling onSuccess goes on to enterRoom
                        // just as if it had been created.
                        if (error == TUICommonDefine.Error.ROOM_ID_OCCUPIED) {
                            onSuccess();
                            return;
                        }
                        callback.onError(RoomErrorsKt.toRoomError(error), message);
                    }
                });
            }

            @Override
            public void onError(TUICommonDefine.Error error, String message) {
                // Any login error becomes NOT_LOGGED_IN with an empty message, so
                // ErrorLocalized.onError shows its own text for that error.
                callback.onError(CommonDefine.Error.NOT_LOGGED_IN, "");
            }
        });
    }

    /** An application was answered or withdrawn: no longer waiting. */
    public void removeRequest(String requestId) {
        List<RoomDefine.Request> requests = new ArrayList<>(seatState.receivedRequests.getValue());
        // Walking backwards keeps the remaining indexes valid while removing, so every entry with
        // this id goes.
        for (int i = requests.size() - 1; i >= 0; i--) {
            if (requests.get(i).requestId.equals(requestId)) requests.remove(i);
        }
        seatState.receivedRequests.setValue(requests);
    }

    /** Loads the seats from the engine into the seat state. */
    void loadSeats() {
        TUIRoomEngine.sharedInstance().getSeatList(new TUIRoomDefine.GetValueCallback<List<TUIRoomDefine.SeatInfo>>() {
            @Override
            public void onSuccess(List<TUIRoomDefine.SeatInfo> value) {
                updateSeats(value);
            }

            @Override
            public void onError(TUICommonDefine.Error error, String message) {
            }
        });
    }

    /** A member of the engine room as the user state keeps them. */
    UserState.UserInfo putMember(TUIRoomDefine.UserInfo member) {
        UserState.UserInfo user = new UserState.UserInfo();
        user.userId = member.userId;
        user.name = member.userName;
        user.avatarUrl = member.avatarUrl;
        user.hasAudioStream = member.hasAudioStream;
        user.role.setValue(RoomDefine.Role.valueOf(member.userRole.name()));
        userState.userMap.put(member.userId, user);
        return user;
    }

    /**
     * The seats as the engine has them now. The seat objects stay the same ones (screens observe
     * them); a user who sat down is marked new, and the user's own change of seat is broadcast.
     */
    private void updateSeats(List<TUIRoomDefine.SeatInfo> seats) {
        List<SeatState.SeatInfo> list = seatState.seatList.getValue();
        // Example: on the first load, or when 9 seats were kept and the engine now returns 8, new
        // seat objects are built in the engine's order; otherwise the existing objects are updated
        // in place so observers of their LiveData stay attached.
        if (list == null || list.size() != seats.size()) {
            list = new ArrayList<>();
            for (TUIRoomDefine.SeatInfo seat : seats) {
                SeatState.SeatInfo info = new SeatState.SeatInfo();
                info.index = seat.index;
                list.add(info);
            }
        }
        // Taken before the update so the check after it can tell sitting down from leaving.
        boolean wasSeated = seatManager.isSelfInSeat();
        for (int i = 0; i < seats.size(); i++) {
            TUIRoomDefine.SeatInfo seat = seats.get(i);
            // Position i in the engine's list is paired with position i in the kept list, so the
            // engine's order must stay the same between calls.
            SeatState.SeatInfo info = list.get(i);
            // Compared before overwriting: a user is marked new only when the seat held someone
            // else or no one, so an unchanged occupant is not marked again; entries are never
            // removed here.
            if (!seat.userId.isEmpty() && !seat.userId.equals(info.getUserId())) seatState.newOnSeatInfoMap.put(seat.userId, true);
            info.userId.setValue(seat.userId);
            info.name.setValue(seat.userName);
            info.avatarUrl.setValue(seat.avatarUrl);
            info.isLocked.setValue(seat.isLocked);
            info.isAudioLocked.setValue(seat.isAudioLocked);
        }
        // setValue with the same list object still notifies seatList's observers.
        seatState.seatList.setValue(list);
        boolean seated = seatManager.isSelfInSeat();
        if (seated && !wasSeated) broadcast("ACTION_BROADCAST_ROOM_TAKE_SEAT", AppStore.getUserId());
        if (!seated && wasSeated) {
            // Once off seat, the user's microphone is shown as off.
            mediaState.isMicrophoneAudio.setValue(false);
            broadcast("ACTION_BROADCAST_ROOM_LEAVE_SEAT", AppStore.getUserId());
        }
        // Sent on every update, whether or not any seat changed.
        broadcast("ACTION_BROADCAST_ROOM_UPDATE_SEAT", roomState.roomId);
    }

    static void broadcast(String action, String param) {
        // The parameter always travels under the "extra_common_params" extra.
        LocalBroadcastManager.getInstance(BaseApplication.context)
                .sendBroadcast(new Intent(BROADCAST + action).putExtra("extra_common_params", param));
    }

    /** The room is done with on this screen: its events are no longer taken. */
    public void destroy() {
        VoiceChatManager.leave(this);
        if (observing) TUIRoomEngine.sharedInstance().removeObserver(observer);
        observing = false;
        // Clearing the channel stops room messages reaching a screen that is gone.
        methodStreamChannel = null;
        voiceRoom.destroy();
    }
}
