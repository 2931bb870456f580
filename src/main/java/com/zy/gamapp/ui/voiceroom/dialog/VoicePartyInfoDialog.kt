/*
 * Bottom popup that shows a voice party room's cover, name, type and bulletin and lets the user
 * edit them. The caller sets the public fields before the popup is created, and onCreate reads
 * them once to fill the views and to show or hide the manager and host rows. Clicks go through
 * onClick either straight to the EditCallback or to nested name, bulletin and type dialogs. Name
 * and bulletin edits are sent to the server through saveEdit, and only a zero result code updates
 * the field, the view and the callback. The popup owns its own ViewModelStore, which is cleared
 * when its lifecycle reaches ON_DESTROY.
 */
package com.zy.gamapp.ui.voiceroom.dialog

import android.content.Context
import android.view.View
import androidx.core.view.isVisible
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.ViewModelStoreOwner
import com.blankj.utilcode.util.LogUtils
import com.blankj.utilcode.util.StringUtils
import com.lxj.xpopup.XPopup
import com.lxj.xpopup.core.BottomPopupView
import com.tencent.qcloud.tim.uikit.utils.ToastUtil
import com.zy.gamapp.R
import com.zy.gamapp.base.LiveRequestCallback
import com.zy.gamapp.databinding.DialogVoiceRoomEditBinding
import com.zy.gamapp.dialogs.InputDialog
import com.zy.gamapp.dialogs.TextInputDialog
import com.zy.gamapp.network.model.Empty
import com.zy.gamapp.network.model.GamResponse
import com.zy.gamapp.ui.voiceroom.VoicePartyViewModel
import com.zy.gamapp.utils.ImageLoader
import com.zy.gamapp.utils.loadCornerImage

class VoicePartyInfoDialog(context: Context) : BottomPopupView(context), View.OnClickListener,
    ViewModelStoreOwner {

    /**
     * Cover, manager and host clicks are only forwarded. The name and bulletin methods run after a
     * successful server save, and onTypeChanged runs only in the room, when the type actually
     * changed.
     */
    interface EditCallback {
        // 封面
        fun onCoverEdit()

        // 名称
        fun onRoomNameSaved(roomName: String)

        fun onBulletinSaved(bulletin: String)

        // 房间类型
        fun onTypeChanged(type: Int)

        // 房间内-管理员
        fun onManagerEdit()

        // 房间内-房主
        fun onHostEdit()
    }

    /**
     * Passed as the last argument of every updateRoomInfo call.
     */
    var partyNo: Long = 0

    // 房主用户ID
    var anchorUserId: String? = null
    /**
     * Shown at creation only when non-empty, and replaced after a successful "tip" save.
     */
    var bulletin: String? = null

    /**
     * Compared with the entered name to reject an unchanged one.
     */
    var roomName: String? = null

    // 在房间内；不在房间默认没有管理员和房主权限
    var isInRoom: Boolean = false

    // 当前用户为房主，无转让选项，展示，管理员权限
    var hideHostAuthorization: Boolean = false

    var coverUrl: String? = null
    /**
     * 0 is shown as public and any other value as family only.
     */
    var type: Int = 0


    /**
     * Assigned in onCreate. onClick's log line, loadCover, updateTypeDescription and
     * showBulletinDialog all read it, so calling them before creation throws.
     */
    private lateinit var binding: DialogVoiceRoomEditBinding

    private var inputDialog: InputDialog? = null

    private var textInputDialog: TextInputDialog? = null

    private var callback: EditCallback? = null

    fun setCallback(callback: EditCallback) {
        this.callback = callback
    }

    // 房间信息编辑
    val viewModel: VoicePartyViewModel by lazy {
        // Works because the popup is its own ViewModelStoreOwner. Being lazy, it is first built on
        // the first save.
        ViewModelProvider(this)[VoicePartyViewModel::class.java]
    }
    // 房间ID
    var roomId: String = ""


    private var typeDialog: VoicePartyTypeDialog? = null

    override fun getImplLayoutId(): Int {
        return R.layout.dialog_voice_room_edit
    }

    override fun onClick(v: View?) {
        LogUtils.d("onClick:v$v,v:${v?.id},eh:${binding.tvEditHost.id}")
        when (v?.id) {
            R.id.ivCover, R.id.tvEditCover -> {
                callback?.onCoverEdit()
            }

            R.id.tvEditName -> {
                showRoomNameDialog(roomName)
            }

            R.id.tvEditType -> {
                showTypeDialog()
            }

            R.id.tvEditManager -> {
                callback?.onManagerEdit()
            }

            R.id.tvEditHost -> {
                callback?.onHostEdit()
            }

            R.id.tvEditBulletin -> {
                showBulletinDialog()
            }

            else -> {}
        }
    }

    fun showRoomNameDialog(roomName: String?) {
        // A dialog that is already open is kept, so popups don't stack. Otherwise a fresh one is
        // built, so it starts from the passed name.
        if (textInputDialog?.isShow() == true) {
            return
        }
        textInputDialog = TextInputDialog(context)
        textInputDialog?.setMaxLength(10)
        textInputDialog?.setFilterEmoji(true)
        textInputDialog?.setContent(roomName)
        textInputDialog?.setClickCallBack { content ->
            val name = content.toString()
            // Checked against the saved field, not the parameter. With the 10-character limit,
            // valid names are 5 to 10 characters; "abc" gets the length toast. With no
            // anchorUserId nothing is sent.
            if (this.roomName == name) {
                ToastUtil.toastShortMessage("房间名称未更改")
            } else if (name.length < 5) {
                ToastUtil.toastShortMessage("房间名称至少需要5个字哦")
            } else {
                anchorUserId?.let {
                    saveEdit("title", it, name)
                }
            }
        }
        XPopup.Builder(context)
            .navigationBarColor(-16777216)
            .autoOpenSoftInput(true)
            .moveUpToKeyboard(true)
            .asCustom(textInputDialog)
            .show()
    }

    fun showTypeDialog() {
        // Same guard as the name dialog.
        if (typeDialog != null && typeDialog?.isShow() == true) {
            return
        }
        typeDialog = VoicePartyTypeDialog(context)
        typeDialog?.type = type
        typeDialog?.setListener {
            // Picking the current type does nothing. A new type is stored even outside the room,
            // but only reported to the callback inside it.
            if (type == it) {
                return@setListener
            }
            this.type = it
            // 房间内需要响应服务器
            if (isInRoom) {
                callback?.onTypeChanged(it)
            }
        }
        XPopup.Builder(context)
            .navigationBarColor(-16777216)
            .asCustom(typeDialog)
            .show()
    }

    fun loadCover(url: String) {
        // Kept so the field matches what is displayed, then drawn with an 8 radius.
        coverUrl = url
        ImageLoader.loadRoundImage(context, coverUrl, binding.ivCover, 8)
    }

    fun updateTypeDescription(type: Int) {
        if (type == 0) {
            binding.tvTypeDes.text = "公开可见"
        } else {
            binding.tvTypeDes.text = "仅家族可见"
        }
    }

    override fun onCreate() {
        super.onCreate()
        binding = DialogVoiceRoomEditBinding.bind(popupImplView)
        updateTypeDescription(type)
        binding.ivCover.loadCornerImage(coverUrl, binding.ivCover, 8)
        if (roomName != null) {
            binding.tvRoomName.text = roomName
        }
        if (!bulletin.isNullOrEmpty()) {
            binding.tvBulletin.text = bulletin
        }
        // In the room the manager row shows and the host row shows unless hideHostAuthorization is
        // set; outside it both are hidden.
        if (isInRoom) {
            binding.managerView.isVisible = true
            if (hideHostAuthorization) {
                binding.hostView.isVisible = false
            } else {
                // 房主管理员转让
                binding.hostView.isVisible = true
            }
        } else {
            binding.managerView.isVisible = false
            binding.hostView.isVisible = false
        }
        binding.ivCover.setOnClickListener(this)
        binding.tvEditCover.setOnClickListener(this)
        binding.tvEditName.setOnClickListener(this)
        binding.tvEditType.setOnClickListener(this)
        binding.tvEditManager.setOnClickListener(this)
        binding.tvEditHost.setOnClickListener(this)
        binding.tvEditBulletin.setOnClickListener(this)
    }

    fun showBulletinDialog() {
        // A dialog that is already showing is reused.
        if (inputDialog?.isShowing == true) {
            return
        }
        inputDialog = com.zy.gamapp.dialogs.InputDialog(context)
        inputDialog?.setMaxLength(100)
        inputDialog?.setTitleText("房间公告")
        inputDialog?.setHint("输入您的房间公告")
        inputDialog?.setFilterEmoji(true)
        // Prefilled from the displayed text rather than the bulletin field.
        inputDialog?.setContent(binding.tvBulletin.text.toString())
        inputDialog?.setOnConfirmListener { content: String ->
            if (!StringUtils.isEmpty(content)) {
                if (content != binding.tvBulletin.text.toString()) {
                    anchorUserId ?.let {
                        saveEdit("tip", it, content)
                    }
                }
            }
        }
        inputDialog?.show()
    }

    fun saveEdit(key: String, anchorId: String, value: String) {
        // key is "title" or "tip". Any other key still succeeds on the server but changes nothing
        // locally.
        viewModel.updateRoomInfo(key, anchorId, value, roomId, object : LiveRequestCallback<Empty>() {
            override fun onSuccessful(response: GamResponse<Empty>) {
                if (response.resultCode == 0) {
                    when (key) {
                        "title" -> {
                            roomName = value
                            binding.tvRoomName.text = roomName
                            callback?.onRoomNameSaved(value)
                        }

                        "tip" -> {
                            bulletin = value
                            binding.tvBulletin.text = bulletin
                            callback?.onBulletinSaved(value)
                        }

                        else -> {}
                    }

                } else {
                    // A non-zero result code only shows the server's message; the fields keep
                    // their old values.
                    ToastUtil.toastShortMessage(response.resultInfo)
                }
            }
        }, partyNo)
    }

    /**
     * Backs the viewModel property. Each popup instance has its own store.
     */
    override val viewModelStore: ViewModelStore = ViewModelStore()

    init {
        // Clearing on ON_DESTROY lets the stored view models release their resources when the
        // popup is destroyed.
        lifecycle.addObserver(LifecycleEventObserver { _, event ->
            if (event == Lifecycle.Event.ON_DESTROY) viewModelStore.clear()
        })
    }

    /**
     * Only delegates. The store is cleared by the lifecycle observer, not here.
     */
    override fun dismiss() {
        super.dismiss()
    }
}
