package com.tencent.qcloud.tim.uikit.eventbus;

/**
 * The app's EventBus event: a numeric type that says what happened, and one value whose kind the
 * type decides (an int, a string or any object).
 */
public class MessageEvent {
    private int type;
    private int intValue;
    private String stringValue;
    private Object objValue;
    /** Set by a subscriber that has handled a sticky event, so later ones can skip it. */
    private boolean used;

    public MessageEvent(int type) {
        this.type = type;
    }

    public MessageEvent(int type, int intValue) {
        this.type = type;
        this.intValue = intValue;
    }

    public MessageEvent(int type, String stringValue) {
        this.type = type;
        this.stringValue = stringValue;
    }

    public MessageEvent(int type, Object objValue) {
        this.type = type;
        this.objValue = objValue;
    }

    public int getType() {
        return type;
    }

    public int getIntValue() {
        return intValue;
    }

    public String getStringValue() {
        return stringValue;
    }

    public Object getObjValue() {
        return objValue;
    }

    public boolean isUsed() {
        return used;
    }

    public void setUsed(boolean used) {
        this.used = used;
    }
}
