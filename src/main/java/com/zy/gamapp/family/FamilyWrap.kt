package com.zy.gamapp.family

/** One family with its members, as the family detail call answers and the cache keeps it. */
data class FamilyWrap(
    var family: Family? = null,
    var familyMembers: List<FamilyMemberListItem>? = null,
) {
    /** The signed-in user's own entry among the members (null when not a member). */
    var mine: FamilyMemberListItem? = null

    fun toMyFamilyWrap(): MyFamilyWrap = MyFamilyWrap().also {
        it.myFamily = family
        it.familyMembers = familyMembers
    }
}
