/*
 * Handles the reply to a follow request for a room fragment. A failure shows the server message,
 * while result code 0 hides the like button and marks the fragment as liked.
 */
package com.zy.gamapp.ui.voiceroom.fragment

import android.view.View
import com.tencent.qcloud.tim.uikit.utils.ToastUtil
import com.zy.gamapp.base.LiveRequestCallback
import com.zy.gamapp.network.model.Empty
import com.zy.gamapp.network.model.GamResponse

class FollowResponseCallback(
    private val fragment: BaseRoomLiveFragment
): LiveRequestCallback<Empty>(fragment) {
    override fun onFailure(code: Int, msg: String) {
        super.onFailure(code, msg)
        ToastUtil.toastShortMessage(msg)
    }

    override fun onSuccessful(response: GamResponse<Empty>) {
        // A successful transport is not enough: any nonzero resultCode leaves isLike unchanged and
        // only shows resultInfo.
        if (response.resultCode == 0) {
            fragment.binding.likeBtn.visibility = View.GONE
            fragment.isLike = true
            ToastUtil.toastShortMessage("关注成功")
        } else {
            ToastUtil.toastShortMessage(response.resultInfo)
        }
    }
}
