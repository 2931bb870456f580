package com.zentetec.trtc.talk.room.state;

import androidx.lifecycle.MutableLiveData;

import com.zentetec.trtc.talk.room.bean.OnlineUsersMeta;
import com.zentetec.trtc.talk.room.bean.PartyValueMeta;
import com.zentetec.trtc.talk.room.bean.Relation;
import com.zentetec.trtc.talk.room.common.RoomDefine;

import java.util.Collections;
import java.util.List;
import java.util.Map;

/** The entered room: its ids, its owner, its hosts, how it looks and whether the party is on. */
public class RoomState {
    public enum LiveStatus { NONE, PLAYING, FINISHED, DASHBOARD }

    public String roomId = "";
    public long partyId;
    public String ownerId = "";
    /** The owner as the engine knows them. */
    public final RoomDefine.UserInfo ownerInfo = new RoomDefine.UserInfo();
    public final MutableLiveData<LiveStatus> liveStatus = new MutableLiveData<>(LiveStatus.NONE);
    /** The room's managers metadata: the user ids of its appointed hosts. */
    public final MutableLiveData<List<String>> roomManagerMeta = new MutableLiveData<>(Collections.emptyList());
    public final MutableLiveData<String> roomName = new MutableLiveData<>();
    public final MutableLiveData<String> coverURL = new MutableLiveData<>();
    public final MutableLiveData<String> backgroundURL = new MutableLiveData<>();
    public final MutableLiveData<PartyValueMeta> partyValueMeta = new MutableLiveData<>();
    public final MutableLiveData<OnlineUsersMeta> onLineUsersMeta = new MutableLiveData<>();
    /** The relation cards between seated users, by user id. */
    public final MutableLiveData<Map<String, Relation>> userRelationMap = new MutableLiveData<>();
}
