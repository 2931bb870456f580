/*
 * Bottom popup menu for a voice room. It toggles the local vehicle-effect setting, switches the
 * room's seat mode between apply-to-take and free-to-take, opens a dress-up web page and forwards
 * the probabilityRoom tap to an optional callback. onCreate binds the layout, shows entries
 * according to owner and host checks on voiceRoomManager, wires the clicks, then syncs icons and
 * labels with the current state. Seat-mode changes are sent through updateRoomSeatModeByAdmin. The
 * nested callbacks then write the confirmed mode into seatState and refresh the apply button.
 */
package com.zy.gamapp.ui.voiceroom.dialog

import android.content.Context
import android.os.Handler
import android.os.Looper
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import com.blankj.utilcode.util.ToastUtils
import com.lxj.xpopup.core.BottomPopupView
import com.zentetec.trtc.talk.room.common.CommonDefine
import com.zentetec.trtc.talk.room.common.RoomDefine
import com.zentetec.trtc.talk.room.ktx.setOnSingleClickListener
import com.zentetec.trtc.talk.room.localized.ErrorLocalized
import com.zentetec.trtc.talk.room.manager.VoiceRoomManager
import com.zy.gamapp.R
import com.zy.gamapp.databinding.DialogRoomMoreMenuBinding
import com.zy.gamapp.ui.mine.web.TranslucentWebActivity
import com.zy.gamlib.base.constant.userAppSettings

class MoreMenuDialog(context: Context) : BottomPopupView(context) {

    private lateinit var binding: DialogRoomMoreMenuBinding
    /**
     * Must be assigned before the popup is created, because onCreate and every update method read
     * it.
     */
    lateinit var voiceRoomManager: VoiceRoomManager
    private var callBack: MoreMenuDialogCallback? = null
    /**
     * Appended to a fixed host to build the dress-up page address; when null or empty, tapping the
     * dress entry does nothing.
     */
    var dressUpUrl: String? = ""
    /**
     * Combined with the owner/host check in updateInteractiveEntry; false hides the entry even for
     * the owner.
     */
    var showInteractivePlayEntry: Boolean = true
    var isMythicalRoom: Boolean = false

    interface MoreMenuDialogCallback {
        fun effectSwitch()
        fun share()
        fun onMythicalClick()
    }

    override fun getImplLayoutId(): Int = R.layout.dialog_room_more_menu

    override fun onCreate() {
        super.onCreate()
        // When the popup was dismissed before creation, binding is never initialized; the
        // isInitialized guard in setInteractivePlayEntryVisible depends on this.
        if (isDismiss) return
        binding = DialogRoomMoreMenuBinding.bind(popupImplView)
        updateInteractiveEntry()
        initProbabilityButton()
        binding.probabilityRoom.setOnSingleClickListener {
            callBack?.onMythicalClick()
            dismiss()
        }

        binding.effectSwitch.setOnClickListener {
            // The setting is flipped first, so the toast reports the new state: false becomes true
            // and shows the "closed" message.
            userAppSettings.effectDisabled = !userAppSettings.effectDisabled
            if (userAppSettings.effectDisabled) {
                ToastUtils.showShort("已关闭座驾动效")
            } else {
                ToastUtils.showShort("已开启座驾动效")
            }
            doEffectSwitch()
            dismiss()
        }
        // The apply toggle is offered only to the room owner or the host sitting on seat zero.
        binding.ivApply.visibility =
            if (voiceRoomManager.roomManager.isOwner || voiceRoomManager.roomManager.isHostOnZeroSeat) {
                View.VISIBLE
            } else {
                View.GONE
            }
        binding.ivApply.setOnSingleClickListener {
            // The opposite mode is requested: in APPLY_TO_TAKE it asks for FREE_TO_TAKE with the
            // close callback, otherwise for APPLY_TO_TAKE with the open callback.
            if (voiceRoomManager.seatState.seatMode.value == RoomDefine.SeatMode.APPLY_TO_TAKE) {
                voiceRoomManager.voiceRoom.updateRoomSeatModeByAdmin(
                    RoomDefine.SeatMode.FREE_TO_TAKE,
                    SeatModeCloseCallback(this)
                )
            } else {
                voiceRoomManager.voiceRoom.updateRoomSeatModeByAdmin(
                    RoomDefine.SeatMode.APPLY_TO_TAKE,
                    SeatModeOpenCallback(this)
                )
            }
            // seatMode changes only inside the callbacks, so at this point the label still
            // reflects the mode from before the request.
            updateApplyButton()
            dismiss()
        }
        binding.ivDress.setOnSingleClickListener {
            if (dressUpUrl.isNullOrEmpty()) return@setOnSingleClickListener
            // 语聊装扮
            TranslucentWebActivity.start(
                context, "https://social.example${dressUpUrl}", "语聊装扮"
            )
            dismiss()
        }


        // Initial sync so the icons match the stored settings and the current seat mode when the
        // menu opens.
        doEffectSwitch()
        updateApplyButton()
        updateDressButton()

    }

    fun doEffectSwitch() {
        if (userAppSettings.effectDisabled) {
            binding.effectSwitch.setCompoundDrawablesWithIntrinsicBounds(
                0, R.drawable.zentetec_ic_live_effect_switch_btn_disable, 0, 0
            )
        } else {
            binding.effectSwitch.setCompoundDrawablesWithIntrinsicBounds(
                0, R.drawable.zentetec_ic_live_effect_switch_btn, 0, 0
            )
        }
    }

    fun setCallBack(callBack: MoreMenuDialogCallback) {
        this.callBack = callBack
    }

    class SeatModeOpenCallback(private val dialog: MoreMenuDialog) : RoomDefine.ActionCallback {
        override fun onSuccess() {
            ToastUtils.showShort("申请上麦模式已生效")
            // The local seat state is set only after the server confirms, and postValue can be
            // called from any thread.
            dialog.voiceRoomManager.seatState.seatMode.postValue(RoomDefine.SeatMode.APPLY_TO_TAKE)
            // The refresh is posted to the main looper so the view is touched on the UI thread
            // whichever thread delivers onSuccess.
            Handler(Looper.getMainLooper()).post { dialog.updateApplyButton() }
        }

        /**
         * On failure, only the localized error is shown; the seat mode and the button stay
         * unchanged.
         */
        override fun onError(error: CommonDefine.Error, message: String) {
            ErrorLocalized.onError(error, message)
        }

    }

    /**
     * 关闭申请上麦
     */
    class SeatModeCloseCallback(private val dialog: MoreMenuDialog) : RoomDefine.ActionCallback {

        override fun onSuccess() {
            ToastUtils.showShort("申请上麦模式已关闭")
            dialog.voiceRoomManager.seatState.seatMode.postValue(RoomDefine.SeatMode.FREE_TO_TAKE)

            Handler(Looper.getMainLooper()).post { dialog.updateApplyButton() }
        }

        override fun onError(error: CommonDefine.Error, message: String) {
            ErrorLocalized.onError(error, message)
        }

    }

    /**
     * The icon and label describe the action the next tap performs: while applying is required,
     * the button offers to close it.
     */
    private fun updateApplyButton() {
        if (voiceRoomManager.seatState.seatMode.value == RoomDefine.SeatMode.APPLY_TO_TAKE) {
            binding.ivApply.setCompoundDrawablesWithIntrinsicBounds(0, R.mipmap.zentetec_ic_apply_close, 0, 0)
            binding.ivApply.text = "关闭申请"
        } else {
            binding.ivApply.setCompoundDrawablesWithIntrinsicBounds(0, R.mipmap.zentetec_ic_apply_open, 0, 0)
            binding.ivApply.text = "申请上麦"
        }
    }

    private fun initProbabilityButton() {
        binding.probabilityRoom.text = "仙兽"
        binding.probabilityRoom.setCompoundDrawablesWithIntrinsicBounds(
            0, R.drawable.zentetec_ic_live_effect_probability, 0, 0
        )
    }

    /**
     * Returns this for chaining. Before creation it only stores the flag, which onCreate then
     * applies; after creation it updates the views at once.
     */
    fun setInteractivePlayEntryVisible(visible: Boolean): MoreMenuDialog {
        showInteractivePlayEntry = visible
        if (::binding.isInitialized) {
            updateInteractiveEntry()
        }
        return this
    }

    private fun updateInteractiveEntry() {
        val visible = showInteractivePlayEntry &&
            (voiceRoomManager.roomManager.isOwner || voiceRoomManager.roomManager.isHostOnZeroSeat)
        binding.tvPlayTitle.visibility = if (visible) View.VISIBLE else View.GONE
        binding.probabilityRoom.visibility = if (visible) View.VISIBLE else View.GONE

        // textView is anchored below the probability entry when that entry shows, otherwise to the
        // parent's top, so the hidden entry leaves no gap.
        val params = binding.textView.layoutParams as ConstraintLayout.LayoutParams
        if (visible) {
            params.topToTop = ConstraintLayout.LayoutParams.UNSET
            params.topToBottom = binding.probabilityRoom.id
        } else {
            params.topToBottom = ConstraintLayout.LayoutParams.UNSET
            params.topToTop = ConstraintLayout.LayoutParams.PARENT_ID
        }
        binding.textView.layoutParams = params
    }

    /**
     * 更新语聊装扮按钮显示状态
     */
    private fun updateDressButton() {
        // Unlike the apply toggle, this uses isHost for the current user's id instead of
        // isHostOnZeroSeat.
        val shouldShow =
            voiceRoomManager.roomManager.isOwner || voiceRoomManager.roomManager.isHost(
                voiceRoomManager.userState.selfInfo.userId
            )
        binding.ivDress.visibility = if (shouldShow) View.VISIBLE else View.GONE
    }
}
