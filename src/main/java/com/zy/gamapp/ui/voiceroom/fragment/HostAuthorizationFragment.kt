/*
 * Shows a bottom sheet that lists the online party members other than the current user and lets
 * the operator appoint or revoke hosts. onViewCreated closes the sheet if voiceRoomManager was
 * never set. Otherwise it builds the adapter on audienceList, observes roomManagerMeta and fetches
 * the members. A row's button sends the action by role: role 3 goes to revokeHost, and any other
 * role goes to setHost. Both call RoomViewModel with partyId and ownerId from the room state, and
 * on success they change the item's role in place and redraw only that row.
 */
package com.zy.gamapp.ui.voiceroom.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import com.blankj.utilcode.util.ToastUtils
import com.tencent.liteav.login.UserInfo
import com.zentetec.trtc.talk.room.manager.VoiceRoomManager
import com.zentetec.trtc.talk.room.vm.RoomViewModel
import com.zy.gamapp.App
import com.zy.gamapp.R
import com.zy.gamapp.base.LiveRequestCallback
import com.zy.gamapp.databinding.FragmentHostAuthorizationBinding
import com.zy.gamapp.network.model.GamResponse
import com.zy.gamapp.ui.voiceroom.VoicePartyViewModel
import com.zy.gamapp.ui.voiceroom.adapter.HostAuthorizationAdapter
import com.zy.gamapp.ui.voiceroom.bean.AudienceInfo
import com.zy.gamapp.ui.voiceroom.bean.OnlineMembers
import com.zy.gamlib.base.BaseApplication
import com.zy.gamlib.base.mvvm.v.BaseBottomSheetDialogFragment
import me.jessyan.autosize.utils.AutoSizeUtils

/**
 * 主持人授权管理页
 *
 * 展示在场用户（不含自己）及其当前角色，role=3 为主持人。
 * 对主持人(role=3)提供「撤销主持人」操作；对其他用户提供「任命主持人」操作。
 *
 * 数据来源：
 *  1. 调 VoicePartyViewModel.getOnlineMembers() 获取在场用户列表，通过各 item 的
 *     role 字段直接得到用户身份。
 *  2. observe RoomState.roomManagerMeta，事件到来时刷新列表。
 */
class HostAuthorizationFragment : BaseBottomSheetDialogFragment() {

    companion object {
        /**
         * No arguments bundle is set, so the caller must still assign voiceRoomManager before
         * showing the sheet.
         */
        fun newInstance(): HostAuthorizationFragment = HostAuthorizationFragment()
    }

    private lateinit var binding: FragmentHostAuthorizationBinding

    // 共享 Activity VM
    val viewModel: VoicePartyViewModel by lazy {
        // The lazy call defers requireActivity until first use, in loadOnlineMembers, which runs
        // after the fragment is attached.
        ViewModelProvider(requireActivity()).get(VoicePartyViewModel::class.java)
    }

    private val roomViewModel: RoomViewModel by lazy {
        ViewModelProvider(requireActivity()).get(RoomViewModel::class.java)
    }

    // 需在展示前由外部设置，否则页面直接关闭
    lateinit var voiceRoomManager: VoiceRoomManager
    /**
     * Assigned in setupRecyclerView; code that reaches it earlier throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var adapter: HostAuthorizationAdapter

    /**
     * The same list object is given to the adapter, so changing it and then calling notify updates
     * the rows.
     */
    private val audienceList = arrayListOf<AudienceInfo>()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentHostAuthorizationBinding.inflate(inflater)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        if (!::voiceRoomManager.isInitialized) {
            // Dismissing while allowing state loss does not throw if the host state is already
            // saved. Returning here means no later method touches the unset manager or adapter.
            dismissAllowingStateLoss()
            return
        }

        // The adapter must exist before the observer or the network callback calls notify on it.
        setupRecyclerView()
        observeRoomManagerMeta()
        loadOnlineMembers()
    }

    private fun setupRecyclerView() {
        adapter = HostAuthorizationAdapter()
        binding.commonPager.recyclerView.layoutManager = LinearLayoutManager(requireContext())
        // With no item animator, notifyItemChanged redraws a row without a change animation.
        binding.commonPager.recyclerView.itemAnimator = null
        binding.commonPager.recyclerView.adapter = adapter
        adapter.setNewInstance(audienceList)

        adapter.setOnItemChildClickListener { _, view, position ->
            if (view.id == R.id.btn_host_action) {
                val info = adapter.getItem(position)
                // For example, role 3 goes to revokeHost, while role 0 goes to setHost.
                if (info.role == 3) {
                    revokeHost(info, position)
                } else {
                    setHost(info, position)
                }
            }
        }
    }

    /**
     * 监听房间管理员元数据事件，收到时刷新列表。
     */
    private fun observeRoomManagerMeta() {
        // The event value is ignored. Rows are only redrawn from the current audienceList and
        // nothing is fetched again. The viewLifecycleOwner removes the observer when the view is
        // destroyed.
        voiceRoomManager.roomState.roomManagerMeta.observe(viewLifecycleOwner) { _ ->
            adapter.notifyDataSetChanged()
        }
    }

    private fun loadOnlineMembers() {
        val roomId = voiceRoomManager.roomState.roomId
        val partyId = voiceRoomManager.roomState.partyId

        // Every branch of the callback below replaces this loading state with the empty, content
        // or error state.
        binding.commonPager.stateLayout.showLoading()
        viewModel.getOnlineUserList(roomId, partyId, 1, object : LiveRequestCallback<OnlineMembers>(this) {
            override fun onSuccessful(response: GamResponse<OnlineMembers>) {
                super.onSuccessful(response)
                if (response.resultCode == 0 && response.data != null) {
                    // 过滤自己
                    val selfUserId = UserInfo.getInstance().userId
                    val filtered = response.data!!.voiceMemberList.filter {
                        // The numeric userId is compared as a string with the id from UserInfo.
                        // For example, member 1001 is dropped when the self id is "1001".
                        it.userId.toString() != selfUserId
                    }
                    // Clearing and refilling the list keeps the instance that the adapter holds.
                    audienceList.clear()
                    audienceList.addAll(filtered)
                    adapter.notifyDataSetChanged()
                    // If the current user is the only member online, the filtered list is empty
                    // and the empty state appears.
                    if (audienceList.isEmpty()) {
                        binding.commonPager.stateLayout.showEmpty()
                    } else {
                        binding.commonPager.stateLayout.showContent()
                    }
                } else {
                    binding.commonPager.stateLayout.showError(response.resultInfo)
                }
            }

            override fun onFailure(code: Int, msg: String) {
                super.onFailure(code, msg)
                binding.commonPager.stateLayout.showError(msg)
            }
        })
    }

    /**
     * 任命主持人：成功后将当前 item 的 role 更新为主持人(3)，无需全量拉取。
     */
    private fun setHost(info: AudienceInfo, position: Int) {
        roomViewModel.setHost(
            info.userId.toString(),
            voiceRoomManager.roomState.partyId,
            voiceRoomManager.roomState.ownerId,
            { response ->
                if (response.resultCode != 0 && !response.resultInfo.isNullOrBlank()) {
                    ToastUtils.showShort(response.resultInfo)
                } else if (response.resultCode == 0) {
                    info.role = 3
                    adapter.notifyItemChanged(position)
                }
            },
            {
                // The row is rebound even on failure, so its button again matches the role, which
                // is unchanged.
                ToastUtils.showShort("操作失败，请重试")
                adapter.notifyItemChanged(position)
            }
        )
    }

    /**
     * 撤销主持人：成功后将当前 item 的 role 更新为观众(0)，无需全量拉取。
     */
    private fun revokeHost(info: AudienceInfo, position: Int) {
        roomViewModel.revokeHost(
            info.userId.toString(),
            voiceRoomManager.roomState.partyId,
            voiceRoomManager.roomState.ownerId,
            { response ->
                if (response.resultCode != 0 && !response.resultInfo.isNullOrBlank()) {
                    ToastUtils.showShort(response.resultInfo)
                } else if (response.resultCode == 0) {
                    info.role = 0
                    adapter.notifyItemChanged(position)
                }
            },
            {
                ToastUtils.showShort("操作失败，请重试")
                adapter.notifyItemChanged(position)
            }
        )
    }

    /**
     * 552 dp is converted to pixels with AutoSizeUtils against the application context, not the
     * fragment's context.
     */
    override fun getBottomSheetHeight(): Int = AutoSizeUtils.dp2px(App.getAppContext(), 552f)
}
