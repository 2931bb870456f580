/*
 * When invoked, ends the gift combo through the fragment's gift panel delegate.
 */
package com.zy.gamapp.ui.voiceroom.fragment


internal class OnComboFinishAction(
    private val fragment: BaseRoomLiveFragment
) : Function0<Unit> {
    override fun invoke() {
        fragment.giftPanelDelegate.stopCombo()
    }
}
