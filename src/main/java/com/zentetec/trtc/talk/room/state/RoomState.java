package com.zentetec.trtc.talk.room.state;

import androidx.lifecycle.MutableLiveData;

import java.util.Collections;
import java.util.List;

/** The entered room: its ids, its owner, its hosts and whether the party is on. */
public class RoomState {
    public enum LiveStatus { NONE, PLAYING, FINISHED, DASHBOARD }

    public String roomId = "";
    public long partyId;
    public String ownerId = "";
    public final MutableLiveData<LiveStatus> liveStatus = new MutableLiveData<>(LiveStatus.NONE);
    /** The room's managers metadata: the user ids of its appointed hosts. */
    public final MutableLiveData<List<String>> roomManagerMeta = new MutableLiveData<>(Collections.emptyList());
}
