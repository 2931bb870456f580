package com.zy.gamapp.ui.voiceroom.fragment

/**
 * The room's answer to the microphone permission request: ChatApi.requestMicPermission runs it
 * once the permission is granted.
 */
abstract class MicPermissionCallback(
    private val fragment: BaseRoomLiveFragment
) : () -> Unit {
    abstract fun onPermissionGranted()

    abstract fun onPermissionDenied()

    /** Opens the microphone only while the fragment is still added. */
    override fun invoke() {
        if (fragment.isAdded && !fragment.isDetached) onPermissionGranted()
    }
}
