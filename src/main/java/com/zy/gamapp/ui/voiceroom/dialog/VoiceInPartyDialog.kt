/*
 * Shows a bottom popup that lists the user's rooms and can offer a create button. The caller must
 * set callback, roomList and showCreateButton before the popup is created, because onCreate reads
 * them only once. Tapping an item child dismisses the popup first, then routes the item. A
 * processing item with partyStatus 2, or any non-processing item, goes to onRoomSelected; any
 * other processing item goes to onJoinParty with an id derived from its roomId.
 */
package com.zy.gamapp.ui.voiceroom.dialog

import android.content.Context
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import com.lxj.xpopup.core.BottomPopupView
import com.zy.gamapp.R
import com.zy.gamapp.base.onNoFastClick
import com.zy.gamapp.databinding.DialogVoiceInPartyBinding
import com.zy.gamapp.family.Router
import com.zy.gamapp.ui.voiceroom.adapter.PartyCreateSelectAdapter
import com.zy.gamapp.ui.voiceroom.bean.MyRoomItem

/**
 * 语音房 - 已在派对中面板：房间列表 + 创建派对按钮
 */
class VoiceInPartyDialog(
    context: Context
) : BottomPopupView(context) {

    interface Callback {
        fun onRoomSelected(item: MyRoomItem)
        fun onJoinParty(partyId: Long)
        fun onCreateNew()
        fun onPartyClosed(partyId: Long)
    }

    /**
     * Changing these after onCreate has no effect, because nothing re-reads them.
     */
    var callback: Callback? = null
    var roomList: List<MyRoomItem> = emptyList()
    var showCreateButton: Boolean = true

    private lateinit var binding: DialogVoiceInPartyBinding
    private val roomAdapter = PartyCreateSelectAdapter()

    override fun getImplLayoutId(): Int = R.layout.dialog_voice_in_party

    override fun onCreate() {
        super.onCreate()
        // Returning here leaves binding uninitialized, so later code must not touch binding.
        if (isDismiss) return

        binding = DialogVoiceInPartyBinding.bind(popupImplView)
        setupRecyclerView()
        updateCreateButton()

        binding.btnCreateNew.onNoFastClick {
            // The popup is dismissed before the callback runs, so the callback can open another
            // screen.
            dismiss()
            callback?.onCreateNew()
        }
    }

    fun setupRecyclerView() {
        binding.rvRooms.layoutManager = LinearLayoutManager(context)
        binding.rvRooms.adapter = roomAdapter
        roomAdapter.setList(roomList)

        // 点击列表项：进入房间 / 加入派对
        roomAdapter.setOnItemChildClickListener { _, _, position ->
            val item = roomAdapter.getItem(position) ?: return@setOnItemChildClickListener
            dismiss()
            if (item.isProcessing) {
                if (item.partyStatus == 2) {
                    // 派对状态为 2 时直接进入房间
                    callback?.onRoomSelected(item)
                } else {
                    // 其他状态按派对 ID 加入
                    callback?.onJoinParty(Router.roomIdToPartyId(item.roomId))
                }
            } else {
                callback?.onRoomSelected(item)
            }
        }

    }

    private fun updateCreateButton() {
        // Both flags are set, so a hidden button also cannot be triggered.
        binding.btnCreateNew.isEnabled = showCreateButton
        binding.btnCreateNew.visibility = if (showCreateButton) View.VISIBLE else View.GONE
    }

}
