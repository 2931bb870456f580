package com.zy.gamapp.ui.voiceroom.fragment

import kotlin.jvm.functions.Function0

internal class OnApplyDialogOpenedAction(
    private val receiver: SeatRequestDelegate
) : Function0<Unit> {
    /**
     * Forwards the event to the seat request delegate it was built with.
     */
    override fun invoke() {
        receiver.onApplyDialogOpened()
    }
}
