/*
 * Shows room attack records in a fixed-height bottom sheet with paged loading. onViewCreated wires
 * the list and the LiveData observers, then requests page 1. loadPage records the page and loading
 * flag in state and asks the fragment's view model for records. Results and errors come back
 * through LiveData filtered to the ROOM_RECORD tab and are folded into a new state copy.
 * updateList then pushes that state to the adapter and the state layout.
 */
package com.zy.gamapp.ui.voiceroom.mythical

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import com.blankj.utilcode.util.ToastUtils
import com.zy.gamapp.base.formatNumber
import com.zy.gamapp.databinding.ZentetecDialogMythicalRecordBinding
import com.zy.gamlib.base.ktx.getFragmentViewModel
import com.zy.gamlib.base.mvvm.v.BaseBottomSheetDialogFragment
import me.jessyan.autosize.utils.AutoSizeUtils

/**
 * 房间记录弹窗：分页加载 ROOM_RECORD 标签下的记录，最多展示 50 条。
 */
class MythicalRecordBottomSheetDialogFragment : BaseBottomSheetDialogFragment() {

    private val partyId by lazy { arguments?.getLong(ARG_PARTY_ID) ?: 0L }
    private val roomId by lazy { arguments?.getString(ARG_ROOM_ID).orEmpty() }
    /**
     * Defaults to true when no arguments were set, and is forwarded as isPagingOnly.
     */
    private val useMockOnly by lazy { arguments?.getBoolean(ARG_USE_MOCK_ONLY) ?: true }

    private lateinit var binding: ZentetecDialogMythicalRecordBinding
    private val viewModel: MythicalRankViewModel by lazy {
        getFragmentViewModel<MythicalRankViewModel>()
    }

    private val adapter = MythicalRecordAdapter()
    /**
     * Holds page, loading, hasMore and items, and is replaced through copy at each step; the
     * handlers below read it to decide between replacing and appending.
     */
    private var state = MythicalRankPageState(tab = MythicalRankTab.ROOM_RECORD)

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        binding = ZentetecDialogMythicalRecordBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initView()
        observeViewModel()
        loadPage(1)
    }

    override fun getBottomSheetHeight(): Int {
        return AutoSizeUtils.dp2px(requireContext(), 620f)
    }

    private fun observeViewModel() {
        viewModel.leaderboardLiveData.observe(viewLifecycleOwner) { result ->
            handleRecordResult(result)
        }
        viewModel.errorLiveData.observe(viewLifecycleOwner) { pair ->
            handleLoadState(pair)
        }
    }

    private fun initView() {
        binding.recyclerView.layoutManager = LinearLayoutManager(requireContext())
        binding.recyclerView.adapter = adapter
        adapter.loadMoreModule.setOnLoadMoreListener { onLoadMoreRequested() }
    }

    private fun loadPage(page: Int) {
        // Setting isLoading before the request makes onLoadMoreRequested ignore repeated triggers
        // until a result or an error clears it.
        state = state.copy(page = page, isLoading = true)
        if (page == 1) {
            binding.stateLayout.showLoading()
        }

        // The page is not passed here; handleRecordResult reads state.page to decide whether to
        // replace or append the list.
        viewModel.loadAttackRecords(
            partyId = partyId,
            roomId = roomId,
            isPagingOnly = useMockOnly,
        )
    }

    private fun handleRecordResult(result: MythicalRankResult) {
        // The view model's LiveData also carries other tabs' results, so only ROOM_RECORD results
        // are used.
        if (result.tab != MythicalRankTab.ROOM_RECORD) {
            return
        }

        val currentItems = state.items.toMutableList()
        // Page 1 starts from an empty list, and later pages append to the items already held.
        if (state.page == 1) {
            currentItems.clear()
        }
        currentItems += result.response.list

        // 最多保留前 50 条记录。
        val limitedItems = currentItems.take(50).toMutableList()
        // Paging stops once 50 items are kept. Otherwise the response's hasMore decides, and when
        // it is null a full page of 20 implies more: 12 items gives false, and 20 gives true.
        val hasMore = if (limitedItems.size >= 50) {
            false
        } else {
            result.response.hasMore ?: (result.response.list.size >= 20)
        }

        state = state.copy(
            isLoading = false,
            loaded = true,
            hasMore = hasMore,
            items = limitedItems,
            selfRoom = result.response.selfRoom,
        )
        updateList()
    }

    private fun handleLoadState(pair: Pair<MythicalRankTab, String>) {
        if (pair.first != MythicalRankTab.ROOM_RECORD) {
            return
        }
        state = state.copy(isLoading = false)
        // A failed later page keeps the existing items and marks the load-more footer as failed,
        // while a failed first page shows the error view.
        if (state.page > 1) {
            adapter.loadMoreModule.loadMoreFail()
        } else {
            binding.stateLayout.showError(pair.second)
        }
        ToastUtils.showShort(pair.second)
    }

    private fun onLoadMoreRequested() {
        // Prevents a second request while one is still outstanding.
        if (state.isLoading) {
            return
        }
        if (!state.hasMore) {
            adapter.loadMoreModule.loadMoreEnd()
            return
        }
        loadPage(state.page + 1)
    }

    private fun updateList() {
        adapter.setList(state.items)
        // The empty view appears only after loading has finished, so a pending first page is not
        // shown as empty.
        if (state.items.isEmpty() && !state.isLoading) {
            binding.stateLayout.showEmpty()
        } else {
            binding.stateLayout.showContent()
        }

        // The footer ends when no more data remains for a non-empty list, and completes for later
        // pages so the next scroll can trigger another load.
        if (state.isLoading && state.page == 1) {
            binding.stateLayout.showLoading()
        } else if (!state.hasMore && state.items.isNotEmpty()) {
            adapter.loadMoreModule.loadMoreEnd()
        } else if (state.page > 1) {
            adapter.loadMoreModule.loadMoreComplete()
        }
    }

    private fun formatAmount(value: Long): String {
        return if (value <= Int.MAX_VALUE) {
            value.toInt().formatNumber()
        } else {
            value.toString()
        }
    }

    companion object {
        private const val ARG_PARTY_ID = "party_id"
        private const val ARG_ROOM_ID = "room_id"
        private const val ARG_USE_MOCK_ONLY = "use_mock_only"

        /**
         * Packs the ids and the flag into arguments so they survive fragment recreation; the lazy
         * fields above read them back.
         */
        fun newInstance(
            partyId: Long,
            roomId: String,
            useMockOnly: Boolean = true,
        ): MythicalRecordBottomSheetDialogFragment {
            return MythicalRecordBottomSheetDialogFragment().apply {
                arguments = Bundle().apply {
                    putLong(ARG_PARTY_ID, partyId)
                    putString(ARG_ROOM_ID, roomId)
                    putBoolean(ARG_USE_MOCK_ONLY, useMockOnly)
                }
            }
        }
    }
}
