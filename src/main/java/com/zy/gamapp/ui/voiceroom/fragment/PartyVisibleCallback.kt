/*
 * Applies a requested party visibility after the server replies. Result code 0 stores the value on
 * the fragment and refreshes the popup's room type; any other code toasts resultInfo.
 */
package com.zy.gamapp.ui.voiceroom.fragment

import com.tencent.qcloud.tim.uikit.utils.ToastUtil
import com.zy.gamapp.base.LiveRequestCallback
import com.zy.gamapp.network.model.Empty
import com.zy.gamapp.network.model.GamResponse

class PartyVisibleCallback(
    private val fragment: BaseRoomLiveFragment,
    private val visible: Int
) : LiveRequestCallback<Empty>(fragment) {
    override fun onSuccessful(response: GamResponse<Empty>) {
        super.onSuccessful(response)
        if (response.resultCode == 0) {
            // The field is set first because the next call reads it back.
            fragment.partyVisible = visible
            fragment.roomPopupDelegate.updateRoomType(fragment.partyVisible)
            ToastUtil.toastShortMessage("修改成功")
        } else {
            ToastUtil.toastShortMessage(response.resultInfo)
        }
    }
}
