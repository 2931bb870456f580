package com.zy.gamapp.model.responseBean

/** One banner: its picture, title and where a tap leads (a dialog key, a web address or a screen). */
class BannerBean() {
    var id: Int = 0
    var type: Int = 0
    var title: String? = null
    var coverImageUrl: String? = null
    var redirectUrl: String? = null
    var giftInteractState: Int? = null

    /** The recharge offer a "live_recharge_bag_dialog" banner (or one of type 26) opens. */
    var rechargeActConfig: RechargeResponse? = null

    /** The picture is an animated GIF. */
    var isGif: Boolean = false

    /** A picture of the app shown when the banner has no cover address. */
    @JvmField
    var imageRes: Int = 0

    /** A room's action entry shown as a banner: its icon, page and caption. */
    constructor(coverImageUrl: String?, redirectUrl: String?, title: String?) : this() {
        this.coverImageUrl = coverImageUrl
        this.redirectUrl = redirectUrl
        this.title = title
    }
}
