package com.tencent.qcloud.tuikit.tuiplayer.view;

/** The audience player view's UI states. */
public interface ITUIPlayerView {
    enum TUIPlayerUIState {
        /** Playing the anchor's stream alone. */
        TUIPLAYER_UISTATE_DEFAULT,
        /** Playing while linked with the anchor. */
        TUIPLAYER_UISTATE_LINKMIC,
        /** Playing a PK of two anchors. */
        TUIPLAYER_UISTATE_PK
    }

    void updatePlayerUIState(TUIPlayerUIState state);
}
