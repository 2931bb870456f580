package com.tencent.qcloud.tim.uikit.modules.message;

/** The family airdrop templates answer, handed whole to the airdrop dialogs. */
public class AirdropList {
}
