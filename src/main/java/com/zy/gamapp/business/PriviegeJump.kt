package com.zy.gamapp.business

/** The messages page's daily task entry: its animation and where a tap leads. */
class PriviegeJump {
    var iconUrl: String? = null
    var jumpType: Int = 0
    var taskId0: String? = null
    var jumpUrl: String? = null
}
