/*
 * Yields the bound fragment's current roomId string each time it is invoked.
 */
package com.zy.gamapp.ui.voiceroom.fragment

internal class RoomSessionDelegateLambda2(private val fragment: BaseRoomLiveFragment) : () ->
        String {
    override fun invoke(): String = fragment.roomId
}
