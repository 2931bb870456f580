package floatwindow

import android.app.Activity
import com.tencent.liteav.showlive.model.services.room.bean.RoomInfo

/** Keeps a live room playing in the app's floating window. */
object FloatWindowHelper {

    /** Shows the room in the floating window over [activity] and the screens after it. */
    @JvmStatic
    fun show(activity: Activity, roomInfo: RoomInfo) {
        FloatWindowManager.setRoomInfo(roomInfo).attach(activity)
    }
}
