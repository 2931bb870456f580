// Stand-in for the event observer of Tencent's room engine (TUIRoomEngine, not served): what the
// engine stand-in tells about the entered room, on the main thread.
package com.tencent.cloud.tuikit.engine.room;

import java.util.List;

public abstract class TUIRoomObserver {
    /** The seats changed: all of them as they are now. */
    public void onSeatListChanged(List<TUIRoomDefine.SeatInfo> seatList) {
    }

    public void onRemoteUserEnterRoom(String roomId, TUIRoomDefine.UserInfo userInfo) {
    }

    public void onRemoteUserLeaveRoom(String roomId, TUIRoomDefine.UserInfo userInfo) {
    }

    /** A member's microphone started or stopped sending. */
    public void onUserAudioStateChanged(String userId, boolean hasAudio) {
    }

    /** A request meant for this user: an application to a seat (owner, managers) or an invitation. */
    public void onRequestReceived(TUIRoomDefine.Request request) {
    }

    public void onRequestCancelled(String requestId, String userId) {
    }

    public void onSeatModeChanged(TUIRoomDefine.SeatMode seatMode) {
    }
}
