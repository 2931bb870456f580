package room

import com.blankj.utilcode.util.ActivityUtils
import com.zy.gamapp.family.Router
import com.zy.gamapp.ui.voiceroom.TalkLiveRoomActivity

/** What the app does when entering a party room fails. */
object RoomEntryHelper {
    /** With no party room open, the user is in no party. */
    @JvmStatic
    fun onEnterRoomFailed() {
        if (!ActivityUtils.isActivityExistsInStack(TalkLiveRoomActivity::class.java)) Router.talkLiveRoomId = null
    }
}
