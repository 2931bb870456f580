package com.zy.gamapp.model

/** How a home top entry is laid out (its extra JSON): sizes in dp, text sizes in sp, colours, point names. */
class HomeItemBean {
    var width: Int = 0
    var height: Int = 0
    var iconWidth: Int = 0
    var iconHeight: Int = 0
    var mainTextSize: Float? = null
    var mainColor: String? = null
    var subTextSize: Float? = null
    var subColor: String? = null
    var showEventName: String? = null
    var clickEventName: String? = null
}
