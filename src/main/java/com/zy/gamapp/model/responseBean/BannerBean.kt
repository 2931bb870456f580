package com.zy.gamapp.model.responseBean

/** One banner: its picture, title and where a tap leads (a dialog key, a web address or a screen). */
class BannerBean {
    var title: String? = null
    var coverImageUrl: String? = null
    var redirectUrl: String? = null
    var giftInteractState: Int? = null

    /** A picture of the app shown when the banner has no cover address. */
    @JvmField
    var imageRes: Int = 0
}
