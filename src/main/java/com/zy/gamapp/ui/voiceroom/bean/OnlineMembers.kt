/*
 * Holds a room's voice member list alongside a separate audience count.
 */
package com.zy.gamapp.ui.voiceroom.bean

import java.util.ArrayList

data class OnlineMembers(
    val voiceMemberList: ArrayList<AudienceInfo>,
    val audienceCount: Int
)
