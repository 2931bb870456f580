package com.zy.gamapp.ui.voiceroom.bean

/** A page of voice parties (party list, recent parties, search). */
class VoicePartyResponse {
    var voicePartyInfos: List<VoicePartyList>? = null
}

/** One voice party of a list. */
class VoicePartyList {
    var id: Long = 0
    var roomId: String? = null
    var partyTitle: String? = null
    var partyAvatar: String? = null
    var audienceCount: Int = 0
    var onMicCount: Int = 0
    var micCount: Int = 0
    /** The user id of the party's owner. */
    var partyOwner: Long = 0
}
