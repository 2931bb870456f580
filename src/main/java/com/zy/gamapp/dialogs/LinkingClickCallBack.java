package com.zy.gamapp.dialogs;

/**
 * What a linked guest chooses in the link action dialog (LinkActionDialog): the mic and the
 * camera switched to the given state, the link settings, or nothing.
 */
public interface LinkingClickCallBack {
    void onCancel();

    /** open: the mic is on after the click. */
    void linkMic(boolean open);

    /** open: the camera is on after the click. */
    void linkCamera(boolean open);

    /** The settings entry; a handler without settings leaves it. */
    default void openSetting() {
    }
}
