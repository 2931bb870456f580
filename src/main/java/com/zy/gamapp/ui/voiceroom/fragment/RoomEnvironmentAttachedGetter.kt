/*
 * Reports true only when the fragment is added and not detached; both checks are read at call
 * time.
 */
package com.zy.gamapp.ui.voiceroom.fragment


internal class RoomEnvironmentAttachedGetter(
    private val fragment: BaseRoomLiveFragment
) : Function0<Boolean> {
    override fun invoke(): Boolean {
        return !fragment.isDetached() && fragment.isAdded()
    }
}
