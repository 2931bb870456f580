/*
 * Shows, in a two-column grid, the users who visited the current user, or a list of recommended
 * users when the first visitor page carries `userBases`. Two adapters share one RecyclerView,
 * swipe layout and state layout, and each adapter has its own DataLoaderPresenter over its own
 * list. `currentTab` decides which loader `loadData`, swipe refresh and `hookUpSuccess` act on.
 * `initView` wires everything, then `initData` requests visitor page 1. That first response
 * chooses the tab. A greeting tap passes login and profile checks, then opens a chat or sends a
 * message through MessageSender, and `hookUpSuccess` marks the tapped row as greeted.
 */
package com.zy.gamapp.ui.mine.wholookme

import app.core.AntiCheatManager

import android.os.Bundle
import android.util.ArrayMap
import android.widget.ImageView

import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.tencent.liteav.login.UserInfo
import com.tencent.qcloud.tim.uikit.utils.DoubleClickUtils
import com.zy.gamapp.R
import com.zy.gamapp.base.BaseMvvmFragment
import com.zy.gamapp.base.LiveRequestCallback
import com.zy.gamapp.base.DimenUtils
import com.zy.gamapp.business.BusinessViewModel
import com.zy.gamapp.databinding.FemaleVisitorHeaderBinding
import com.zy.gamapp.databinding.FragmentFemaleVisitorsBinding
import com.zy.gamapp.family.DataLoaderPresenter
import com.zy.gamapp.helper.DialogHelper
import com.zy.gamapp.model.responseBean.UserBasesBean
import com.zy.gamapp.model.responseBean.VisitorItem
import com.zy.gamapp.model.responseBean.Visitors
import com.zy.gamapp.network.model.GamResponse
import com.zy.gamapp.ui.chat.chat.ChatActivity
import com.zy.gamapp.ui.home.homefragment.MessageSender
import com.zy.gamapp.utils.AppUtils
import com.zy.gamapp.utils.PointReporter
import com.zy.gamlib.base.ktx.imageLoader

import loadmore.VideoListAdapterSpec

/**
 * 访客Fragment - 显示访问过用户的列表
 */
class VisitorsFragment : BaseMvvmFragment<FragmentFemaleVisitorsBinding, BusinessViewModel>()
    , DynamicPresenter {

    /**
     * Scoped to this fragment; supplies both the visitor and the recommended-user queries.
     */
    override val viewModel: BusinessViewModel by viewModels()

    // Adapters
    private val visitorsAdapter: VisitorsAdapter by lazy { VisitorsAdapter() }
    /**
     * Both adapters are created on first access in initView and inflate the same item layout.
     */
    private val recommendAdapter: RecommendAdapter by lazy { RecommendAdapter() }
    
    // 数据列表
    private var visitorItems = ArrayList<VisitorItem>()
    /**
     * Each list object is handed to its adapter through setNewInstance and to its presenter's
     * constructor, so the adapter and the presenter work on the same instance.
     */
    private var recommendUsers = ArrayList<UserBasesBean>()
    
    // 数据加载器
    lateinit var recommendDataLoaderPresenter: DataLoaderPresenter<UserBasesBean>
    /**
     * Assigned in initView; loadData, refreshOnSwipe and the load-more listeners read it, so
     * initView must run before any of them.
     */
    lateinit var dataLoaderPresenter: DataLoaderPresenter<VisitorItem>

    /**
     * Also read inside the span-size lookup, which picks the span from whichever adapter is
     * attached at layout time.
     */
    lateinit var recyclerView: RecyclerView
    
    // Header
    private lateinit var headerView: FemaleVisitorHeaderBinding

    /**
     * Both greeting handlers compare this with 40; a user who is not male and below that sees the
     * complete-profile dialog instead of greeting.
     */
    private var userAge = 0.0
    /**
     * Set on every hiLayout tap before the bounds check; hookUpSuccess falls back to it when it
     * receives -1.
     */
    private var clickedPosition = -1
    /**
     * Attached to this fragment in initView before any greeting can be sent.
     */
    private val messageSender = MessageSender()
    /**
     * Read from the arguments; passed to both queries and checked before resetActivityState.
     */
    private var visitorType = TAB_VISITORS
    /**
     * 1 (TAB_VISITORS) targets the visitor loader; the literal 2 targets the recommend loader.
     */
    private var currentTab = TAB_VISITORS // 当前显示的tab

    override fun initView() {
        super.initView()
        
        // 从参数获取visitorType
        arguments?.let {
            // Same key newInstance writes; falls back to TAB_VISITORS when absent.
            visitorType = it.getInt("recentVisitors", TAB_VISITORS)
        }
        
        // 设置StateLayout
        binding.commonPager.stateLayout.showLoading()
        
        // 初始化消息发送器
        messageSender.onAttach(this)
        
        // 设置RecyclerView
        recyclerView = binding.commonPager.recyclerView
        // With clipping off and a 50dp bottom padding, the last row can scroll up past the bottom
        // edge while rows still draw inside the padded area.
        recyclerView.setClipToPadding(false)
        recyclerView.setPadding(0, 0, 0, DimenUtils.dp(50))
        // Recommend adapter is attached first; loadVisitors swaps in visitorsAdapter only when
        // page 1 returns a non-empty viewList.
        recyclerView.adapter = recommendAdapter
        
        // 设置Adapter数据
        visitorsAdapter.setNewInstance(visitorItems)
        recommendAdapter.setNewInstance(recommendUsers)
        
        // 设置GridLayoutManager
        val layoutManager = GridLayoutManager(requireActivity(), 2)
        // Two spans; applySpanSizeLookup makes some rows span both columns.
        recyclerView.layoutManager = layoutManager
        
        // 初始化SwipeRefresh
        binding.commonPager.swipeRefreshLayout.setOnRefreshListener {
            // Restarts whichever list is current at page 1.
            refreshOnSwipe()
        }
        
        // 初始化DataLoaderPresenter
        dataLoaderPresenter = DataLoaderPresenter(
            visitorsAdapter,
            recyclerView,
            binding.commonPager.swipeRefreshLayout,
            binding.commonPager.stateLayout,
            visitorItems
        )
        
        // Both presenters drive the same swipe and state layouts, so either one can switch the
        // shared loading, empty or content state.
        recommendDataLoaderPresenter = DataLoaderPresenter(
            recommendAdapter,
            recyclerView,
            binding.commonPager.swipeRefreshLayout,
            binding.commonPager.stateLayout,
            recommendUsers
        )
        
        dataLoaderPresenter.setPageMax(10)
        recommendDataLoaderPresenter.setPageMax(10)
        
        // 设置Visitors LoadMore（访客列表无限滚动加载）
        visitorsAdapter.loadMoreModule.setOnLoadMoreListener {
            // Routes through loadData, so it fetches for currentTab rather than for this adapter
            // specifically.
            loadData()
        }
        // No load-more when the first page does not fill the screen; it fires automatically once
        // the end of a full list is reached.
        visitorsAdapter.loadMoreModule.isEnableLoadMoreIfNotFullPage = false
        visitorsAdapter.loadMoreModule.isAutoLoadMore = true
        
        // 设置SpanSizeLookup
        applySpanSizeLookup(layoutManager)
        
        // 设置Recommend Adapter点击监听
        recommendAdapter.setOnItemChildClickListener { adapter, view, position ->
            when {
                // Avatar taps open the chat directly, skipping the login and profile checks that
                // the greeting button applies.
                view.id == R.id.avatar -> {
                    // A stale or header-shifted position outside the data range ends the click
                    // silently.
                    if (position < 0 || position >= recommendAdapter.data.size) return@setOnItemChildClickListener
                    val bean = recommendAdapter.getItem(position)
                    ChatActivity.start(activity, 1, bean.userId.toString(), bean.nickName)
                }
                view.id == R.id.hiLayout -> {
                    clickedPosition = position
                    if (position < 0 || position >= recommendAdapter.data.size) return@setOnItemChildClickListener
                    val bean = recommendAdapter.getItem(position)
                    // Runs before the login check, so taps from users then stopped by login are
                    // still tracked.
                    AntiCheatManager.trackView(view, AntiCheatManager.sceneTextD)
                    
                    // When checkLogin returns false the tap stops here.
                    if (!AppUtils.checkLogin(context)) return@setOnItemChildClickListener
                    if (!UserInfo.getInstance().isMan && userAge < 40) {
                        DialogHelper.getInstance().showCompleteProfileDialog(context)
                        return@setOnItemChildClickListener
                    }
                    
                    // 1 means this user can already chat: open the chat and report home_msg_click
                    // with the target id and source. Otherwise a greeting is sent, at most once
                    // per 400 ms of repeated taps.
                    if (bean.firstSendMsg == 1) {
                        // 可以聊天
                        ChatActivity.start(activity, 1, bean.userId.toString(), bean.nickName)
                        val maps = ArrayMap<String, Any>()
                        maps["toUserId"] = bean.userId.toInt()
                        maps["source"] = "wholookme"
                        PointReporter.ReportPointCallback.trackEvent("home_msg_click", maps)
                    } else if (!DoubleClickUtils.isFastDoubleClickL(400)) {
                        // 发送消息
                        messageSender.sendMessage(
                            activity,
                            bean.userId.toString(),
                            "wholookme",
                            PointReporter.ReportPointCallback.getPageSource()
                        )
                    }
                }
            }
        }
        // Same load-more behaviour as the visitor adapter, also dispatched through loadData.
        recommendAdapter.loadMoreModule.isEnableLoadMoreIfNotFullPage = false
        recommendAdapter.loadMoreModule.isAutoLoadMore = true
        recommendAdapter.loadMoreModule.setOnLoadMoreListener {
            loadData()
        }
        
        // 设置Visitors Adapter点击监听
        visitorsAdapter.setOnItemChildClickListener { adapter, view, position ->
            when {
                view.id == R.id.avatar -> {
                    if (position < 0 || position >= visitorsAdapter.data.size) return@setOnItemChildClickListener
                    // getItem may return null here, which ends the click.
                    val bean = visitorsAdapter.getItem(position)?: return@setOnItemChildClickListener
                    ChatActivity.start(activity, 1, bean.userId.toString(), bean.userName)
                }
                view.id == R.id.hiLayout -> {
                    clickedPosition = position
                    if (position < 0 || position >= visitorsAdapter.data.size) return@setOnItemChildClickListener
                    val bean = visitorsAdapter.getItem(position)?: return@setOnItemChildClickListener
                    AntiCheatManager.trackView(view, AntiCheatManager.sceneTextD)
                    
                    if (!AppUtils.checkLogin(context)) return@setOnItemChildClickListener
                    if (!UserInfo.getInstance().isMan && userAge < 40) {
                        DialogHelper.getInstance().showCompleteProfileDialog(context)
                        return@setOnItemChildClickListener
                    }
                    
                    if (bean.firstSendMsg == 1) {
                        // 可以聊天
                        ChatActivity.start(activity, 1, bean.userId, bean.userName)
                        val maps = ArrayMap<String, Any>()
                        maps["toUserId"] = bean.userId.toInt()
                        maps["source"] = "wholookme"
                        PointReporter.ReportPointCallback.trackEvent("home_msg_click", maps)
                    } else if (!DoubleClickUtils.isFastDoubleClickL(400)) {
                        // 发送消息
                        messageSender.sendMessage(
                            activity,
                            bean.userId.toString(),
                            "wholookme",
                            PointReporter.ReportPointCallback.getPageSource()
                        )
                    }
                }
            }
        }

    }

    /**
     * currentTab starts at TAB_VISITORS, so the first request is always visitor page 1.
     */
    override fun initData() {
        super.initData()
        loadData()
    }

    /**
     * 下拉刷新
     */
    private fun refreshOnSwipe(){
        // 重置页码
        if (currentTab == TAB_VISITORS) {
            // Only the current tab's counter is reset; a page-1 visitor response can still switch
            // tabs again.
            dataLoaderPresenter.currentPage = 1
        } else {
            recommendDataLoaderPresenter.currentPage = 1
        }
        // 重新加载数据
        loadData()

    }
    
    /**
     * 加载数据
     */
    private fun loadData() {
        // Both load-more listeners and swipe refresh land here, so currentTab alone picks the
        // request.
        if (currentTab == TAB_VISITORS) {
            // 加载访客数据
            loadVisitors()
        } else {
            // 加载推荐用户数据
            loadRecommendUsers()
        }
    }
    
    /**
     * 加载推荐用户数据
     */
    private fun loadRecommendUsers() {
        // Page captured before the increment so the callback reports the page actually requested.
        // With currentPage 3, page 3 is requested and the counter becomes 4 at once, so a
        // load-more before the reply asks for 4.
        val currentRequestPage = recommendDataLoaderPresenter.currentPage
        recommendDataLoaderPresenter.currentPage += 1
        
        // visitorType is sent along with the page.
        viewModel.queryRecommendFemaleUsers(
            currentRequestPage,
            visitorType,
            object : LiveRequestCallback<Visitors>(this@VisitorsFragment) {
                override fun onSuccessful(response: GamResponse<Visitors>) {
                    if (response.isSuccessful) {
                        // If userBases is null or not an ArrayList, an empty list is reported for
                        // the page.
                        recommendDataLoaderPresenter.loadDataSuccess(
                            currentRequestPage,
                            response.data?.userBases as? ArrayList<UserBasesBean> ?: ArrayList()
                        )
                    } else {
                        // A failed response reports the requested page and the server's
                        // resultInfo.
                        recommendDataLoaderPresenter.loadFalure(currentRequestPage, response.resultInfo)
                    }
                }
            }
        )
    }
    
    /**
     * 加载访客数据
     */
    private fun loadVisitors() {
        // Same capture-then-increment pattern as loadRecommendUsers, on the visitor counter.
        val currentRequestPage = dataLoaderPresenter.currentPage
        dataLoaderPresenter.currentPage += 1
        
        viewModel.queryFameleVisitors(
            currentRequestPage,
            visitorType,
            object : LiveRequestCallback<Visitors>(this@VisitorsFragment) {
                override fun onSuccessful(response: GamResponse<Visitors>) {
                    // A failed response leaves currentTab and the attached adapter unchanged.
                    if (!response.isSuccessful) {
                        dataLoaderPresenter.loadFalure(currentRequestPage, response.resultInfo)
                        return
                    }
                    
                    // Only page 1 can switch the screen between the visitor and recommend modes.
                    if (currentRequestPage == 1) {
                        response.data?.let { visitors ->
                            setActivityShowData(visitors.showDataDegree)
                        } ?: setActivityShowData(false)
                        
                        // A non-empty userBases on page 1 switches to recommend mode: header, tab
                        // 2, swipe disabled, and the recommend presenter fed with this same
                        // response.
                        if (response.data?.userBases != null && !response.data?.userBases.isNullOrEmpty()) {
                            addEmptyHeader()
                            
                            if (visitorType == TAB_VISITORS) {
                                // Activity state is reset only when this fragment was created with
                                // the TAB_VISITORS type.
                                resetActivityState()
                            }
                            
                            // 切换到推荐列表
                            currentTab = 2
                            
                            // Disabling swipe stops refreshOnSwipe from running while recommend
                            // mode is shown.
                            binding.commonPager.stateLayout.showContent()
                            binding.commonPager.swipeRefreshLayout.isEnabled = false
                            // 重新设置SpanSizeLookup
                            val layoutManager =  binding.commonPager.recyclerView.layoutManager as GridLayoutManager
                            // Replaces the lookup so span sizes are computed against the new
                            // header row.
                            applySpanSizeLookup(layoutManager)
                            // 处理推荐数据
                            recommendDataLoaderPresenter.loadDataSuccess(
                                currentRequestPage,
                                response.data?.userBases as ArrayList<UserBasesBean>
                            )
                            // Moves the recommend counter one step past the page just fed, so the
                            // next recommend load-more asks for the following page.
                            recommendDataLoaderPresenter.currentPage += 1
                            // Attaching recommendAdapter here, after the header was set, makes the
                            // header the first row.
                            binding.commonPager.recyclerView.adapter = recommendAdapter
                            
                            return
                        }
                        
                        // 重新设置SpanSizeLookup
                        val layoutManager = binding.commonPager.recyclerView.layoutManager as GridLayoutManager
                        // Page 1 without userBases stays in visitor mode with a fresh lookup.
                        applySpanSizeLookup(layoutManager)
                    }
                    
                    // 处理访客列表数据（无论是第一页还是后续页）
                    currentTab = TAB_VISITORS
                    
                    // On page 1 the state layout calls showContent and visitorsAdapter replaces the
                    // recommend adapter; later pages only append.
                    if (!response.data?.viewList.isNullOrEmpty()) {
                        // Later pages keep the attached adapter and only append through the
                        // presenter.
                        if (currentRequestPage == 1) {
                            // 第一页：设置adapter
                            binding.commonPager.stateLayout.showContent()
                            recyclerView.adapter = visitorsAdapter
                        }
                        
                        // 处理访客列表数据
                        dataLoaderPresenter.loadDataSuccess(
                            currentRequestPage,
                            response.data?.viewList as ArrayList<VisitorItem>
                        )
                    } else {
                        // An empty page 1 calls showEmpty with the server's resultInfo. The empty
                        // page still goes to the presenter.
                        if (currentRequestPage == 1) {
                            binding.commonPager.stateLayout.showEmpty(response.resultInfo)
                        }
                        dataLoaderPresenter.loadDataSuccess(currentRequestPage, ArrayList())
                    }
                }
            }
        )
    }
    
    /**
     * 添加空头部
     */
    private fun addEmptyHeader() {
        // The isInitialized guard inflates and attaches the header once, even if page 1 is loaded
        // again.
        if (!::headerView.isInitialized) {
            headerView = FemaleVisitorHeaderBinding.inflate(layoutInflater)
            // Fixed header message shown above the recommended users when there are no visitors.
            headerView.empty.msg.text = "暂时没有人访问你，以下用户也在等待缘分"
            recommendAdapter.setHeaderView(headerView.root)
        }
    }
    
    /**
     * 设置Activity显示数据
     */
    private fun setActivityShowData(showData: Boolean) {
        // Only a FemaleVisitorsActivity host receives the flag; any other host skips it.
        if (requireActivity() is FemaleVisitorsActivity) {
            (requireActivity() as FemaleVisitorsActivity).setShowData(showData)
        }
    }
    
    /**
     * 重置Activity状态
     */
    private fun resetActivityState() {
        // Same host check as setActivityShowData.
        if (requireActivity() is FemaleVisitorsActivity) {
            (requireActivity() as FemaleVisitorsActivity).resetVisitorState()
        }
    }
    
    /**
     * 应用SpanSizeLookup规则
     * 规则：特殊视图类型占全部位置（spanSize = 2），其余item占1个位置
     */
    private fun applySpanSizeLookup(layoutManager: GridLayoutManager) {
        // Each call replaces the previous lookup on this layout manager.
        layoutManager.spanSizeLookup = object : GridLayoutManager.SpanSizeLookup() {
            override fun getSpanSize(position: Int): Int {
                // With no adapter attached every position takes one column.
                if (recyclerView.adapter == null) {
                    return 1
                }
                // Both adapters in this file are BaseQuickAdapter subclasses, so the cast holds
                // for them.
                val adapter = recyclerView.adapter as BaseQuickAdapter<*, *>

                // Three specific view-type values take both columns; every other type takes one,
                // so normal items sit two per row.
                if (268436275 == adapter.getItemViewType(position)) {
                    return 2
                } else if (268436002 == adapter.getItemViewType(position)) {
                    return 2
                }
                else if (268435729 == adapter.getItemViewType(position)) {
                    return 2
                }

                // 普通item占1个位置
                return 1
            }
        }
    }

    /**
     * 访客列表适配器
     */
    class VisitorsAdapter : BaseQuickAdapter<VisitorItem, BaseViewHolder>(
        R.layout.item_recent_visitor_item
    ), VideoListAdapterSpec {
        
        /**
         * Registering these ids makes the fragment's setOnItemChildClickListener receive taps on
         * them.
         */
        init {
            addChildClickViewIds(R.id.hiLayout, R.id.avatar)
        }

        override fun convert(holder: BaseViewHolder, item: VisitorItem) {
            // recyclerView here is the adapter's own property, since this nested class cannot
            // reach the fragment's field.
            recyclerView.imageLoader().load(item.headImgUrl).into(holder.getView<ImageView>(R.id.avatar))

            // hookUpSuccess sets firstSendMsg to 1 and redraws the row, which changes this icon.
            if(item.firstSendMsg==1){
                holder.setImageResource(R.id.ivChatBtn, R.mipmap.zentetec_ic_say_private)
            }
            else{
                holder.setImageResource(R.id.ivChatBtn, R.mipmap.zentetec_ic_say_hi)
            }
            holder.setText(R.id.tvName, item.bottomTip)
            // With updateDate formatted by VisitTimeFormatter and viewNum 3 the line ends with "
            // 访问3次".
            holder.setText(R.id.tvViews, VisitTimeFormatter.formatTime(item.updateDate) + " 访问" + item.viewNum + "次")
            holder.setText(R.id.tvTopTips, item.topTip)

            // 设置top tip显示
            val topTip = item.topTip
            // The online row shows only when topTip has text.
            if (topTip.isNullOrEmpty()) {
                holder.setVisible(R.id.llOnline, false)
            } else {
                holder.setVisible(R.id.llOnline, true)
            }
        }
    }
    
    /**
     * 推荐用户列表适配器
     */
    class RecommendAdapter : BaseQuickAdapter<UserBasesBean, BaseViewHolder>(
        R.layout.item_recent_visitor_item
    ), VideoListAdapterSpec {
        
        init {
            addChildClickViewIds(R.id.hiLayout, R.id.avatar)
        }

        /**
         * Reuses the visitor layout: the nickname goes into tvContent, and tvName, tvViews and
         * llOnline are hidden.
         */
        override fun convert(holder: BaseViewHolder, item: UserBasesBean) {
            recyclerView.imageLoader().load(item.headImgUrl).into(holder.getView<ImageView>(R.id.avatar))

            if(item.firstSendMsg==1){
                holder.setImageResource(R.id.ivChatBtn, R.mipmap.zentetec_ic_say_private)
            }
            else{
                holder.setImageResource(R.id.ivChatBtn, R.mipmap.zentetec_ic_say_hi)
            }
            holder.setText(R.id.tvContent, item.nickName)
            holder.setVisible(R.id.tvContent, true)
            holder.setVisible(R.id.tvName, false)

            // Recommend用户不显示top tip
            holder.setVisible(R.id.llOnline, false)
            holder.setVisible(R.id.tvViews, false)
        }
    }

    /**
     * Overridden with an empty body, so this fragment does nothing on hideLoading.
     */
    override fun hideLoading() {

    }

    /**
     * Marks the greeted row as chat-ready in the current tab's adapter. A position other than -1
     * replaces clickedPosition. notifyItemChanged is shifted by one when a header exists, e.g.
     * data index 2 under the header redraws row 3.
     */
    override fun hookUpSuccess(position: Int) {
        try {
            if (position != -1) {
                clickedPosition = position
            }
            
            if (currentTab == 2) {
                if (recommendAdapter.data.size > clickedPosition) {
                    recommendAdapter.data[clickedPosition].firstSendMsg = 1
                    recommendAdapter.notifyItemChanged(if (recommendAdapter.hasHeaderLayout()) clickedPosition + 1 else clickedPosition)
                }
            } else {
                if (visitorsAdapter.data.size > clickedPosition) {
                    visitorsAdapter.data[clickedPosition].firstSendMsg = 1
                    visitorsAdapter.notifyItemChanged(if (visitorsAdapter.hasHeaderLayout()) clickedPosition + 1 else clickedPosition)
                }
            }
        } catch (e: Exception) {
            // Any exception is printed and not rethrown.
            e.printStackTrace()
        }
    }

    companion object{
        const val MAX_PAGE_COUNT = 5
        /**
         * Default for visitorType and the starting value of currentTab; recommend mode uses the
         * literal 2.
         */
        private const val TAB_VISITORS = 1 // 访客列表

        /**
         * 创建Fragment实例（静态工厂方法）
         * @param recentVisitors 访客类型
         */
        @JvmStatic
        fun newInstance(recentVisitors: Int): VisitorsFragment {
            // Stores recentVisitors under the key initView reads back into visitorType.
            val fragment = VisitorsFragment()
            val args = Bundle()
            args.putInt("recentVisitors", recentVisitors)
            fragment.arguments = Bundle(args)
            return fragment
        }
    }
}
