/*
 * Holds one recharge configuration and its list of bag members. Each carries a raw extra string
 * that its styleExtra getter parses into optional colors.
 */
package com.zy.gamapp.model.responseBean

import java.math.BigDecimal

data class ConfigPayData(
    var rechargeConfigId: Int? = null,
    var rechargePrice: BigDecimal? = null,
    var bgImg: String? = null,
    var buttonImg: String? = null,
    var iconImg: String? = null,
    var showBall: Int? = null,
    var endTime: Long? = null,
    var bagMembers: List<BagMemberVo>? = null,
    var toUserId: String? = null,
    /**
     * JSON style payload; parsed into [StyleExtra] (endTimeColor, floatColor) by [getStyleExtra].
     */
    var extra: String? = null
) {

    /**
     * Parsed again on each read, with no caching; a null, blank or malformed extra gives a
     * StyleExtra with both colors null.
     */
    val styleExtra: StyleExtra
        get() = parseConfigPayStyleExtra(extra)

    data class BagMemberVo(
        var name: String? = null,
        var numUnit: String? = null,
        var imgUrl: String? = null,
        var label: String? = null,
        var bg: String? = null,
        var extra: String? = null
    ) {
        // Works like the outer styleExtra, but reads nameColor and numUnitColor from this member's
        // own extra.
        val styleExtra: BagMemberStyleExtra
            get() = parseBagMemberStyleExtra(extra)
    }

    data class BagMemberStyleExtra(
        var nameColor: String? = null,
        var numUnitColor: String? = null
    )

    data class StyleExtra(
        var endTimeColor: String? = null,
        var floatColor: String? = null
    )
}
