package com.zentetec.trtc.talk.room.state;

import androidx.lifecycle.MutableLiveData;

import com.zentetec.trtc.talk.room.common.RoomDefine;

import java.util.ArrayList;
import java.util.List;

/** The room's seats (seat 0 is the host's) and how they are taken. */
public class SeatState {
    public static class SeatInfo {
        public int index;
        /** Who sits here; blank for a free seat. */
        public final MutableLiveData<String> userId = new MutableLiveData<>("");

        public String getUserId() {
            String id = userId.getValue();
            return id == null ? "" : id;
        }
    }

    public final MutableLiveData<List<SeatInfo>> seatList = new MutableLiveData<>(new ArrayList<>());
    public final MutableLiveData<RoomDefine.SeatMode> seatMode = new MutableLiveData<>(RoomDefine.SeatMode.FREE_TO_TAKE);
}
