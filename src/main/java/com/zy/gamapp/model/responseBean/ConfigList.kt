/*
 * Mutable config entry; numeric fields default to 0, title and staticImgUrl to null.
 */
package com.zy.gamapp.model.responseBean

class ConfigList {
    var title: String? = null
    var createTime: Long = 0
    var updateTime: Long = 0
    var seq = 0
    var state = 0
    var quartz = 0
    var diamond = 0
    var id = 0
    var type = 0
    var staticImgUrl: String? = null
}
