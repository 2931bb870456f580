package com.zy.gamapp.family

/**
 * The family recommended to a user who was put out of one (kickFamilyName), with what makes it
 * worth joining: its cashbox, how many members share the user's province, who was active today.
 */
class FamilyRecommendNew {
    var recommendFamily: RecommendFamily? = null

    class RecommendFamily {
        var kickFamilyName: String? = null
        var family: Family? = null
        var availableDiamond: Int = 0
        var familyCashbox: FamilyCashbox? = null
        /** The share (0..1) of the members from the user's province. */
        var samePorvMemberPercent: Double = 0.0
        var province: String = ""
        var todayActiveNum: Int = 0
    }

    class FamilyCashbox {
        var amount: Int = 0
    }
}
