package com.zy.gamapp.model

/** How a home top entry is laid out (its extra JSON): sizes in dp, text sizes in sp, colours, point names. */
class HomeItemBean(
    val width: Int = 0,
    val height: Int = 0,
    val iconWidth: Int = 0,
    val iconHeight: Int = 0,
    val mainTextSize: Float? = null,
    val mainColor: String? = null,
    val subTextSize: Float? = null,
    val subColor: String? = null,
    val showEventName: String? = null,
    val clickEventName: String? = null,
)
