package com.zy.gamapp.family

/** A family's members; atAllTotal/atAllCount: the "@ everyone" a day allows and those used today. */
class FamilyMembers {
    var members: List<FamilyMemberListItem> = emptyList()
    var atAllTotal: Int = 0
    var atAllCount: Int = 0
}
