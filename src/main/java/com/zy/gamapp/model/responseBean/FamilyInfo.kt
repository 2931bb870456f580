package com.zy.gamapp.model.responseBean

/**
 * A family recommended among the home users: its card, and what speaks for it to this user — the
 * share (0..1) of its members from the user's province, and of members of the other gender.
 */
class FamilyInfo {
    var familyName: String? = null
    var coverImage: String? = null
    var declaration: String? = null
    var memberNum: Int = 0
    var samePorvMemberPercent: Double = 0.0
    var province: String? = null
    var diffGenderPercent: Double = 0.0
}
