package com.zy.gamapp.family

import com.tencent.qcloud.tim.uikit.modules.group.member.GroupMemberInfo

/** The members of a family's group who are online now. */
class OnLineMembers : ArrayList<GroupMemberInfo>()
