package com.zy.gamapp.family

import com.tencent.qcloud.tim.uikit.modules.bean.UserBase
import java.io.Serializable

/** One member of a family: who, their post (Family.isDeputy …), whether muted, their rank. */
class FamilyMemberListItem : Serializable {
    var userId: String = ""
    var userBase: UserBase = UserBase()
    var positionLevel: Int = 999
    var muteStatus: Boolean = false
    /** Ticked in the member picker (MultipleSelectMemberFragment). */
    var isSelected: Boolean = false
    /** "all": the picker's entry for every member at once (@ everyone). */
    var type: String? = null
    private var inFamilyPosition: Int = 0
    private var grade: Int = 0

    fun getInFamilyPosition(): Int = inFamilyPosition

    fun getGrade(): Int = grade
}
