/*
 * When invoked, tells the seat request delegate to hide its badge.
 */
package com.zy.gamapp.ui.voiceroom.fragment


internal class OnApplyDialogOpenedAction(
    private val receiver: SeatRequestDelegate
) : Function0<Unit> {
    override fun invoke() {
        receiver.hideBadge()
    }
}
