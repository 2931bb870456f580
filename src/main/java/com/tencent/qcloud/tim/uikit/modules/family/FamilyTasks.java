package com.tencent.qcloud.tim.uikit.modules.family;

/** The tasks shown under a family or private chat, handed whole to the chat's task bar. */
public class FamilyTasks {
}
