package com.tencent.liteav.showlive.model.services.room.bean;

import java.util.Objects;

/**
 * One live room as the room list shows it: the IM group of the room (roomId), its title, the
 * anchor, the cover and the stream to play. Two entries are the same room when their room ids
 * match.
 */
public class RoomInfo {
    public String roomId;
    public String roomName;
    public String ownerId;
    public String ownerName;
    public String ownerAvatar;
    public String coverUrl;
    public String streamUrl;
    public String liveId;
    /** A minimised party's media engine (0 TRTC, 1 Zego) and when its user began watching it. */
    public int channel;
    public long startWatchTime;

    public RoomInfo() {
    }

    public RoomInfo(String roomId, String roomName, String ownerId, String ownerName) {
        this.roomId = roomId;
        this.roomName = roomName;
        this.ownerId = ownerId;
        this.ownerName = ownerName;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof RoomInfo)) return false;
        return Objects.equals(roomId, ((RoomInfo) o).roomId);
    }

    @Override
    public int hashCode() {
        return Objects.hashCode(roomId);
    }
}
