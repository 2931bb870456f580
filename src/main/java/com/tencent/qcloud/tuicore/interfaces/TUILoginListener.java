package com.tencent.qcloud.tuicore.interfaces;

/** Told when the IM login ends from outside the app. */
public abstract class TUILoginListener {
    /** The same account logged in elsewhere and this one was put out. */
    public void onKickedOffline() {
    }
}
