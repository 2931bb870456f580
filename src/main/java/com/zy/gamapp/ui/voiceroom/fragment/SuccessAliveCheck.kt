/*
 * Same check as ErrorAliveCheck: true only while the fragment is added and not detached.
 */
package com.zy.gamapp.ui.voiceroom.fragment

internal class SuccessAliveCheck(
    private val fragment: BaseRoomLiveFragment
) : () -> Boolean {
    override fun invoke(): Boolean = !(fragment.isDetached || !fragment.isAdded)
}
