package com.zy.gamapp.family

/** The signed-in user's own family (none when the user is in no family) and its members. */
class MyFamilyWrap {
    var myFamily: Family? = null
    var familyMembers: List<FamilyMemberListItem>? = null
    /** When this copy was fetched or read from the cache (SystemClock.elapsedRealtime). */
    var lastFetchTimestamp: Long = 0

    val family: Family? get() = myFamily

    fun toFamilyWrap(): FamilyWrap = FamilyWrap(myFamily, familyMembers)
}
