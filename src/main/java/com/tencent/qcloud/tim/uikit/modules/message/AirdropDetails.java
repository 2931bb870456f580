package com.tencent.qcloud.tim.uikit.modules.message;

/** A family airdrop (red packet) record or detail answer, handed whole to the airdrop dialogs. */
public class AirdropDetails {
}
