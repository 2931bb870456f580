/*
 * Adds one list of rooms to the shared BaseResponse. Every field of each LiveRooms entry, ids
 * included, is nullable text that starts as null.
 */
package com.zy.gamapp.model.responseBean

import com.zy.gamapp.network.model.responseBean.BaseResponse

/** A page of live rooms. */
class LiveRoomResponse : BaseResponse<LiveRoomResponse>() {
    var liveRecordList: List<LiveRooms>? = null

    class LiveRooms {
        var id: String? = null
        var userId: String? = null
        var nickName: String? = null
        var livePlayUrl: String? = null
        var headImgUrl: String? = null
    }
}
