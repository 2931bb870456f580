package com.zy.gamlib.base.core

/** One dress-up item (avatar frame, card, bubble, …) worn by a user. */
class Decorate {
    var url: String? = null
    var type: Int = 0
    var fontColor: String? = null
    var name: String? = null
    var userId: String? = null
}
