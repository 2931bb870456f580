/*
 * Applies a confirmed party info edit to the fragment, where type picks the field the new value
 * replaces and any non-zero result code is toasted instead.
 */
package com.zy.gamapp.ui.voiceroom.fragment

import com.tencent.qcloud.tim.uikit.utils.ToastUtil
import com.zy.gamapp.R
import com.zy.gamapp.base.LiveRequestCallback
import com.zy.gamapp.network.model.Empty
import com.zy.gamapp.network.model.GamResponse
import com.zy.gamlib.base.ktx.glide

class PartyInfoCallback(
    private val type: String,
    private val fragment: BaseRoomLiveFragment,
    private val value: String
) : LiveRequestCallback<Empty>() {
    override fun onSuccessful(response: GamResponse<Empty>) {
        if (response.resultCode == 0) {
            // For avatar, the value is stored first, so both the room cover update and the owner
            // avatar load read the new value, with the default head image shown while loading or
            // on error.
            if (type == "avatar") {
                fragment.partyAvatar = value
                fragment.roomPopupDelegate.updateRoomCover(fragment.partyAvatar)
                fragment.binding.roomOwnerAvatar.glide()
                    .load(fragment.partyAvatar)
                    .placeholder(R.drawable.zentetec_default_head)
                    .error(R.drawable.zentetec_default_head)
                    .into(fragment.binding.roomOwnerAvatar)
            } else if (type == "tip") {
                // For tip, the stored text is shown in the bullet dialog; any other type succeeds
                // without changing anything.
                fragment.partyTip = value
                fragment.showBulletDialog()
            }
        } else {
            ToastUtil.toastShortMessage(response.resultInfo)
        }
    }

}
