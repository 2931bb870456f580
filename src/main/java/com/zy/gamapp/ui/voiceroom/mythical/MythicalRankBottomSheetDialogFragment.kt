/*
 * Shows a 620dp bottom sheet with two leaderboard tabs, room rank and personal rank, and a fixed
 * footer for the viewer's own entry. Each tab keeps its own paging state in tabStates, so
 * switching tabs keeps items already loaded. onViewCreated sets up the list and the tab clicks,
 * subscribes to the view model's result and error LiveData, and then calls switchTab. switchTab
 * starts a page 1 load the first time a tab is shown. Results and errors come back tagged with
 * their tab and are merged into that tab's state. The screen is redrawn only when that tab is
 * still the one on screen.
 */
package com.zy.gamapp.ui.voiceroom.mythical

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import com.blankj.utilcode.util.ToastUtils
import com.zy.gamapp.R
import com.zy.gamapp.base.formatCompact
import com.zy.gamapp.databinding.ZentetecDialogMythicalRankBinding
import com.zy.gamapp.utils.ImageLoader
import com.zy.gamlib.base.ktx.resolveViewModelProvider
import com.zy.gamlib.base.mvvm.v.BaseBottomSheetDialogFragment
import me.jessyan.autosize.utils.AutoSizeUtils

/**
 * 神话榜 BottomSheetDialogFragment
 *
 * 交互：
 * - 顶部 Tab 切换房间榜与个人榜
 * - 底部固定“我的房间”展示本人排名、名称、伤害值
 */
class MythicalRankBottomSheetDialogFragment : BaseBottomSheetDialogFragment() {

    /**
     * These argument keys are shared by newInstance and the lazy readers below, so a key renamed
     * in one place must be renamed in the other.
     */
    companion object {
        private const val PARTY_ID_KEY = "party_id"
        private const val ROOM_ID_KEY = "room_id"
        private const val INITIAL_TAB_KEY = "initial_tab"
        private const val USE_MOCK_ONLY_KEY = "use_mock_only"

        fun newInstance(
            partyId: Long,
            roomId: String,
            initialTab: MythicalRankTab = MythicalRankTab.PERSONAL_RANK,
            useMockOnly: Boolean = true
        ): MythicalRankBottomSheetDialogFragment {
            return MythicalRankBottomSheetDialogFragment().apply {
                arguments = Bundle().apply {
                    putLong(PARTY_ID_KEY, partyId)
                    putString(ROOM_ID_KEY, roomId)
                    // The tab is stored by its enum name and parsed back with valueOf in
                    // initialTab.
                    putString(INITIAL_TAB_KEY, initialTab.name)
                    putBoolean(USE_MOCK_ONLY_KEY, useMockOnly)
                }
            }
        }
    }

    private val viewModel by lazy {
        // Being lazy, the provider is resolved on first access, which is inside observeViewModel,
        // after the view exists.
        resolveViewModelProvider(lazy { ViewModelProvider(this) }).get(MythicalRankViewModel::class.java)
    }

    // 参数获取
    private val partyId by lazy { arguments?.getLong(PARTY_ID_KEY) ?: 0L }
    private val roomId by lazy { arguments?.getString(ROOM_ID_KEY).orEmpty() }
    /**
     * An unknown name makes valueOf throw, and runCatching turns that into null. For example,
     * "FOO" becomes null and then PERSONAL_RANK. takeIf then limits the result to the two tabs
     * this sheet renders.
     */
    private val initialTab by lazy {
        arguments?.getString(INITIAL_TAB_KEY)
            ?.let { tabName -> runCatching { MythicalRankTab.valueOf(tabName) }.getOrNull() }
            ?.takeIf { tab -> tab == MythicalRankTab.PERSONAL_RANK || tab == MythicalRankTab.ROOM_RANK }
            ?: MythicalRankTab.PERSONAL_RANK
    }
    /**
     * Defaults to true when the fragment has no arguments at all.
     */
    private val useMockOnly by lazy { arguments?.getBoolean(USE_MOCK_ONLY_KEY) ?: true }

    // 页面状态
    private val tabStates = linkedMapOf(
        MythicalRankTab.ROOM_RANK to MythicalRankPageState(tab = MythicalRankTab.ROOM_RANK),
        MythicalRankTab.PERSONAL_RANK to MythicalRankPageState(tab = MythicalRankTab.PERSONAL_RANK)
    )

    /**
     * Starts as ROOM_RANK, but onViewCreated replaces it through switchTab(initialTab) before
     * anything loads.
     */
    private var currentTab: MythicalRankTab = MythicalRankTab.ROOM_RANK
    /**
     * Null until the first updateTabBackground call, which then sets the image without the
     * unchanged-check.
     */
    private var tabBackgroundRes: Int? = null
    private lateinit var binding: ZentetecDialogMythicalRankBinding
    private val adapter = MythicalRankAdapter()

    // ==================== 生命周期 ====================

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = ZentetecDialogMythicalRankBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initView()
        observeViewModel()
        // Runs last because it renders through binding and may start a load whose result needs the
        // observers above to be in place.
        switchTab(initialTab)
    }

    override fun getBottomSheetHeight(): Int {
        // 神话榜弹窗高度：620dp
        return AutoSizeUtils.dp2px(requireContext(), 620f)
    }

    // ==================== 初始化 ====================

    private fun initView() {
        // RecyclerView 配置
        binding.recyclerView.layoutManager = LinearLayoutManager(requireContext())
        binding.recyclerView.adapter = adapter
        // Reads currentTab when the event fires, so load-more always pages whichever tab is
        // visible.
        adapter.loadMoreModule.setOnLoadMoreListener { loadMoreIfNeeded(currentTab) }

        // Tab 切换
        binding.tvPersonalRankTab.setOnClickListener {
            switchTab(MythicalRankTab.PERSONAL_RANK)
        }
        binding.tvRoomRankTab.setOnClickListener {
            switchTab(MythicalRankTab.ROOM_RANK)
        }
    }

    // ==================== 数据加载 ====================

    private fun observeViewModel() {
        viewModel.leaderboardLiveData.observe(viewLifecycleOwner) { result ->
            onLeaderboardLoaded(result)
        }

        // The error value is destructured into its tab and message.
        viewModel.errorLiveData.observe(viewLifecycleOwner) { (tab, msg) ->
            onTabError(tab, msg)
        }
    }

    private fun loadPage(tab: MythicalRankTab, page: Int) {
        val state = tabStates.getValue(tab)
        // The page number is recorded before the request, so the callback can tell from
        // oldState.page whether to replace the items or append to them.
        tabStates[tab] = state.copy(
            page = page,
            isLoading = true
        )

        // The full-screen spinner is only for the first page of the visible tab; later pages use
        // the adapter's load-more footer instead.
        if (tab == currentTab && page == 1) {
            binding.stateLayout.showLoading()
        }

        // 调用 ViewModel 加载
        viewModel.loadLeaderboard(partyId, roomId, tab, useMockOnly)
    }

    private fun loadMoreIfNeeded(tab: MythicalRankTab) {
        val state = tabStates.getValue(tab)
        when {
            // While a request is in flight, further load-more triggers are ignored.
            state.isLoading -> Unit
            !state.hasMore -> adapter.loadMoreModule.loadMoreEnd()
            else -> loadPage(tab, state.page + 1)
        }
    }

    // ==================== 数据回调 ====================

    private fun onLeaderboardLoaded(result: MythicalRankResult) {
        val oldState = tabStates.getValue(result.tab)
        val data = result.response
        // With 20 items held and a page 1 reply of 15, the list is cleared first and ends with 15.
        // With a page 2 reply of 15, it ends with 35.
        val combined = oldState.items.toMutableList()

        // 第一页清空数据
        if (oldState.page == 1) {
            combined.clear()
        }
        combined.addAll(data.list)

        // 未返回 hasMore 时，按本页是否满 20 条判断
        val loaded = data.hasMore ?: (data.list.size >= 20)
        val newState = oldState.copy(
            items = combined,
            selfRoom = data.selfRoom,
            hasMore = loaded,
            loaded = true,
            isLoading = false
        )
        tabStates[result.tab] = newState

        // A reply for a background tab is only stored here; it is drawn when switchTab makes that
        // tab current.
        if (result.tab == currentTab) {
            renderTab()
        }
    }

    private fun onTabError(tab: MythicalRankTab, msg: String) {
        val oldState = tabStates.getValue(tab)
        tabStates[tab] = oldState.copy(isLoading = false)

        if (tab == currentTab) {
            // A failure after page 1 means load-more failed, so the footer shows a retry and the
            // current list stays on screen.
            if (oldState.page > 1) {
                adapter.loadMoreModule.loadMoreFail()
            } else {
                binding.stateLayout.showError(msg)
            }
            ToastUtils.showShort(msg)
        }
    }

    // ==================== 视图渲染 ====================

    private fun switchTab(tab: MythicalRankTab) {
        currentTab = tab
        binding.tvResetTip.text = tab.resetTip
        // Updates the background before renderTab so the tab header and the list change together.
        updateTabBackground(animate = true)
        renderTab()
        animateRecyclerIn()

        val state = tabStates.getValue(tab)
        // A tab loads only on its first visit; later visits reuse its cached items, and a tab
        // whose request is still running is not requested again.
        if (!state.loaded && !state.isLoading) {
            loadPage(tab, 1)
        }
    }

    private fun renderTab() {
        val state = tabStates.getValue(currentTab)
        adapter.setList(state.items)

        // True for both tabs this sheet allows, so the footer is shown for either.
        val showSelfRoom = currentTab == MythicalRankTab.ROOM_RANK || currentTab == MythicalRankTab.PERSONAL_RANK
        binding.bottomSelfContainer.visibility = if (showSelfRoom) View.VISIBLE else View.GONE

        when {
            // This picks empty or content first. The next when can still override it with loading
            // while page 1 is in flight.
            state.items.isEmpty() && !state.isLoading -> binding.stateLayout.showEmpty()
            else -> binding.stateLayout.showContent()
        }

        if (showSelfRoom) {
            bindSelfRoom(state.selfRoom)
        }

        when {
            state.isLoading && state.page == 1 -> binding.stateLayout.showLoading()
            // This branch is checked before loadMoreComplete, so a finished list shows the end
            // footer rather than an idle one.
            !state.hasMore && state.items.isNotEmpty() -> adapter.loadMoreModule.loadMoreEnd()
            state.page > 1 -> adapter.loadMoreModule.loadMoreComplete()
        }
    }

    private fun bindSelfRoom(selfRoom: MythicalSelfRoomInfo?) {
        if (selfRoom == null) {
            binding.tvMyRank.text = "未上榜"
            binding.tvMyRoomName.text = "我的房间"
            binding.tvMyDamage.text = "0"
            binding.ivMyRoomAvatar.setImageResource(R.mipmap.zentetec_ic_man_default_head)
            return
        }

        // A rank of 0 or below counts as not ranked.
        binding.tvMyRank.text = if (selfRoom.rank > 0) selfRoom.rank.toString() else "未上榜"
        binding.tvMyRoomName.text = selfRoom.name.takeIf { it.isNotBlank() } ?: "我的房间"
        binding.tvMyDamage.text = formatDamage(selfRoom.damageValue)
        ImageLoader.load(requireView(), binding.ivMyRoomAvatar, selfRoom.avatar)
    }

    private fun updateTabBackground(animate: Boolean) {
        val targetResId = if (currentTab == MythicalRankTab.PERSONAL_RANK) {
            R.mipmap.zentetec_bg_mythical_tab_personal_selected
        } else {
            R.mipmap.zentetec_bg_mythical_tab_room_selected
        }

        val previousResId = tabBackgroundRes
        // On the first call, or without animation, the image is set directly. Otherwise it is set
        // only when the target differs from the current one.
        if (!animate || previousResId == null) {
            tabBackgroundRes = targetResId
            binding.ivTabBackground.setImageResource(targetResId)
            return
        }

        if (previousResId == targetResId) {
            return
        }

        tabBackgroundRes = targetResId
        binding.ivTabBackground.setImageResource(targetResId)
    }

    private fun formatDamage(damage: Long): String {
        // formatCompact takes an Int. Larger values are shown as raw digits, so 3,000,000,000
        // becomes "3000000000".
        return if (damage <= Int.MAX_VALUE) {
            formatCompact(damage.toInt())
        } else {
            damage.toString()
        }
    }

    private fun animateRecyclerIn() {
        // Cancelling first means a quick second tab switch restarts from 0.85 alpha and a 10px
        // offset instead of stacking animations.
        binding.recyclerView.animate().cancel()
        binding.recyclerView.alpha = 0.85f
        binding.recyclerView.translationY = 10f
        binding.recyclerView.animate()
            .alpha(1f)
            .translationY(0f)
            .setDuration(160L)
            .start()
    }
}
