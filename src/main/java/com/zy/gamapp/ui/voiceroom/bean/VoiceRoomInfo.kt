package com.zy.gamapp.ui.voiceroom.bean

/** A voice party as the server answers it on create, enter, info and end: its ids and title. */
class VoiceRoomInfo {
    var partyId: Long = 0
    var roomId: String? = null
    var partyTitle: String? = null
}
