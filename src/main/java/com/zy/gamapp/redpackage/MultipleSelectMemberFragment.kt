/*
 * Lets the user pick family or chat-square members and hands the picks back to the host activity
 * as a "result" extra via setResult. Mode 1 returns the tapped member at once, and mode 2 builds a
 * multi-selection. allMembers is the paged list shared by MemberDataLoader and membersAdapter.
 * selectedMembers backs the horizontal chip strip's SubMemberAdapter, and each item's isSelected
 * flag is kept in step with membership in that list. Pages arrive through loadMoreMembers
 * (FamilyViewModel callback) or loadMoreSquareMembers (ChatSquareViewModel LiveData into
 * handleSquareMembers), and after each page the members passed in the "list" argument are selected
 * again. Scene 133 forces mode 2, caps picks at 30 and drops banned accounts or those with a
 * non-zero accountStatus.
 */
package com.zy.gamapp.redpackage

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import androidx.appcompat.widget.AppCompatEditText
import androidx.appcompat.widget.LinearLayoutCompat
import androidx.core.content.ContextCompat
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.LinearSmoothScroller
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.blankj.utilcode.util.GsonUtils
import com.blankj.utilcode.util.KeyboardUtils
import com.blankj.utilcode.util.ToastUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.tencent.liteav.login.UserInfo
import com.tencent.qcloud.tim.uikit.modules.bean.UserBase
import com.tencent.qcloud.tim.uikit.utils.ToastUtil
import com.zy.gamapp.R
import com.zy.gamapp.base.BaseMvvmFragment
import com.zy.gamapp.base.LiveRequestCallback
import com.zy.gamapp.databinding.LayoutFamilyMemberAllBinding
import com.zy.gamapp.databinding.RlFragMultipleContactsSelectBinding
import com.zy.gamapp.family.DataLoaderPresenter
import com.zy.gamapp.family.Family
import com.zy.gamapp.family.FamilyMemberListItem
import com.zy.gamapp.family.FamilyMembers
import com.zy.gamapp.family.FamilyViewModel
import com.zy.gamapp.family.FamilyWrap
import com.zy.gamapp.family.MemberDataLoader
import com.zy.gamapp.model.responseBean.ChatSquareMembersResponse
import com.zy.gamapp.network.model.GamResponse
import com.zy.gamapp.ui.chat.chat.ChatSquareViewModel
import com.zy.gamlib.base.ktx.getFragmentViewModel
import com.zy.gamlib.base.ktx.onClick
import com.zy.gamlib.base.utils.LogUtil
import density.DensityUtils
import family.FamilyManager

/**
 * Only MultipleSelectMemberActivity can host this fragment, because onAttach casts its activity to
 * that type and throws for any other host.
 */
class MultipleSelectMemberFragment :
    BaseMvvmFragment<RlFragMultipleContactsSelectBinding, FamilyViewModel>() {
    companion object {
        val TAG = MultipleSelectMemberFragment::class.java.simpleName
    }

    /**
     * Assigned in onAttach. It supplies familyId and memberLevel, and it is finished after the
     * selection is returned.
     */
    private lateinit var multipleMemberActivity: MultipleSelectMemberActivity

    private var rootView: View? = null
    private var itemRecyclerParent: LinearLayoutCompat? = null
    private var coverAvatars: View? = null
    private lateinit var rlInnerRecyclerView: RecyclerView
    private var viewCreated = false

    /**
     * Created in setupRecyclerView on the same list instance as selectedMembers, so any change to
     * selectedMembers followed by a notify call redraws the chip strip.
     */
    private var subMemberAdapter: SubMemberAdapter? = null
    private lateinit var membersAdapter: MultipleMembersAdapter
    private var divider: DividerItemDecoration? = null
    private var layoutFamilyMemberAllBinding: LayoutFamilyMemberAllBinding? = null
    private var familyMembers: FamilyMembers? = null

    private lateinit var inputEditText: AppCompatEditText
    /**
     * The sign of this value picks the data source. Above 0 loads family members and filters them
     * locally, below 0 loads square members with scroll paging, and square search runs whenever it
     * is not above 0.
     */
    private var familyId = 0
    private var selectedCount = 0
    private var smoothScroller: LinearSmoothScroller? = null
    private var subAdapterReady: Boolean = false
    private var unusedFlag = false
    /**
     * The page of the request in flight, copied from the presenter before it is incremented.
     * Result handlers compare it with 1 to decide whether to show the error state or hide the
     * multi-select button.
     */
    private var currentPage = 1
    /**
     * Read from the "scene" argument in initView; it stays 0 when the fragment has no arguments.
     */
    private var scene = 0 //133 送礼


    /**
     * Filled by MemberDataLoader page by page. The adapter shows this list except while a search
     * has swapped its data for another list.
     */
    private val allMembers = arrayListOf<FamilyMemberListItem>()
    /**
     * Removal paths match entries with ==, while restoreSelectedMembers checks for duplicates with
     * identity (===).
     */
    private val selectedMembers = arrayListOf<FamilyMemberListItem>()
    private val viewModelLazy: FamilyViewModel by viewModels()
    private val chatSquareViewModelLazy by lazy { getFragmentViewModel<ChatSquareViewModel>() }
    /**
     * Guards scroll paging so only one square page is requested at a time. It is set before the
     * request and cleared only when handleSquareMembers receives a response.
     */
    private var mLoading = false
    private lateinit var dataLoaderPresenter: DataLoaderPresenter<FamilyMemberListItem>
    /**
     * Members that should already be selected. They are matched by userId against the adapter data
     * after every loaded page.
     */
    private var initialSelectedMembers = arrayListOf<FamilyMemberListItem>()


    /**
     * Kept as one stored Runnable so removeCallbacks can match the instance that
     * postDelayed queued. A new lambda on each call would never be removed.
     */
    private val resetInnerRecyclerViewRunnable: () -> Unit = { applyInnerRecyclerWidth() }
    /**
     * applyInnerRecyclerWidth reads selectedMembers.size when the task runs, not when it is
     * posted, so a delayed shrink uses whatever count exists 350 ms later.
     */
    private val resetInnerRecyclerViewTask = Runnable { resetInnerRecyclerViewRunnable() }


    /**
     * 全员权限
     */
    private fun isPrivilegedMember(it: FamilyWrap) =
        Family.isClanElder(it.mine?.positionLevel ?: 999) || Family.isDeputy(it.mine?.positionLevel ?: 999) || multipleMemberActivity.memberLevel >= 6

    /**
     * 子分队成员列表适配器点击事件
     */
    private fun onSubMemberItemChildClick(
        subMembersAdapter: SubMemberAdapter,
        adapter: BaseQuickAdapter<*, *>,
        view: View,
        position: Int
    ) {
        // The chip adapter is backed by selectedMembers, so position indexes that list, and
        // tapping a chip always deselects it.
        val item = adapter.getItem(position) as FamilyMemberListItem
        val selected = item.isSelected

        // 倒序移除所有匹配的已选成员
        for (i in selectedMembers.size - 1 downTo 0) {
            // Scanning backward keeps the indices not yet visited valid after removeAt. Each match
            // is reported to the strip at the index it held when removed.
            if (selectedMembers[i] == item) {
                val remove = selectedMembers.removeAt(i)
                subMembersAdapter.notifyItemRemoved(i)
                remove.isSelected = false
            }
        }
        updateSelectedCount(selectedMembers.size)
        binding.rlSubFrameLayout.visibility = View.VISIBLE
        val members = membersAdapter.data
        // Looks the item up in whatever data the main adapter currently shows, which may be a
        // filtered list, so the row's selection mark is redrawn.
        val index = members.indexOf(item)
        membersAdapter.notifyItemChanged(index)
        // Resizes the strip for the new count; a shrink is deferred, see updateInnerRecyclerView.
        updateInnerRecyclerView()
    }

    /**
     * 成员列表适配器点击事件
     */
    private fun onMemberItemChildClick(
        subMembersAdapter: SubMemberAdapter,
        adapter: BaseQuickAdapter<*, *>,
        view: View,
        position: Int
    ) {
        val data = adapter.data
        val item = adapter.getItem(position) as FamilyMemberListItem
        // Mode 1 is single choice: the tapped item is appended to selectedMembers and the whole
        // list is returned. Members restored from the initial list therefore come back along with
        // it.
        if (membersAdapter.mode == 1) {
            val intent = Intent()
            selectedMembers.add(data[position] as FamilyMemberListItem)
            intent.putExtra("result", selectedMembers)
            requireActivity().setResult(Activity.RESULT_OK, intent)
            requireActivity().finish()
            return  // 单选模式下点击条目后直接将点击的人员数据返回并关闭当前页面
        } else {
            val selected = item.isSelected
            // The cap blocks only new additions, so deselecting still works at the limit. For
            // example, with 30 selected, tapping a 31st unselected member shows the toast and
            // returns before any count or UI update.
            if (selectedMembers.size >= 30 && scene == 133 && !selected) {
                ToastUtil.toastLongMessage("送礼人数不能超过30人")
                return
            }
            if (!selected) {
                item.isSelected = true
                selectedMembers.add(item)
                // add appends, so the new chip is always at index size - 1.
                subMembersAdapter.notifyItemInserted(selectedMembers.size - 1)
                if (rlInnerRecyclerView.layoutManager != null) {
                    val manager = rlInnerRecyclerView.layoutManager as LinearLayoutManager
                    // Brings the newest chip to the strip's leading edge so it is visible.
                    manager.scrollToPositionWithOffset(selectedMembers.size - 1, 0)
                    Log.e(TAG, "scrollToPositionWithOffset:" + (selectedMembers.size - 1))
                }
            } else {
                // 倒序移除所有匹配的已选成员
                for (i in selectedMembers.size - 1 downTo 0) {
                    // Same backward removal as the chip path, which clears every matching entry.
                    if (selectedMembers[i] == item) {
                        val remove = selectedMembers.removeAt(i)
                        subMembersAdapter.notifyItemRemoved(i)
                        remove.isSelected = false
                    }
                }
            }
        }
        // Shared tail for mode 2: refreshes the Done label, toolbar buttons, the tapped row and
        // the strip width.
        updateSelectedCount(selectedMembers.size)
        binding.rlSubFrameLayout.visibility = View.VISIBLE
        adapter.notifyItemChanged(data.indexOf(item))
        updateInnerRecyclerView()
    }

    /**
     * 处理分页数据
     */
    private fun handleSquareMembers(response: ChatSquareMembersResponse) {
        // Cleared on every delivery, including empty pages, so the scroll listener can ask for the
        // next page.
        mLoading = false
        LogUtil.d("$TAG:", "page:" + currentPage)

        // An empty or null page shows the error state only on page 1. Later empty pages are not
        // passed to the presenter.
        if (response.familySquareMembers != null && response.familySquareMembers.isNotEmpty()) {
            val memberList: ArrayList<FamilyMemberListItem> = ArrayList()
            for (it in response.familySquareMembers) {
                memberList.add(
                    createMemberListItem(
                        it.userId,
                        it.familyId,
                        it.family?.familyName,
                        it.createDate,
                        it.userBase,
                        it.hideMyself
                    )
                )
            }
            if (scene == 133) {
                //送礼场景过滤非正常用户
                memberList.retainAll {
                    // Banned accounts and accounts with a non-zero accountStatus are dropped
                    // before the page reaches the list.
                    !it.userBase.banned && it.userBase.accountStatus == 0
                }
            }
            // The presenter gets its own copy of the page.
            dataLoaderPresenter.loadDataSuccess(currentPage, ArrayList(memberList))
            //成员列表数据加载后，尝试选中之前选中的成员
            restoreSelectedMembers()
            // When page 1 is empty after filtering (for example, every returned user is banned in
            // scene 133), the multi-select button is hidden because there is nothing to pick.
            if (currentPage == 1 && memberList.isEmpty()) {
                binding.toolBarRightMultipleTitle.visibility = View.GONE
            }
        } else if (currentPage == 1) {
            binding.stateLayout.showError("暂无数据")
        }
    }

    /**
     * 处理成员列表状态
     */
    @SuppressLint("NotifyDataSetChanged")
    fun refreshSelectionState() {
        // 统计已选中的成员数
        var selectedCount = 0
        // Counts isSelected over allMembers rather than using selectedMembers.size, so rows hidden
        // by a search filter still count. Runs from onResume.
        for (member in allMembers) {
            if (member.isSelected) {
                selectedCount++
            }

        }
        membersAdapter.notifyDataSetChanged()
        updateSelectedCount(selectedCount)

        // 刷新底部“已选择成员列表”UI
        if (selectedMembers.isEmpty()) {
            subMemberAdapter?.notifyDataSetChanged()
            binding.rlSubFrameLayout.visibility = View.VISIBLE
        } else {
            subMemberAdapter?.notifyDataSetChanged()
        }
        membersAdapter.notifyDataSetChanged()
    }

    /**
     * 加载用户基础信息-默认为空
     */
    private fun createEmptyUserBase(): UserBase {
        return UserBase()
    }

    /**
     * 处理底部选中列表展示
     */
    private fun updateInnerRecyclerView() {
        // Width is min(230dp, count × 50dp). For example, 3 chips give 150dp, 5 chips give 230dp
        // (250 is capped), and 0 gives 0 and hides the strip.
        val maxWidthPx = DensityUtils.dp2px(230f)
        val maxItemWidth = DensityUtils.dp2px(50f)
        rlInnerRecyclerView.visibility =
            if (selectedMembers.size > 0) View.VISIBLE else View.GONE
        val targetWidth = minOf(maxWidthPx, selectedMembers.size * maxItemWidth)
        val params = rlInnerRecyclerView.layoutParams
        // Growth is applied at once. Shrinking waits 350 ms, and removing the pending task first
        // means a burst of removals causes a single resize after the last one. Visibility still
        // changes immediately.
        if (params.width == targetWidth) {
            return
        }

        if (targetWidth > params.width) {
            params.width = targetWidth
            rlInnerRecyclerView.layoutParams = params
            rlInnerRecyclerView.requestLayout()
        } else {
            // 延迟缩小宽度
            rlInnerRecyclerView.removeCallbacks(resetInnerRecyclerViewTask)
            rlInnerRecyclerView.postDelayed(resetInnerRecyclerViewTask, 350)
        }
    }

    /**
     * 处理底部选中列表展示
     */
    private fun applyInnerRecyclerWidth() {
        // 设置RecyclerView宽度
        val maxWidthPx = DensityUtils.dp2px(230f)
        // Unlike updateInnerRecyclerView this always writes the width. If chips were added during
        // the delay, the recomputed width can match or exceed the current one.
        val maxItemWidth = DensityUtils.dp2px(50f)
        rlInnerRecyclerView.visibility =
            if (selectedMembers.size > 0) View.VISIBLE else View.GONE
        val targetWidth = minOf(maxWidthPx, selectedMembers.size * maxItemWidth)
        val params = rlInnerRecyclerView.layoutParams
        params.width = targetWidth
        rlInnerRecyclerView.layoutParams = params
        rlInnerRecyclerView.requestLayout()
    }

    /**
     * 更新状态栏样式
     */
    private fun updateToolbarState(selectedCount: Int) {
        // 若选中人数不为0，且当前为多选模式，则取消按钮展示
        if (selectedCount > 0) {
            // The cancel button replaces the back button only in mode 2 with at least one pick.
            // With nothing selected this also undoes the cancel button that enterSelectionMode or
            // the multi-select click had shown.
            if (membersAdapter.mode == 2) {
                binding.backBtn.visibility = View.GONE
                binding.toolBarLeftCancelMultipleTitle.visibility = View.VISIBLE
                return
            }
        }
        binding.backBtn.visibility = View.VISIBLE
        binding.toolBarLeftCancelMultipleTitle.visibility = View.GONE
    }

    /**
     * 初始化RecycleView及相关事件
     */
    private fun setupRecyclerView() {
        // familyId must be copied before addAtAllMemberHeader and the familyId checks below read
        // it.
        familyId = multipleMemberActivity.familyId
        binding.rlRecyclerView.layoutManager = LinearLayoutManager(activity)
        // 设置RecycleView分割线
        divider = DividerItemDecoration(activity, DividerItemDecoration.VERTICAL)
        val drawable = ContextCompat.getDrawable(
            requireActivity(),
            R.drawable.rl_drawable_horizontal_line
        )
        divider!!.setDrawable(drawable!!)
        binding.rlRecyclerView.addItemDecoration(divider!!)

        binding.rlRecyclerView.setHasFixedSize(false)
        val animator = androidx.recyclerview.widget.DefaultItemAnimator()
        // The main list has no item animator, so notifyItemChanged redraws rows without animation.
        // The chip strip keeps its own animator.
        binding.rlRecyclerView.itemAnimator = null
        membersAdapter = MultipleMembersAdapter()
        // The @all header is added before the data is set, and only when the family check passes.
        addAtAllMemberHeader()
        membersAdapter.setNewInstance(allMembers)
        // Every list starts in single-choice mode; the multi-select button or scene 133 switches
        // it to mode 2.
        membersAdapter.mode = 1
        // The chip adapter wraps selectedMembers itself, not a copy.
        val defaultSubMemberAdapterListener = SubMemberAdapter()
        defaultSubMemberAdapterListener.setNewInstance(selectedMembers)
        subMemberAdapter = defaultSubMemberAdapterListener
        subAdapterReady = true
        binding.rlRecyclerView.adapter = membersAdapter
        // Only the square list pages by scrolling; family pages come through the state layout's
        // refresh.
        if (familyId < 0) {// 广场分页加载
            binding.rlRecyclerView.addOnScrollListener(object : RecyclerView.OnScrollListener() {
                override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                    super.onScrolled(recyclerView, dx, dy)
                    val layoutManager = recyclerView.layoutManager as? LinearLayoutManager ?: return
                    val totalItemCount = layoutManager.itemCount
                    val lastVisible = layoutManager.findLastVisibleItemPosition()
                    val hasMore = getChatSquareViewModel().hasMore()
                    if (hasMore && !mLoading) {
                        // 加载上拉更多
                        if (totalItemCount <= lastVisible + 5) {
                            mLoading = true
                            loadMoreSquareMembers()
                        }
                    }
                }
            })
        }

        // 成员列表适配器点击事件
        membersAdapter.setOnItemChildClickListener { adapter, view, position ->
            onMemberItemChildClick(
                defaultSubMemberAdapterListener,
                adapter,
                view,
                position
            )
        }
        // 子分队成员列表适配器点击事件
        defaultSubMemberAdapterListener.setOnItemChildClickListener { adapter, view, position ->
            onSubMemberItemChildClick(
                defaultSubMemberAdapterListener,
                adapter,
                view,
                position
            )
        }
        smoothScroller = object : LinearSmoothScroller(activity) {}
        // Must run before the listeners below, because it assigns inputEditText and
        // itemRecyclerParent.
        initInnerRecyclerView()

        // 标题栏右侧多选按钮
        binding.toolBarRightMultipleTitle.onClick {
            binding.toolBarLeftCancelMultipleTitle.visibility = View.VISIBLE
            binding.backBtn.visibility = View.GONE
            binding.toolBarRightMultipleTitle.visibility = View.GONE
            binding.toolBarRightTitle.visibility = View.VISIBLE
            // Switching to mode 2 removes the @all header; only the non-133 cancel path adds it
            // back.
            membersAdapter.mode = 2
            removeAllMemberHeader()
            membersAdapter.notifyDataSetChanged()
        }
        // 标题栏取消按钮
        binding.toolBarLeftCancelMultipleTitle.onClick {
            // In scene 133 cancel keeps mode 2 and only clears the picks. Emptying the search box
            // then makes filterMembers restore the full list.
            if (scene == 133) {
                //送礼场景专用，不取消多选模式
                selectedMembers.clear()
                // Clears flags only on rows the adapter currently shows.
                for (i in membersAdapter.data.indices) {
                    val item: FamilyMemberListItem = membersAdapter.getItem(i)
                    item.isSelected = false
                }
                membersAdapter.notifyDataSetChanged()
                defaultSubMemberAdapterListener.notifyDataSetChanged()
                updateToolbarState(selectedMembers.size)
                updateSelectedCount(selectedMembers.size)
                inputEditText.clearFocus()
                inputEditText.setText("")
                updateInnerRecyclerView()
                return@onClick
            }
            binding.toolBarLeftCancelMultipleTitle.visibility = View.GONE
            binding.backBtn.visibility = View.VISIBLE
            binding.toolBarRightMultipleTitle.visibility = View.VISIBLE
            binding.toolBarRightTitle.visibility = View.GONE
            // Returning to mode 1 clears the flags on every picked member before the list itself
            // is emptied, so no row stays marked.
            membersAdapter.mode = 1

            // 清空选中列表
            for (member in selectedMembers) {
                member.isSelected = false
            }
            selectedMembers.clear()
            rlInnerRecyclerView.visibility = View.GONE
            defaultSubMemberAdapterListener.notifyDataSetChanged()
            inputEditText.clearFocus()
            // This uses list equality, so the full list is reinstated only when the shown data
            // differs in content. Clearing the text on the next lines also does this through
            // filterMembers.
            if (membersAdapter.data != allMembers) {
                membersAdapter.setNewInstance(allMembers)
            }
            inputEditText.setText("")
            membersAdapter.notifyDataSetChanged()
            updateInnerRecyclerView()
            // Puts back the @all header that mode 2 removed.
            addAtAllMemberHeader()
        }
        // 标题栏返回按钮
        binding.backBtn.onClick {
            if (scene == 133) {
                //送礼场景专用，不取消多选模式
                returnSelectedMembers()
                multipleMemberActivity.finish()
            } else {
                requireActivity().onBackPressed()
            }
        }
        // 标题栏完成按钮
        binding.toolBarRightTitle.onClick {
            // 多选确定按钮，返回选中列表，关闭当前页面
            returnSelectedMembers()
            multipleMemberActivity.finish()
        }
        // 点击已选列表区域时聚焦搜索框并将光标移到末尾
        itemRecyclerParent!!.onClick {
            inputEditText.requestFocus()
            // Places the cursor after any existing search text.
            inputEditText.setSelection(inputEditText.text!!.length)
            KeyboardUtils.showSoftInput(inputEditText)
        }
        // 搜索输入框改变事件
        inputEditText.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
            override fun afterTextChanged(s: Editable?) {
                // Every edit reruns the filter, including the programmatic setText("") in the
                // cancel paths.
                filterMembers(s.toString())
            }
        })

        if (scene == 133) {
            // Called after the adapters and strip exist, because it changes the adapter mode and
            // header.
            enterSelectionMode()
        }

        // The SwipeRefreshLayout is created here and never added to the view tree. The loader also
        // shares allMembers with the adapter.
        dataLoaderPresenter = MemberDataLoader(
            membersAdapter,
            binding.rlRecyclerView,
            SwipeRefreshLayout(requireActivity()),
            binding.stateLayout,
            allMembers,
            familyId > 0
        )

        getChatSquareViewModel().apply {
            // The observers use the fragment as lifecycle owner. Page results go to
            // handleSquareMembers, and search results go to updateMembersAdapter.
            squareMembersLiveData.observe(this@MultipleSelectMemberFragment) { handleSquareMembers(it) }
            squareMembersAdapterLiveData.observe(this@MultipleSelectMemberFragment) {
                updateMembersAdapter(
                    it
                )
            }
        }
    }

    /**
     * 加载家族成员数据
     */
    private fun loadMoreMembers() {
        // The page is captured before the presenter's counter is advanced, so callbacks see the
        // page that was actually requested.
        currentPage = dataLoaderPresenter.currentPage
        dataLoaderPresenter.currentPage++

        viewModel.loadAllFamilyMembers(
            familyId,
            object : LiveRequestCallback<FamilyMembers>(this) {
                override fun onFailure(resultCode: Int, message: String) {
                    super.onFailure(resultCode, message)
                    // Failures after page 1 leave the current list on screen without an error
                    // view.
                    if (currentPage == 1) {
                        binding.stateLayout.showError(message)
                    }
                }

                override fun onSuccessful(resultBean: GamResponse<FamilyMembers>) {
                    if (resultBean.resultCode == 0) {
                        // Only page 1 fills the @all header counts.
                        if (currentPage == 1) {
                            // 新数据绑定
                            resultBean.data?.let {
                                bindFamilyMembers(it)
                            }
                        }
                        val members = if (scene == 133) {
                            (resultBean.data?.members ?: emptyList()).filter {
                                // The current user is always excluded; scene 133 also drops banned
                                // accounts and those with a non-zero accountStatus.
                                it.userId != UserInfo.getInstance().userId && !it.userBase.banned && it.userBase.accountStatus == 0
                            }
                        } else {
                            (resultBean.data?.members ?: emptyList()).filter {
                                it.userId != UserInfo.getInstance().userId
                            }
                        }
                        dataLoaderPresenter.loadDataSuccess(currentPage, ArrayList(members))
                        restoreSelectedMembers()
                        // An empty first page hides the multi-select button.
                        if (currentPage == 1 && members.isEmpty()) {
                            binding.toolBarRightMultipleTitle.visibility = View.GONE
                        }
                    } else if (currentPage == 1) {
                        binding.stateLayout.showError(resultBean.resultInfo)
                    }
                }
            })
    }

    /**
     * 初始化回调
     */
    override fun initView() {
        // When arguments exist they must carry an ArrayList under "list", because the non-null
        // cast throws if it is missing.
        arguments?.run {
            scene = getInt("scene")
            initialSelectedMembers = getSerializable("list") as ArrayList<FamilyMemberListItem>
        }
        // This is the only place the adapters, strip and loader are set up, and setupRecyclerView
        // runs inside it.
        setupStateLayout()
    }

    /**
     * 更新选中数提示
     */
    private fun updateSelectedCount(selected: Int) {
        // For example, 3 gives "完成(3)", enabled at full alpha, and 0 gives "完成", disabled at 0.2
        // alpha. The toolbar buttons are then refreshed from the same count.
        selectedCount = selected
        if (selectedCount <= 0) {
            binding.toolBarRightTitle.text = "完成"
            binding.toolBarRightTitle.alpha = 0.2F
            binding.toolBarRightTitle.isEnabled = false
        } else {
            binding.toolBarRightTitle.text =
                String.format("完成(%1\$s)", selectedCount)
            binding.toolBarRightTitle.alpha = 1F
            binding.toolBarRightTitle.isEnabled = true
        }
        updateToolbarState(selectedCount)
    }

    private fun enterSelectionMode() {
        // 设置标题文本
        binding.titleTv.text = "选择送礼的人"
        binding.toolBarLeftCancelMultipleTitle.visibility = View.VISIBLE
        binding.backBtn.visibility = View.GONE
        binding.toolBarRightMultipleTitle.visibility = View.GONE
        binding.toolBarRightTitle.visibility = View.VISIBLE
        membersAdapter.mode = 2
        removeAllMemberHeader()
        membersAdapter.notifyDataSetChanged()
        // With no picks yet, this brings back the back button and hides the cancel button that the
        // lines above showed.
        updateToolbarState(selectedMembers.size)
    }

    private fun removeAllMemberHeader() {
        // 去掉 @所有人 的header
        layoutFamilyMemberAllBinding?.run {
            membersAdapter.removeHeaderView(root)
        }
    }

    private fun restoreSelectedMembers() {
        // Every initial member is compared against every row, and this runs after each page. For
        // example, if id 7 is matched on page 1, later calls skip it through the identity check,
        // so the same object is never added twice.
        initialSelectedMembers.forEach { initialMember ->
            val targetUserId = initialMember.userId
            val size = membersAdapter.data.size
            for (i in 0 until size) {
                // Rows with an empty userId, such as items built without a userId, never match.
                if (!membersAdapter.data[i].userId.isNullOrEmpty()) {
                    val member = membersAdapter.data[i]
                    if (member.userId == targetUserId && selectedMembers.none { it === member }) {
                        member.isSelected = true
                        selectedMembers.add(member)
                        // Called on each addition, so the Done label and toolbar follow the
                        // restored count.
                        updateSelectedCount(selectedMembers.size)
                    }
                }
            }
        }
        membersAdapter.notifyDataSetChanged()
        if (selectedMembers.isNotEmpty()) {
            // The strip is resized only when something is selected.
            updateInnerRecyclerView()
            subMemberAdapter?.notifyDataSetChanged()
        }
    }

    /**
     * Sets the result but does not finish; every caller finishes the activity itself.
     */
    fun returnSelectedMembers() {
        val intent = Intent()
        intent.putExtra("result", selectedMembers)
        requireActivity().setResult(Activity.RESULT_OK, intent)
    }

    private fun initInnerRecyclerView() {
        if (::rlInnerRecyclerView.isInitialized) return  // 防止重复 inflate 和初始化
        // With attachToRoot true, inflate returns rlSubFrameLayout itself, and the views below are
        // found inside it.
        val subMemberView = LayoutInflater.from(requireActivity()).inflate(
            R.layout.rl_item_contact_layout_recyclerview_inner,
            binding.rlSubFrameLayout,
            true
        )
        val rlInnerRecyclerView = subMemberView.findViewById<RecyclerView>(R.id.itemRecyclerview)
        this.inputEditText = subMemberView.findViewById(R.id.inputEditText)
        this.itemRecyclerParent = subMemberView.findViewById(R.id.rlItemRecyclerParent)
        this.coverAvatars = subMemberView.findViewById(R.id.coverAvatars)
        this.rlInnerRecyclerView = rlInnerRecyclerView
        rlInnerRecyclerView.layoutManager =
            LinearLayoutManager(rlInnerRecyclerView.context, LinearLayoutManager.HORIZONTAL, false)
        // subMemberAdapter must already exist; setupRecyclerView creates it before calling this
        // method.
        rlInnerRecyclerView.adapter = subMemberAdapter
        rlInnerRecyclerView.itemAnimator = androidx.recyclerview.widget.DefaultItemAnimator()
    }

    private fun bindFamilyMembers(data: FamilyMembers) {
        familyMembers = data
        layoutFamilyMemberAllBinding?.run {
            // Remaining uses are total minus used; for example, total 3 and count 1 shows "2/3".
            // The member count is taken before the current user is filtered out.
            content.text = "今日剩余次数${data.atAllTotal - data.atAllCount}/${data.atAllTotal}"
            title.text = "家族成员(${data.members.size})"
        }
    }

    override fun onAttach(activity: Activity) {
        super.onAttach(activity)
        // Uses the Activity overload of onAttach, and the cast fails for any other host.
        multipleMemberActivity = activity as MultipleSelectMemberActivity
    }

    override fun onDestroy() {
        super.onDestroy()
        Log.e(TAG, TAG + " : onDestroy")
    }

    override fun onDestroyView() {
        super.onDestroyView()
        Log.e(TAG, TAG + " : onDestroyView")
    }

    private fun filterMembers(keyword: String?) {
        // Blank text, including the programmatic clear, restores the full list.
        if (keyword.isNullOrBlank()) {
            membersAdapter.setNewInstance(allMembers)
            return
        }

        if (familyId > 0) {
            val filtered = allMembers.filter {
                // Case-sensitive substring match on nickname; members with no nickname are
                // excluded.
                it.userBase?.nickName?.contains(keyword) == true
            }
            membersAdapter.setNewInstance(ArrayList(filtered))
        } else {
            // Search results come back through squareMembersAdapterLiveData into
            // updateMembersAdapter.
            getChatSquareViewModel().searchSquareMembers(familyId, keyword)
        }
    }

    override fun onResume() {
        super.onResume()
        // Rebuilds the row marks and the Done count from allMembers every time the fragment
        // resumes.
        refreshSelectionState()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        rootView = binding.root
        viewCreated = true
    }

    override fun setUserVisibleHint(isVisibleToUser: Boolean) {
        super.setUserVisibleHint(isVisibleToUser)
    }

    override val viewModel: FamilyViewModel
        get() = viewModelLazy

    private fun getChatSquareViewModel(): ChatSquareViewModel {
        return chatSquareViewModelLazy
    }

    override fun initData() {}

    override fun initObserve() {}
    /**
     * 成员列表格式化
     */
    fun createMemberListItem(
        userId: Int?,
        familyId: Int?,
        familyName: String?,
        createDate: Long?,
        userBase: UserBase?,
        isMystery: Boolean?
    ): FamilyMemberListItem {
        // Builds the item positionally. Missing inputs become 0, "", an empty UserBase or false; a
        // missing userId becomes "", which restoreSelectedMembers never matches.
        return FamilyMemberListItem(
            "",
            2,
            0,
            createDate ?: 0,
            0,
            familyId ?: 0,
            familyName ?: "",
            0,
            false,
            false,
            0,
            "",
            0,
            0,
            0,
            0,
            0,
            userBase ?: createEmptyUserBase(),
            userId?.toString() ?: "",
            false,
            isMystery ?: false
        )
    }

    /**
     * 加载广场下的默认成员数据
     */
    private fun loadMoreSquareMembers() {
        // Only familyId is sent. currentPage is recorded locally so handleSquareMembers can make
        // its page-1 checks.
        currentPage = dataLoaderPresenter.currentPage
        dataLoaderPresenter.currentPage++
        getChatSquareViewModel().loadSquareMembers(familyId)
    }

    /**
     * 将广场成员数据直接填充到列表
     */
    private fun updateMembersAdapter(response: ChatSquareMembersResponse) {
        // Search results replace the adapter data entirely, unlike handleSquareMembers, which
        // pages through the presenter. Selection is not restored here.
        if (response.familySquareMembers != null && response.familySquareMembers.isNotEmpty()) {
            var response = response.familySquareMembers.filter {
                // A null hideMyself fails the == false test, so those entries are dropped too.
                it.hideMyself == false
            }
            val memberList: ArrayList<FamilyMemberListItem> = ArrayList()
            for (it in response) {
                memberList.add(
                    createMemberListItem(
                        it.userId,
                        it.familyId,
                        it.family?.familyName,
                        it.createDate,
                        it.userBase,
                        it.hideMyself
                    )
                )
            }
            if (scene == 133) {
                //送礼场景过滤非正常用户
                memberList.retainAll {
                    !it.userBase.banned && it.userBase.accountStatus == 0
                }
            }
            membersAdapter.setNewInstance(ArrayList(memberList))
        } else {
            // An empty or null response clears the visible list.
            membersAdapter.setNewInstance(ArrayList())
        }
    }

    /**
     * 只有家族才有全员@功能
     */
    private fun addAtAllMemberHeader() {

        // Only a negative familyId skips the header; a familyId of 0 still goes through the family
        // check.
        if (familyId < 0) {
            return
        }

        val family = if (FamilyManager.hasFamilyWrap()) FamilyManager.getFamilyWrap() else null

        // 增加头部详情描述布局addHeaderView功能
        if (family != null && isPrivilegedMember(family)) {
            // The header is inflated once and reused, so its click listener is attached only once.
            if (layoutFamilyMemberAllBinding == null) {
                layoutFamilyMemberAllBinding =
                    LayoutFamilyMemberAllBinding.inflate(
                        layoutInflater,
                        binding.rlRecyclerView,
                        false
                    )
                layoutFamilyMemberAllBinding?.allMemberLayout?.onClick {
                    familyMembers?.let {
                        // Blocks @all when no uses remain; if familyMembers has not loaded yet,
                        // the check is skipped.
                        if (it.atAllTotal - it.atAllCount <= 0) {
                            ToastUtils.showShort("@所有人次数已消耗完");
                            return@onClick
                        }
                    }
                    val intent = Intent()
                    selectedMembers.clear()
                    // Replaces the whole selection with one marker item parsed from an empty JSON
                    // object and tagged with type "all".
                    selectedMembers.add(
                        GsonUtils.fromJson<FamilyMemberListItem>(
                            "{}",
                            FamilyMemberListItem::class.java
                        ).also { it.type = "all" })
                    intent.putExtra("result", selectedMembers)
                    requireActivity().setResult(Activity.RESULT_OK, intent)
                    requireActivity().finish()
                }
            }
            // The binding exists here, because it was inflated above if it was missing.
            membersAdapter.addHeaderView(layoutFamilyMemberAllBinding?.root!!)
        }
    }

    /**
     * 设置并启用状态管理布局
     */
    private fun setupStateLayout() {
        setupRecyclerView()
        // The refresh callback picks the family or square loader by familyId; nothing else in this
        // class starts page 1.
        binding.stateLayout.onRefresh {
            if (familyId > 0) {
                loadMoreMembers()
            } else {
                loadMoreSquareMembers()
            }
        }
        binding.stateLayout.showLoading()
    }
}
