/*
 * Handles the reply to a follow request: on success it hides the like button and marks the
 * fragment as liked, otherwise it toasts the server's message.
 */
package com.zy.gamapp.ui.voiceroom.fragment

import android.view.View
import com.tencent.qcloud.tim.uikit.utils.ToastUtil
import com.zy.gamapp.base.LiveRequestCallback
import com.zy.gamapp.network.model.Empty
import com.zy.gamapp.network.model.GamResponse

class FollowCallback(
    private val fragment: BaseRoomLiveFragment
) : LiveRequestCallback<Empty>(fragment) {
    override fun onFailure(code: Int, msg: String) {
        // The base failure handling runs first, then the failure message is toasted.
        super.onFailure(code, msg)
        ToastUtil.toastShortMessage(msg)
    }

    override fun onSuccessful(response: GamResponse<Empty>) {
        // Only resultCode 0 counts as success; any other code leaves the button visible and shows
        // resultInfo.
        if (response.resultCode == 0) {
            fragment.binding.likeBtn.visibility = View.GONE
            fragment.isLike = true
            ToastUtil.toastShortMessage("关注成功")
        } else {
            ToastUtil.toastShortMessage(response.resultInfo)
        }
    }
}
