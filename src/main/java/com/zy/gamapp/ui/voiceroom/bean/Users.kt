package com.zy.gamapp.ui.voiceroom.bean

/** A page of a party's users (managers, black list). */
class Users {
    var users: List<AudienceInfo>? = null
}

/** A page of a party's users banned from talking. */
class UsersBanTalk

/** A room metadata entry that an admin reads: its value as text. */
class MetaData {
    var data: String? = null
}

/** One user in a party's online list; role 3 is a host, 0 an audience member. */
class AudienceInfo {
    var userId: Long = 0
    var nickName: String? = null
    var headImgUrl: String? = null
    var role: Int = 0
}
