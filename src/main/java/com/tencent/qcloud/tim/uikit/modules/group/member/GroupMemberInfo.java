package com.tencent.qcloud.tim.uikit.modules.group.member;

import java.io.Serializable;

/** A member of an IM group, as group member lists hold it. */
public class GroupMemberInfo implements Serializable {
}
