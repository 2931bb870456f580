package com.zy.gamapp.ui.voiceroom.fragment

import kotlin.jvm.functions.Function0

internal class OnComboFinishAction(
    private val fragment: BaseRoomLiveFragment
) : Function0<Unit> {
    /**
     * Looks up giftPanelDelegate on each call instead of keeping its own copy.
     */
    override fun invoke() {
        fragment.giftPanelDelegate.finishCombo()
    }
}
