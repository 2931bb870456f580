package com.tencent.qcloud.tim.uikit.modules.bean;

/** An affinity (closeness) relation between two users, posted when one is formed. */
public class AffinityRelationRecord {
}
