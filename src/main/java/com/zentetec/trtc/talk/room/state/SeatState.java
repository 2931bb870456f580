package com.zentetec.trtc.talk.room.state;

import androidx.lifecycle.MutableLiveData;

import com.zentetec.trtc.talk.room.common.RoomDefine;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/** The room's seats (seat 0 is the host's), how they are taken and the user's own link to them. */
public class SeatState {
    /** The user's microphone link: NONE off seat, LINKING on a seat. */
    public enum LinkStatus { NONE, LINKING }

    public static class SeatInfo {
        public int index;
        /** Who sits here; blank for a free seat. */
        public final MutableLiveData<String> userId = new MutableLiveData<>("");
        public final MutableLiveData<String> name = new MutableLiveData<>("");
        public final MutableLiveData<String> avatarUrl = new MutableLiveData<>("");
        public final MutableLiveData<Boolean> isLocked = new MutableLiveData<>(false);
        public final MutableLiveData<Boolean> isAudioLocked = new MutableLiveData<>(false);

        public String getUserId() {
            String id = userId.getValue();
            return id == null ? "" : id;
        }
    }

    /** An invitation to a seat that reached the user. */
    public static class SeatInvitation {
        public String requestId = "";
        public String inviterId = "";
        public boolean cancelled;
    }

    public final MutableLiveData<List<SeatInfo>> seatList = new MutableLiveData<>(new ArrayList<>());
    public final MutableLiveData<RoomDefine.SeatMode> seatMode = new MutableLiveData<>(RoomDefine.SeatMode.FREE_TO_TAKE);
    public final MutableLiveData<SeatInvitation> receivedSeatInvitation = new MutableLiveData<>();
    public final MutableLiveData<LinkStatus> linkStatus = new MutableLiveData<>(LinkStatus.NONE);
    /** Users who just sat down, until their seat has been drawn once. */
    public final Map<String, Boolean> newOnSeatInfoMap = new HashMap<>();
    /** The applications for a seat waiting for this user's answer (owner). */
    public final MutableLiveData<List<RoomDefine.Request>> receivedRequests = new MutableLiveData<>(new ArrayList<>());
}
