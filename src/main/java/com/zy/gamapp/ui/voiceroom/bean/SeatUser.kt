/*
 * Seat entry whose equality and hash depend on userId alone, so differing nickName, index or
 * isSelect still count as duplicates.
 */
package com.zy.gamapp.ui.voiceroom.bean

import java.util.Objects

data class SeatUser (
    var userId: String?,
    var nickName: String?,
    var headImgUrl: String?,
    var index: Int?,
    var isSelect: Boolean){

    override fun equals(obj: Any?): Boolean {
        if (this === obj) {
            return true
        }
        // Two seats whose userId is null both compare equal here.
        if (obj is SeatUser) {
            return obj.userId == this.userId
        }
        return false
    }

    override fun hashCode(): Int {
        return Objects.hash(this.userId)
    }
}
