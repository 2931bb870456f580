package com.tencent.qcloud.tim.uikit.modules.message;

/** The payload of a system notification: what happened (eventType) and its data as JSON text. */
public class SystemEventMessage {
    private int eventType;
    private String eventData;

    public int getEventType() {
        return eventType;
    }

    public String getEventData() {
        return eventData;
    }
}
