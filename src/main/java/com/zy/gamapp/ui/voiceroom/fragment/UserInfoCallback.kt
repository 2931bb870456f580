/*
 * Handles a user-info lookup by updating the apply container, but only while the seat mode is
 * APPLY_TO_TAKE: it becomes VISIBLE when the user's role is MANAGER, isOwner is true, or
 * isHostOnZeroSeat is true, and GONE otherwise.
 */
package com.zy.gamapp.ui.voiceroom.fragment

import android.view.View
import com.zentetec.trtc.talk.room.common.CommonDefine
import com.zentetec.trtc.talk.room.common.RoomDefine

class UserInfoCallback(private val fragment: BaseRoomLiveFragment) : RoomDefine.GetUserInfoCallback {
    override fun onSuccess(userInfo: RoomDefine.UserInfo) {
        // Returns early once the fragment is detached or not added, so its binding is never
        // touched outside the host.
        if (fragment.isDetached || !fragment.isAdded) return
        if (fragment.voiceRoomManager.seatState.seatMode.value == RoomDefine.SeatMode.APPLY_TO_TAKE) {
            // 申请上麦需要管理员和房主，更新按钮显示状态
            // 主持位置为0 可以显示申请上麦按钮
            fragment.binding.applyContainer.visibility =
                if (userInfo.userRole == RoomDefine.Role.MANAGER || fragment.voiceRoomManager.roomManager.isOwner || fragment.voiceRoomManager.roomManager.isHostOnZeroSeat
                ) View.VISIBLE else View.GONE
        }
    }

    /**
     * A failed lookup leaves the apply container's visibility exactly as it was.
     */
    override fun onError(error: CommonDefine.Error?, message: String?) {
    }
}
