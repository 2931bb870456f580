/*
 * Stores a diamond amount and classifies the foreground activity into a room-type string. The
 * amount is shared mutable state: parseRequiredDiamond or setRequiredDiamond writes it, and
 * consumeRequiredDiamond hands it out once and clears it. A second consume before the next set
 * therefore returns 0. getRoomType reads only the current top activity and keeps no state.
 */
package app.chat

import com.blankj.utilcode.util.ActivityUtils
import com.zy.gamapp.ui.chat.chat.ChatActivity
import com.zy.gamapp.ui.chat.chat.ChatSquareActivity
import com.zy.gamapp.ui.chat.chat.GroupChatActivity
import com.zy.gamapp.ui.chat.videocall.TCVideoCallActivity
import com.zy.gamapp.ui.live.ShowLiveAnchorActivity
import com.zy.gamapp.ui.live.ShowLiveAudienceActivity
import com.zy.gamapp.ui.voiceroom.TalkLiveRoomActivity
import com.zy.gamlib.base.utils.LogUtil

object ChatRoomType {
    const val CHAT_TYPE = "CHAT"
    const val FAMILY_TYPE = "FAMILY"
    const val LIVE_TYPE = "LIVE"
    const val VOICE_TYPE = "VOICE"
    const val OTHER_TYPE = "OTHER"
    /**
     * As a JvmField this is a plain static field for Java callers, so writes made through it skip
     * the logging in setRequiredDiamond.
     */
    @JvmField
    var requiredDiamond: Int = 0

    /**
     * 获取所需钻石数量，并重置为 0
     */
    fun consumeRequiredDiamond(): Int {
        val diamond = requiredDiamond
        requiredDiamond = 0
        return diamond
    }

    fun setRequiredDiamond(value: Int) {
        LogUtil.log("RechargeParameters","requiredDiamond: $value")
        requiredDiamond = value
    }

    /**
     * Uses the second hyphen-separated segment, so "a-50-x" stores 50. Null, no hyphen, "abc-"
     * (empty second segment) or a non-integer leaves the stored value unchanged.
     */
    fun parseRequiredDiamond(value: String?) {
        value
            ?.takeIf { it.contains("-") }
            ?.split("-")
            ?.getOrNull(1)
            ?.toIntOrNull()
            ?.let { setRequiredDiamond(it) }
    }


    /**
     * 获取当前聊天类型
     */
    fun getRoomType(): String {
        // The first matching branch wins, and each check fetches the top activity again. A null
        // top activity fails every is-check and gives OTHER_TYPE.
        return when {
            ActivityUtils.getTopActivity() is GroupChatActivity ||
            ActivityUtils.getTopActivity() is ChatSquareActivity -> FAMILY_TYPE
            ActivityUtils.getTopActivity() is ChatActivity ||
            ActivityUtils.getTopActivity() is TCVideoCallActivity -> CHAT_TYPE
            ActivityUtils.getTopActivity() is ShowLiveAnchorActivity ||
            ActivityUtils.getTopActivity() is ShowLiveAudienceActivity -> LIVE_TYPE
            ActivityUtils.getTopActivity() is TalkLiveRoomActivity -> VOICE_TYPE
            else -> OTHER_TYPE
        }
    }
    
}
