package com.zentetec.trtc.talk.room.manager;

import com.zentetec.trtc.talk.room.api.IVoiceRoom;
import com.zentetec.trtc.talk.room.state.RoomState;
import com.zentetec.trtc.talk.room.state.SeatState;
import com.zentetec.trtc.talk.room.system.AppStore;

import java.util.List;

/** Answers who the signed-in user is in the room: its owner, a host, the host on seat 0. */
public class RoomManager {
    private final VoiceRoomManager manager;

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
}
