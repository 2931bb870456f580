package com.zy.gamapp.family

/** A page of a family's members. */
class FamilyMembers {
    var familyMembers: List<FamilyMemberListItem>? = null
}
