/*
 * Stateless singleton supplier returning BaseRoomLiveFragment.roomTag(), evaluated fresh on every
 * invocation.
 */
package com.zy.gamapp.ui.voiceroom.fragment

internal object RoomEnvironmentDelegateLambda4 : () -> String {
    override fun invoke(): String = BaseRoomLiveFragment.roomTag()
}
