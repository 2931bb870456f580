package com.zy.gamapp.family

import java.io.Serializable

/** One member of a family: its place in the family (owner first) and its grade there. */
class FamilyMemberListItem : Serializable {
    private var inFamilyPosition: Int = 0
    private var grade: Int = 0

    fun getInFamilyPosition(): Int = inFamilyPosition

    fun getGrade(): Int = grade
}
