package com.zy.gamapp.ui.voiceroom.bean

import com.zentetec.trtc.talk.room.common.RoomDefine
import java.io.Serializable

/**
 * A voice party as the server answers it on create, enter, info and end: its ids, owner and
 * title, its look (avatar, background, announcement; the owner also sees what is under review),
 * its family, whether the user follows its owner, and its engine channel and play type.
 */
class VoiceRoomInfo : Serializable {
    var id: Long = 0
    var roomId: String = ""
    var partyTitle: String = ""
    var partyAvatar: String = ""
    var partyTip: String? = null
    var partyBg: String? = null
    var auditingTitle: String = ""
    var auditingAvatar: String = ""
    var auditingTip: String? = null
    /** A note on the owner's change under review, shown once. */
    var auditToast: String? = null
    var partyNo: String = ""
    /** The owner's fancy number, shown instead of the party number. */
    var niceNo: String = ""
    var partyOwner: Long = 0
    var familyId: Int = 0
    var familyName: String? = null
    var isLike: Boolean = false
    /** 0 public, 1 family only. */
    var partyVisible: Int = 0
    /** The media engine: 0 TRTC, 1 Zego. */
    var partyChannel: Int = 0
    /** 0 a normal party, 1 the mythical room game, 100 its owner has left. */
    var partyPlayType: Int = 0
    var xianShouRoundInfo: XianShouRoundInfo? = null
    var dressUpUrl: String? = null
    /** The user ended it as its anchor (set by the room, for the end page). */
    var isAnchor: Boolean = false
    /** The party's value when it ended, and how long it ran (seconds). */
    var partyValue: Long = 0
    var duration: Long = 0
}

/** The party's room as the room engine enters it. */
fun VoiceRoomInfo.toRoomInfo() = RoomDefine.RoomInfo().also {
    it.roomId = roomId
    it.name = partyTitle
    it.ownerId = partyOwner.toString()
}
