package com.zentetec.trtc.talk.room.manager;

import com.zentetec.trtc.talk.room.state.SeatState;
import com.zentetec.trtc.talk.room.system.AppStore;

import java.util.List;

/** Answers who sits where, loads the seats from the engine and keeps the user's own microphone link. */
public class SeatManager {
    private final VoiceRoomManager manager;
    private SeatState.LinkStatus linkStatus = SeatState.LinkStatus.NONE;

    SeatManager(VoiceRoomManager manager) {
        this.manager = manager;
    }

    private SeatState.SeatInfo seatOf(String userId) {
        List<SeatState.SeatInfo> seats = manager.getSeatState().seatList.getValue();
        if (seats == null || userId == null || userId.isEmpty()) return null;
        for (SeatState.SeatInfo seat : seats) {
            if (userId.equals(seat.getUserId())) return seat;
        }
        return null;
    }

    public boolean isOnSeat(String userId) {
        return seatOf(userId) != null;
    }

    public boolean isSelfInSeat() {
        return isOnSeat(AppStore.getUserId());
    }

    /** The signed-in user's seat, or null off seat. */
    public SeatState.SeatInfo getMySeatInfo() {
        return seatOf(AppStore.getUserId());
    }

    public boolean isOnZeroSeat(String userId) {
        SeatState.SeatInfo seat = seatOf(userId);
        return seat != null && seat.index == 0;
    }

    public boolean isOnZeroSeat() {
        return isOnZeroSeat(AppStore.getUserId());
    }

    /** Someone sits on seat 0. */
    public boolean isOnZeroSeatOccupied() {
        List<SeatState.SeatInfo> seats = manager.getSeatState().seatList.getValue();
        if (seats == null) return false;
        for (SeatState.SeatInfo seat : seats) {
            if (seat.index == 0) return !seat.getUserId().isEmpty();
        }
        return false;
    }

    /** Loads the seats from the engine into the seat state. */
    public void getSeatListV2() {
        manager.loadSeats();
    }

    public SeatState.LinkStatus getLinkStatus() {
        return linkStatus;
    }

    /** The user's link changed: kept and told to the link observers. */
    public void updateLinkState(SeatState.LinkStatus status) {
        linkStatus = status;
        manager.getSeatState().linkStatus.setValue(status);
    }

    /** The user's link changed, kept without telling its observers. */
    public void updateLinkStateSilently(SeatState.LinkStatus status) {
        linkStatus = status;
    }
}
