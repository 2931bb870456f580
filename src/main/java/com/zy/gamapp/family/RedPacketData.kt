package com.zy.gamapp.family

/**
 * A red packet as its status call answers it: who sent it, its words and cover, and where this
 * user stands with it ([status]: [CAN_OPEN], [OPENED], [NONE_LEFT] or [EXPIRED]; [amount] is what
 * this user got once opened).
 */
data class CheckRedPacketStatusResult(
    val id: Int = 0,
    val status: Int = 0,
    val amount: Int = 0,
    val senderId: Long = 0,
    val senderNickName: String = "",
    val senderAvatar: String = "",
    val words: String = "",
    val cover: String = ""
) {
    companion object {
        const val CAN_OPEN = 0
        const val OPENED = 1
        const val NONE_LEFT = 2
        const val EXPIRED = 3
    }
}

/** What opening a red packet gave this user, in diamonds. */
data class OpenRedPacket(val id: Int = 0, val amount: Int = 0)

/** A red packet's detail: its sender and words, its total and share count, and who got how much. */
data class RedpackDetail(
    val id: Int = 0,
    val senderNickName: String = "",
    val senderAvatar: String = "",
    val words: String = "",
    val amount: Int = 0,
    val totalCount: Int = 0,
    val openedCount: Int = 0,
    val openedAmount: Int = 0,
    val myAmount: Int = 0,
    val list: List<RedpackRecord> = emptyList()
)

/** One share taken from a red packet. */
data class RedpackRecord(
    val userId: Long = 0,
    val nickName: String = "",
    val avatar: String = "",
    val amount: Int = 0,
    val time: Long = 0
)

/** The red packet covers this user may dress their packets in; checked = 1 marks the one in use. */
data class CoverData(val list: List<RedPacketCover> = emptyList())

data class RedPacketCover(val id: Int = 0, val name: String = "", val imageUrl: String = "", val checked: Int = 0)

/** The diamonds this user can put into a red packet. */
data class Available(val diamond: Int = 0)
