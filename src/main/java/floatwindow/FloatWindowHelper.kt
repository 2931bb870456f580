package floatwindow

import android.app.Activity
import android.content.Context
import android.content.Intent
import com.tencent.liteav.showlive.model.services.room.bean.RoomInfo
import com.zy.gamapp.ui.live.ShowLiveAudienceActivity

/** Keeps a live room in the app's floating window; a tap on the window goes back into the room. */
object FloatWindowHelper {

    /** Shows the room in the floating window over [activity] and the screens after it. */
    @JvmStatic
    fun show(activity: Activity, roomInfo: RoomInfo) {
        FloatWindowManager.setRoomInfo(roomInfo)
            .setClickCallbacks({ view -> openRoom(view.context, roomInfo) })
            .attach(activity)
    }

    /** Opens the room's screen with the extras it reads, marked as coming from the floating window. */
    private fun openRoom(context: Context, roomInfo: RoomInfo) {
        val intent = Intent(context, ShowLiveAudienceActivity::class.java)
            .putExtra("group_id", roomInfo.roomId?.toIntOrNull() ?: 0)
            .putExtra("pusher_id", roomInfo.ownerId)
            .putExtra("pusher_avatar", roomInfo.ownerAvatar)
            .putExtra("play_url", roomInfo.streamUrl)
            .putExtra("room_title", roomInfo.roomName)
            .putExtra("live_id", roomInfo.liveId)
            .putExtra("is_float", true)
        if (context !is Activity) intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        context.startActivity(intent)
    }
}
