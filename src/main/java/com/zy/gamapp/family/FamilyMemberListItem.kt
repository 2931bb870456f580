package com.zy.gamapp.family

import com.tencent.qcloud.tim.uikit.modules.bean.UserBase
import java.io.Serializable

/**
 * One member of a family: who, their post (Family.isDeputy …), whether muted, their rank. The
 * member picker builds a chat square's members with the whole constructor
 * (MultipleSelectMemberFragment.createMemberListItem); the row's values that no screen reads
 * (contribution, levels, remark, online) are taken and not kept.
 */
class FamilyMemberListItem(
    /** "all": the picker's entry for every member at once (@ everyone). */
    var type: String? = null,
    var positionLevel: Int = 999,
    private var grade: Int = 0,
    var createDate: Long = 0,
    contribution: Int = 0,
    var familyId: Int = 0,
    var familyName: String = "",
    private var inFamilyPosition: Int = 0,
    var muteStatus: Boolean = false,
    online: Boolean = false,
    level: Int = 0,
    remark: String = "",
    weekContribution: Int = 0,
    monthContribution: Int = 0,
    totalContribution: Int = 0,
    charmLevel: Int = 0,
    wealthLevel: Int = 0,
    var userBase: UserBase = UserBase(),
    var userId: String = "",
    /** Ticked in the member picker (MultipleSelectMemberFragment). */
    var isSelected: Boolean = false,
    /** The member hides themself (a mystery member). */
    var isMystery: Boolean = false
) : Serializable {
    fun getInFamilyPosition(): Int = inFamilyPosition

    fun getGrade(): Int = grade
}
