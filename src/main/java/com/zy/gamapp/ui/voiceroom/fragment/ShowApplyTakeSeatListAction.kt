/*
 * When invoked, asks the fragment to show the bottom sheet that lists requests to take a seat.
 */
package com.zy.gamapp.ui.voiceroom.fragment


internal class ShowApplyTakeSeatListAction(
    private val receiver: BaseRoomLiveFragment
) : Function0<Unit> {
    override fun invoke() {
        receiver.showApplyTakeSeatListBottomSheetDialog()
    }
}
