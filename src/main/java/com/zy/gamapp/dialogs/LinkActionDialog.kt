/*
 * A bottom popup where a linked guest turns the mic or camera on or off, opens settings, or closes
 * the popup. The mic and camera flags are kept in a preference store named by the current user id.
 * onCreate reads those flags back and redraws both icons. Each toggle tap flips its flag, stores
 * it, reports it to linkingClickCallBack, then dismisses. A mic flag set under the anchor key
 * blocks the guest's own mute toggle.
 */
package com.zy.gamapp.dialogs

import android.content.Context
import com.blankj.utilcode.util.SPUtils
import com.tencent.qcloud.tim.uikit.utils.ToastUtil
import com.tencent.qcloud.tuicore.TUILogin
import com.zy.gamapp.R
import com.zy.gamapp.databinding.DialogLinkActionBinding

class LinkActionDialog(context: Context): BaseBottomPopWindow<DialogLinkActionBinding, String>(context) {

    var openMic = true
    var openCamera = false

    var linkingClickCallBack: LinkingClickCallBack? = null

    /**
     * Stores the flag and swaps only the top drawable of the mute label; passing 0 leaves the
     * left, right and bottom slots empty.
     */
    fun updateMuteState(boolean: Boolean){
        openMic = boolean
        dataBinding.tvMute.setCompoundDrawablesWithIntrinsicBounds(0, if (openMic) R.drawable.zentetec_link_mute_on else R.drawable.zentetec_link_mute_off, 0, 0)
    }

    fun updateCameraState(boolean: Boolean){
        openCamera = boolean
        dataBinding.tvCamera.setCompoundDrawablesWithIntrinsicBounds(0, if (openCamera) R.drawable.zentetec_link_video_open else R.drawable.zentetec_link_video_close, 0, 0)
    }

    private fun onCloseClick() {
        // Closing reports an empty string through clickCallBack, so listeners can tell it apart
        // from the link callbacks.
        this.clickCallBack?.onResult("")
        dismiss()
    }

    override fun getImplLayoutId(): Int {
        return R.layout.dialog_link_action
    }

    override fun onCreate() {
        super.onCreate()
        dataBinding.tvClose.setOnClickListener {
            onCloseClick()
        }

        dataBinding.tvCamera.setOnClickListener {
            // The flag is flipped before it is stored and reported, so all three see the same
            // value: false becomes true, is saved, and linkCamera(true) is called.
            updateCameraState(!openCamera)
            SPUtils.getInstance(TUILogin.getUserId())
                .put("sp_live_link_camera_status", openCamera)
            linkingClickCallBack?.linkCamera(openCamera)
            dismiss()
        }

        dataBinding.tvMute.setOnClickListener {
            // The anchor may have muted this guest; the guest cannot unmute then
            if(SPUtils.getInstance(TUILogin.getUserId()).getBoolean("sp_live_link_mic_anchor_status")){
                ToastUtil.toastShortMessage("无权限取消静音，请联系主播")
            }else {
                updateMuteState(!openMic)
                SPUtils.getInstance(TUILogin.getUserId())
                    .put("sp_live_link_mic_status", openMic)
                linkingClickCallBack?.linkMic(openMic)
                dismiss()
            }
        }

        dataBinding.tvSetting.setOnClickListener {
            linkingClickCallBack?.openSetting()
            dismiss()
        }
        // Replaces the field defaults with the stored values; a key that was never written reads
        // as false, so both icons then show the off state.
        openMic = SPUtils.getInstance(TUILogin.getUserId()).getBoolean("sp_live_link_mic_status")
        openCamera = SPUtils.getInstance(TUILogin.getUserId()).getBoolean("sp_live_link_camera_status")
        updateMuteState(openMic)
        updateCameraState(openCamera)
    }
}
