/*
 * Shows a two-column grid of user cards, loaded page by page from the presenter, with
 * pull-to-refresh and automatic load-more. The view setup calls initData, which asks the presenter
 * for the current page and tabCode. The presenter answers through onNearByLoaded, onFailure or
 * networkError, which replace, extend or fail the adapter's list. The shared page counter goes
 * back to 1 before every full reload, goes up before each load-more and goes back down when a
 * request fails. The type argument picks the report tags, the call and video source values and the
 * detail-screen mode, and event bus messages can trigger reloads or a warning popup that may start
 * a call.
 */
package com.zy.gamapp.ui.home.homefragment

import android.os.Bundle
import android.view.View
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.lxj.xpopup.XPopup
import com.tencent.liteav.showlive.ui.common.LiveConstants
import com.tencent.qcloud.tim.uikit.config.CallConfig
import com.tencent.qcloud.tim.uikit.eventbus.MessageEvent
import com.tencent.qcloud.tuicore.util.State
import com.tencent.qcloud.tuicore.util.StateLayoutHelper
import com.tencent.qcloud.tim.uikit.utils.ToastUtil
import com.zy.gamapp.R
import com.zy.gamapp.base.BaseFragment
import com.zy.gamapp.databinding.FragmentHomeBeautyUserBinding
import com.zy.gamapp.dialogs.BaseXpopup
import com.zy.gamapp.family.Router
import com.zy.gamapp.helper.TRTCCallHelper
import com.zy.gamapp.model.responseBean.NearByResponse
import com.zy.gamapp.model.responseBean.UserBaseInfoBean
import com.zy.gamapp.model.responseBean.UserBasesBean
import com.zy.gamapp.ui.adapter.BeautyUserAdapter
import com.zy.gamapp.ui.chat.chat.ChatActivity
import com.zy.gamapp.ui.home.details.NewUserDetailActivity
import com.zy.gamapp.ui.video.UserVideoDetailsActivity
import com.zy.gamapp.utils.PointReporter
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * Acts as the NearByView for BeautyMaleUserPresenter, so every result of loadList comes back
 * through the overriding callbacks below.
 */
class BeautyMaleUserFragment : BaseFragment<FragmentHomeBeautyUserBinding, BeautyMaleUserPresenter>(),
    NearByView {

    /**
     * Read lazily from the arguments and defaults to 0 when the key is absent. The code compares
     * it with 5 and 6 throughout, and with ManHomeFragment.currentTabId when an event arrives.
     */
    private val type: Int? by lazy { arguments?.getInt(EXTRA_TYPE, 0) }
    /**
     * Passed unchanged to the presenter with every page request, including the reload started from
     * the warning popup's cancel button.
     */
    private val tabCode: String? by lazy { arguments?.getString(EXTRA_CODE) }

    private var beautyAdapter: BeautyUserAdapter? = null
    /**
     * Overwritten by every successful response, falling back to 0 when the response has none, and
     * handed to the video detail screen on item taps.
     */
    private var videoCouponNum: Int = 0
    /**
     * One-based page number. Request paths that start over set it to 1, and load-more raises it by
     * one before asking for the next page.
     */
    private var page = 1
    /**
     * Kept so that a second warning that arrives while the first popup is still showing is
     * dropped, not stacked.
     */
    private var popup: BaseXpopup? = null

    companion object {
        private const val EXTRA_TYPE = "extra_type"
        private const val EXTRA_CODE = "extra_code"

        /**
         * Stores type and code in the arguments, which the lazy fields above read on first use.
         */
        fun newInstance(type: Int, code: String?): BeautyMaleUserFragment {
            return BeautyMaleUserFragment().apply {
                arguments = Bundle().apply {
                    putInt(EXTRA_TYPE, type)
                    putString(EXTRA_CODE, code)
                }
            }
        }
    }

    override fun getLayoutId(): Int {
        return R.layout.fragment_home_beauty_user
    }

    /**
     * Keeps an existing presenter and attaches this fragment as its view, so its callbacks reach
     * this instance.
     */
    override fun bindPresenter() {
        if (presenter == null) {
            presenter = BeautyMaleUserPresenter()
        }
        presenter.onAttach(this)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {

        setupRecycler()
        // Show reports are sent only for types 5 and 6, and other types send nothing.
        if (type == 5)
            PointReporter.reportShow(appReportShow = "pretty_tag_show")
        if (type == 6)
            PointReporter.reportShow(appReportShow = "special_offer_show")

        page = 1
        initData()

    }


    private fun setupRecycler() {

        beautyAdapter = BeautyUserAdapter()
        val gridLayoutManager = GridLayoutManager(requireContext(), 2)
        dataBinding.videoRv.layoutManager = gridLayoutManager
        dataBinding.videoRv.adapter = beautyAdapter
        beautyAdapter?.attachTo(dataBinding.videoRv)
        // With both flags on, the load-more listener also fires when the first page does not fill
        // the screen.
        beautyAdapter?.loadMoreModule?.isAutoLoadMore = true
        beautyAdapter?.loadMoreModule?.isEnableLoadMoreIfNotFullPage = true
        //视频点击回调
        beautyAdapter?.setOnItemChildClickListener { adapter, view, position ->
            val item = beautyAdapter?.getItem(position) as? UserBasesBean
            // Tapping ivVideo opens chat when the user's online flag is exactly 0. Otherwise it
            // starts a call whose last argument depends on type: -2 for 5, -4 for 6 and 1 for any
            // other value.
            if (view.id == R.id.ivVideo) {
                if (item?.online == 0) {
                    ChatActivity.start(
                        requireContext(),
                        1,
                        item.userId.toString(),
                        item.nickName
                    )
                } else {
                    when (type) {

                        5 -> TRTCCallHelper.getInstance()
                            .startCall(requireActivity(), item?.userId.toString(), 1, false, -2)

                        6 -> TRTCCallHelper.getInstance()
                            .startCall(requireActivity(), item?.userId.toString(), 1, false, -4)

                        else -> TRTCCallHelper.getInstance()
                            .startCall(requireActivity(), item?.userId.toString(), 1, false, 1)
                    }
                }
            }
        }

        // A card with a non-empty cover video URL opens the video details screen. Before that, the
        // calling, live and voice-room states are checked in that order, and the first one that is
        // set shows a toast and stops. A card without a video opens the user detail screen with
        // mode 2 for type 5, 1 for type 6 and 0 otherwise.
        beautyAdapter?.setOnItemClickListener { adapter, view, position ->
            val item = beautyAdapter?.getItem(position) as? UserBasesBean
            var videoUrl = item?.userCoverVideo?.videoUrl
            if (null != item && null != videoUrl && videoUrl.isNotEmpty()) {
                val calling: Boolean = CallConfig.isCalling
                if (calling) {
                    ToastUtil.toastShortMessage("通话中，请稍后再试")
                    return@setOnItemClickListener
                }
                //开播中
                val livingRoom = LiveConstants.isLiving
                if (livingRoom) {
                    ToastUtil.toastShortMessage("直播中，请稍后再试")
                    return@setOnItemClickListener
                }
                //语聊中
                val joinTalkLiveRoom = Router.isJoinTalkLiveRoom()
                if (joinTalkLiveRoom) {
                    ToastUtil.toastShortMessage("语聊中，无法使用此功能")
                    return@setOnItemClickListener
                }
                //优惠页
                if (type == 6) {
                    // The flag is set on the adapter's own item before the copy is made, so the
                    // copied bean carries true and the item in the list keeps it afterwards.
                    item.isGratia = true
                    val userData = arrayListOf(toUserBaseInfo(item))
                    // The source string is "1" here, "2" for type 5 below and "0" for every other
                    // type.
                    UserVideoDetailsActivity.startWithCallSource(requireContext(), userData, videoCouponNum, false, "1")
                } else {
                    val userData = arrayListOf(toUserBaseInfo(item))
                    when (type) {
                        5 -> {
                            UserVideoDetailsActivity.startWithCallSource(requireContext(), userData, videoCouponNum, false, "2")
                        }

                        else -> {
                            UserVideoDetailsActivity.startWithCallSource(
                                requireContext(),
                                userData,
                                videoCouponNum,
                                false,
                                "0"
                            )
                        }
                    }
                }
            } else {
                when (type) {
                    5 -> {
                        item?.apply {
                            NewUserDetailActivity.start(requireContext(), userId, 2)
                        }

                    }
                    6 -> {
                        item?.apply {
                            NewUserDetailActivity.start(requireContext(), userId, 1)
                        }
                    }
                    else -> {
                        item?.apply {
                            NewUserDetailActivity.start(requireContext(), userId, 0)
                        }

                    }
                }
            }

            // These click reports are skipped whenever one of the three busy checks above returned
            // early.
            if (type == 5)
                PointReporter.reportClick(appReportClick = "pretty_tag_video_click")
            if (type == 6)
                PointReporter.reportClick(appReportClick = "special_offer_video_click")

        }


        // The page is raised before the request. onFailure and networkError lower it again, so the
        // next load-more asks for the same page.
        beautyAdapter?.loadMoreModule?.setOnLoadMoreListener {
            page++
            initData()
        }

        // 下拉刷新数据
        dataBinding.homeRefresh.apply {
            // Resetting to page 1 makes onNearByLoaded replace the list instead of appending to
            // it.
            setOnRefreshListener {
                page = 1
                initData()
            }
        }

        // 监听滚动
        dataBinding.videoRv.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            // Posts event 37 with true while the list moves and false once it is idle. The same
            // callback can post event 42 twice. With 30 items loaded and the grid at the top, it
            // first posts true, because there are more than 20 items, and then false, because the
            // first visible position is 0.
            override fun onScrollStateChanged(recyclerView: RecyclerView, scrollState: Int) {
                super.onScrollStateChanged(recyclerView, scrollState)
                if (scrollState == RecyclerView.SCROLL_STATE_IDLE) {
                    // 滑动停止
                    EventBus.getDefault().post(MessageEvent(37, false))

                } else {
                    // 滑动中
                    EventBus.getDefault().post(MessageEvent(37, true))
                }

                // 判断是否刷新中
                if (!dataBinding.homeRefresh.isRefreshing) {
                    val loadedData = beautyAdapter?.data?.size
                    if (loadedData!! > 20)
                        EventBus.getDefault().post(MessageEvent(42, true))
                }

                val firstVisibleItemPosition: Int = gridLayoutManager.findFirstVisibleItemPosition()
                if (!dataBinding.homeRefresh.isRefreshing && firstVisibleItemPosition == 0) {
                    EventBus.getDefault().post(MessageEvent(42, false))
                }

            }
        })
    }

    override fun onFragmentResume() {
        super.onFragmentResume()
    }

    // 刷新页面
    private fun refreshData() {
        // Scrolls to the top and lets the refresh layout's autoRefresh run the refresh listener,
        // which resets the page to 1 and reloads.
        dataBinding.videoRv.scrollToPosition(0)
        dataBinding.homeRefresh.autoRefresh()
    }

    private fun initData() {
        presenter.loadList(this, page, tabCode)
    }

    /**
     * An empty or null result on page 1 clears the list, shows the empty layout and ends
     * load-more. On later pages it only ends load-more. Either way the coupon count is updated.
     */
    override fun onNearByLoaded(data: NearByResponse?) {
        dataBinding.homeRefresh.finishRefresh()
        if (data?.userBases.isNullOrEmpty()) {
            if (page == 1) {
                dataBinding.homeRefresh.finishRefresh()
                beautyAdapter?.setList(null)
                beautyAdapter?.setEmptyView(R.layout.item_empty_search)
                beautyAdapter?.loadMoreModule?.loadMoreEnd(true)
            } else {
                beautyAdapter?.loadMoreModule?.loadMoreEnd(true)
            }
            videoCouponNum = data?.videoCouponNum ?: 0
            return
        }

        if (page == 1) {
            dataBinding.homeRefresh.finishRefresh()
            beautyAdapter?.setList(data?.userBases)
            beautyAdapter?.loadMoreModule?.loadMoreComplete()
            // The preload is posted so that it runs after the new list has been laid out, when the
            // visible holders exist.
            dataBinding.videoRv.post(Runnable {
                preloadVideos()
            })
            videoCouponNum = data?.videoCouponNum ?: 0
        } else {
            // Later pages are appended only after filtering out cards the adapter already holds.
            beautyAdapter?.addData(filterNew(data?.userBases ?: arrayListOf()))
            beautyAdapter?.loadMoreModule?.loadMoreComplete()

            videoCouponNum = data?.videoCouponNum ?: 0
        }

    }

    private fun preloadVideos() {
        beautyAdapter?.playVisible(dataBinding.videoRv)
    }

    override fun onPause() {
        super.onPause()
        // Videos pause and resume together with the fragment's lifecycle.
        beautyAdapter?.pauseVideos()
    }

    override fun onResume() {
        super.onResume()
        beautyAdapter?.resumeVideos()
    }

    override fun onFailure(msg: String?) {
        dataBinding.homeRefresh.finishRefresh()
        // Never lowers the page below 1, so a failed first load retries page 1.
        if (page > 1) page--
        beautyAdapter?.loadMoreModule?.loadMoreFail()
    }

    override fun openEventBus(): Boolean {
        return true
    }

    /**
     * Delivered on the main thread. With priority 10, this subscriber gets the event before
     * subscribers of lower priority in the same thread mode.
     */
    @Subscribe(priority = 10, threadMode = ThreadMode.MAIN)
    fun onMessageEvent(event: MessageEvent) {
        if (event.type == 27) {
            // Type 27 refreshes only the fragment whose type equals the currently selected tab id.
            if (type == ManHomeFragment.currentTabId) {
                refreshData()
            }
        } else if (event.type == 159) {
            // Marks the event as handled and reads the "error" and "toUserid" entries from the map
            // it carries.
            event.isUsed = true
            val map = event.objValue as Map<String, String>
            val error = map["error"]
            val toUserid = map["toUserid"]
            showWarning(error, toUserid)
        } else if (event.type == 163) {
            // Types 163 and 164 reload page 1 without scrolling back to the top.
            page = 1
            initData()
        } else if (event.type == 164) {
            page = 1
            initData()
        }
    }


    /**
     * Does nothing for a blank message or while a popup is already showing. Confirm starts a call
     * to toUserid with the last argument 1, and cancel reloads page 1.
     */
    private fun showWarning(error: String?, toUserid: String?) {
        if (error.isNullOrBlank()) return
        if (popup?.isShow == true) {
            return
        }
        popup = BaseXpopup(requireContext())
        popup?.setTitle("温馨提示")
        popup?.setContent(error)
        popup?.setConfirmText("拨号")
        popup?.setCancelText("取消")
        popup?.setOnBtnClickListener(object : BaseXpopup.OnBtnClickListener {
            override fun onConfirm() {
                TRTCCallHelper.getInstance()
                    .startCall(requireActivity(), toUserid, 1, false, 1)
            }

            override fun cancel() {
                page = 1
                presenter.loadList(this@BeautyMaleUserFragment, page, tabCode)
            }
        })
        val builder: XPopup.Builder = XPopup.Builder(requireContext())
            .navigationBarColor(-0x1000000)
        builder.asCustom(popup).show()
    }

    /**
     * Finishes the refresh, lets the base class handle the code first, and then lowers the page
     * the same way onFailure does.
     */
    override fun networkError(code: Int, error: String?) {
        dataBinding.homeRefresh.finishRefresh()
        super.networkError(code, error)
        if (page > 1) page--
        // With items loaded, only load-more is marked failed. Otherwise an error state is set
        // whose retry refreshes from the top.
        if (!beautyAdapter?.data.isNullOrEmpty()) {
            beautyAdapter?.loadMoreModule?.loadMoreFail()
        } else {
            beautyAdapter?.apply {
                StateLayoutHelper.setStateLayout(
                    this,
                    null,
                    State.ERROR,
                    error ?: "",
                    code
                ) { state ->
                    refreshData()
                }
            }
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Clears the call helper's callback when this fragment's view is destroyed.
        TRTCCallHelper.getInstance().setCallback(null)
    }

    /**
     * 将UserBasesBean 转换为 UserBaseInfoBean 结构
     */
    private fun toUserBaseInfo(bean: UserBasesBean): UserBaseInfoBean {
        // Copies nine fields and turns userId into a string. Fields that are not listed keep the
        // defaults of a fresh UserBaseInfoBean.
        val customVideoBean = UserBaseInfoBean()
        customVideoBean.userId = bean.userId.toString()
        customVideoBean.isGratia = bean.isGratia
        customVideoBean.videoCost = bean.videoCost
        customVideoBean.isVipChecked = bean.isVipChecked
        customVideoBean.isMyLike = bean.isMyLike
        customVideoBean.nickName = bean.nickName
        customVideoBean.birthday = bean.birthday
        customVideoBean.headImgUrl = bean.headImgUrl
        customVideoBean.userCoverVideo = bean.userCoverVideo
        return customVideoBean
    }

    /**
     * Keeps only the items that the adapter's current data does not contain by equality. If the
     * adapter holds A and B and the page returns A and C, only C is kept. Items repeated within
     * the new page are each compared only against the adapter, so the repeats are all kept.
     * Without an adapter the result is empty.
     */
    private fun filterNew(list: List<UserBasesBean>): List<UserBasesBean> {
        val filteredList = mutableListOf<UserBasesBean>()
        for (item in list.map { it }) {
            val isNewItem = beautyAdapter?.data?.let { !it.contains(item) } == true
            if (isNewItem) {
                filteredList.add(item)
            }
        }
        return filteredList
    }


}
