package com.zy.gamapp.ui.live.bean

/** A friend that a room can be shared to: their user id, name, avatars and whether picked. */
class ShareFriendBean(val userId: String, val name: String?, val iconUrlList: List<Any>?, var isSelect: Boolean)

/** One share target of the share sheet: its icon, name and tag. */
class ShareMenu(val resourceId: Int, val name: String, val tag: String)
