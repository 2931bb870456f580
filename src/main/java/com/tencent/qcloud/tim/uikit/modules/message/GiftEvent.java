package com.tencent.qcloud.tim.uikit.modules.message;

/** A gift system event (type 6), handed whole to the chat screen that shows it. */
public class GiftEvent {
}
