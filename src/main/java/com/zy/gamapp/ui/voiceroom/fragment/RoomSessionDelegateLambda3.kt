/*
 * Singleton supplier returning BaseRoomLiveFragment.roomTag(); it holds no reference to any
 * fragment.
 */
package com.zy.gamapp.ui.voiceroom.fragment

internal object RoomSessionDelegateLambda3 : () -> String {
    override fun invoke(): String = BaseRoomLiveFragment.roomTag()
}
