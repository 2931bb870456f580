package com.zy.gamapp.ui.voiceroom.bean

/** The user's own voice rooms (voice 202): userVoiceRoom.items. */
class MyRoomListResponse {
    var userVoiceRoom: MyRoomList? = null
}

class MyRoomList {
    var items: List<MyRoomItem>? = null
}

/**
 * One of the user's rooms: its number, title and cover; isProcessing while a party runs in it,
 * partyStatus that party's state.
 */
class MyRoomItem {
    var partyNo: Long = 0
    var roomId: String? = null
    var partyTitle: String? = null
    var partyAvatar: String? = null
    var isProcessing: Boolean = false
    var partyStatus: Int = 0
}
