/*
 * Yields the fragment's host as an AppCompatActivity, throwing when the fragment is detached or
 * the host is not one.
 */
package com.zy.gamapp.ui.voiceroom.fragment

import androidx.appcompat.app.AppCompatActivity

/**
 * @param fragment 调用此函数的Fragment实例
 */
internal class RoomActivityProvider(private val fragment: BaseRoomLiveFragment) : () -> AppCompatActivity {
    override fun invoke(): AppCompatActivity = fragment.requireActivity() as AppCompatActivity
}
