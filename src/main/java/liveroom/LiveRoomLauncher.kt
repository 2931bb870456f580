package liveroom

import android.app.Activity
import com.tencent.liteav.showlive.model.services.room.bean.RoomInfo
import com.zentetec.trtc.talk.room.manager.VoiceRoomManager
import floatwindow.PartyFloatWindow

/** Keeps a party the user minimised going: it stays entered and shows as a bubble over [activity]. */
object LiveRoomLauncher {
    @JvmStatic
    fun enterRoom(activity: Activity?, roomInfo: RoomInfo, manager: VoiceRoomManager?) {
        activity ?: return
        val roomManager = manager ?: VoiceRoomManager(roomInfo.channel).apply {
            setRoomId(roomInfo.roomId.orEmpty())
            setPartyId(roomInfo.liveId?.toLongOrNull() ?: 0L)
            seatManager.getSeatListV2()
        }
        PartyFloatWindow.show(activity, roomInfo, roomManager)
    }
}
