/*
 * Action that calls requestPermission() on the bound fragment whenever it is invoked.
 */
package com.zy.gamapp.ui.voiceroom.fragment

internal class ShowRoomInfoPermissionAction(private val fragment: BaseRoomLiveFragment) : () ->
        Unit {
    override fun invoke() = fragment.requestPermission()
}
