package com.zentetec.trtc.talk.room.manager;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.google.gson.reflect.TypeToken;
import com.zentetec.trtc.talk.room.api.IVoiceRoom;
import com.zentetec.trtc.talk.room.bean.OnlineUsersMeta;
import com.zentetec.trtc.talk.room.bean.PartyValueMeta;
import com.zentetec.trtc.talk.room.common.RoomDefine;
import com.zentetec.trtc.talk.room.state.RoomState;
import com.zentetec.trtc.talk.room.state.SeatState;
import com.zentetec.trtc.talk.room.system.AppStore;
import com.zentetec.trtc.talk.room.vm.RoomRepo;

import java.util.List;

import kotlin.Unit;

/** Answers who the signed-in user is in the room (its owner, a host, the host on seat 0) and keeps the room's state. */
public class RoomManager {
    private final VoiceRoomManager manager;
    private final RoomRepo repo = new RoomRepo();

    RoomManager(VoiceRoomManager manager) {
        this.manager = manager;
    }

    public RoomState getRoomState() {
        return manager.getRoomState();
    }

    public IVoiceRoom getVoiceRoom() {
        return manager.getVoiceRoom();
    }

    public String getOwnerId() {
        return getRoomState().ownerId;
    }

    public boolean isOwner(String userId) {
        return !userId.isEmpty() && userId.equals(getOwnerId());
    }

    public boolean isOwner() {
        return isOwner(AppStore.getUserId());
    }

    public boolean isHost(String userId) {
        List<String> hosts = getRoomState().roomManagerMeta.getValue();
        return hosts != null && hosts.contains(userId);
    }

    public boolean isHost() {
        return isHost(AppStore.getUserId());
    }

    /** The signed-in user is a host and sits on seat 0. */
    public boolean isHostOnZeroSeat() {
        String self = AppStore.getUserId();
        if (!isHost(self)) return false;
        List<SeatState.SeatInfo> seats = manager.getSeatState().seatList.getValue();
        if (seats == null) return false;
        for (SeatState.SeatInfo seat : seats) {
            if (seat.index == 0) return self.equals(seat.getUserId());
        }
        return false;
    }

    /** The room as the engine entered it: its id, owner and name. */
    public void updateRoomState(RoomDefine.RoomInfo info) {
        RoomState state = getRoomState();
        state.roomId = info.roomId;
        state.ownerId = info.ownerId;
        state.ownerInfo.userId = info.ownerId;
        state.roomName.postValue(info.name);
    }

    /** The room's name and cover as its party holds them now. */
    public void getLiveInfo(String roomId) {
        RoomDefine.RoomInfo info = manager.getRoomInfo();
        if (info != null && info.roomId.equals(roomId)) getRoomState().roomName.postValue(info.name);
    }

    public void updateLiveStatus(RoomState.LiveStatus status) {
        getRoomState().liveStatus.postValue(status);
    }

    /**
     * Loads the room's metadata that its server keeps (voice 309, key "roomMeta"): the hosts, the
     * party value with each seated user's score, and the online users.
     */
    public void getRoomMeta() {
        repo.roomMeta(getRoomState().partyId, data -> {
            if (data != null) {
                Gson gson = new Gson();
                JsonObject meta = gson.fromJson(data, JsonObject.class);
                RoomState state = getRoomState();
                if (meta.has("managers")) {
                    state.roomManagerMeta.setValue(gson.fromJson(meta.get("managers"), new TypeToken<List<String>>() {}.getType()));
                }
                state.partyValueMeta.setValue(gson.fromJson(meta, PartyValueMeta.class));
                state.onLineUsersMeta.setValue(gson.fromJson(meta, OnlineUsersMeta.class));
            }
            return Unit.INSTANCE;
        });
    }
}
