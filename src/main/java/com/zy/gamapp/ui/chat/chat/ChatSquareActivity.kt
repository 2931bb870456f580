/*
 * Hosts the chat square: it asks the view model for square tabs and banners, then builds one
 * ChatSquareFragment per titled tab, adds a recruit page at the end, and binds them to a
 * ViewPager2 through a TabLayoutMediator. The observers in initObserve drive the flow. Each tab
 * response is stored, copied into ChatSquareMemoryCache, turned into a recruit barrage and then
 * into pages. The fragments list, currentFragment and pendingTabIndex are shared by tab selection,
 * page change, foreground reload and barrage handling. groupId and selectFamilyRecruit come from
 * the launch intent or a new intent and choose the first page. A draggable banner float window
 * keeps its pixel position in floatWindowX/Y and is hidden while the activity is paused or the
 * soft keyboard is open.
 */
package com.zy.gamapp.ui.chat.chat

import android.content.Context
import android.content.Intent
import android.content.res.ColorStateList
import android.graphics.Color
import android.graphics.Typeface
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.text.TextUtils
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.PopupWindow
import android.widget.TextView

import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import androidx.viewpager2.widget.ViewPager2

import com.blankj.utilcode.util.KeyboardUtils
import com.blankj.utilcode.util.LogUtils
import com.blankj.utilcode.util.SPUtils
import com.blankj.utilcode.util.ScreenUtils
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import com.gyf.immersionbar.ImmersionBar
import com.tencent.imsdk.v2.V2TIMCallback
import com.tencent.imsdk.v2.V2TIMConversation
import com.tencent.imsdk.v2.V2TIMManager
import com.tencent.liteav.AVCallManager
import com.tencent.liteav.login.UserInfo
import com.tencent.qcloud.tim.uikit.config.TUIKitConfigs
import com.tencent.qcloud.tim.uikit.eventbus.MessageEvent
import com.tencent.qcloud.tim.uikit.modules.chat.GroupChatManagerKit
import com.tencent.qcloud.tim.uikit.modules.chat.base.ChatInfo
import com.tencent.qcloud.tim.uikit.modules.chat.base.ChatManagerKit
import com.tencent.qcloud.tim.uikit.modules.chat.base.ChatSquareMemoryCache
import com.tencent.qcloud.tim.uikit.modules.conversation.ConversationManagerKit
import com.tencent.qcloud.tim.uikit.modules.family.Conf
import com.tencent.qcloud.tim.uikit.modules.group.info.GroupInfo
import com.tencent.qcloud.tim.uikit.modules.message.NotifyBarrageMessage
import com.zy.banner.transformer.AlphaPageTransformer
import com.zy.gamapp.App
import com.zy.gamapp.R
import com.zy.gamapp.base.BaseMvvmActivity
import eventbus.EventBusHelper
import com.zy.gamapp.base.clickNoRepeat
import com.zy.gamapp.base.dp
import com.zy.gamapp.base.dpFloat
import com.zy.gamapp.base.gone
import com.zy.gamapp.base.touchDelegate
import com.zy.gamapp.base.visible
import com.zy.gamapp.databinding.ActivityChatSquareBinding
import com.zy.gamapp.family.FamilyRecruitFragment
import com.zy.gamapp.helper.DialogHelper
import com.zy.gamapp.model.responseBean.BannerBean
import com.zy.gamapp.model.responseBean.ChatSquareResponse
import com.zy.gamapp.network.WebUrlUtils
import com.zy.gamapp.ui.ImageBannerAdapter
import com.zy.gamapp.ui.login.splash.SplashActivity
import com.zy.gamapp.utils.AppLogger
import com.zy.gamapp.utils.AppUtils
import com.zy.gamlib.base.ktx.getActivityViewModel
import com.zy.gamlib.base.utils.BindEventBus
import com.zy.gamlib.base.utils.LogUtil

import kotlin.math.abs

import push.OfflineMessageHelper

import floatwindow.PopupController

import app.chat.ChatRoomType

import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

@BindEventBus
class ChatSquareActivity : BaseMvvmActivity<ActivityChatSquareBinding, ChatSquareViewModel>(),
    EventBusHelper {
    /**
     * The three launchers differ only in the extras they add; onCreate and onNewIntent read the
     * extras back under the same keys, so the key strings must stay in sync.
     */
    companion object {
        val TAG = "ChatSquareActivity:"
        fun start(context: Context) {
            val intent = Intent(context, ChatSquareActivity::class.java)
            context.startActivity(intent)
        }
        /**
         * 启动聊天广场，值为true时选中【招募】Tab
         * @param context 上下文
         * @param selectFamilyRecruit 是否选中招募Tab
         */
        fun startForRecruit(context: Context, selectFamilyRecruit: Boolean) {
            val intent = Intent(context, ChatSquareActivity::class.java)
            intent.putExtra("selectFamilyRecruit", selectFamilyRecruit)
            context.startActivity(intent)
        }
        /**
         * 跳转到指定群组ID
         */
        fun startForGroup(context: Context, groupId: String) {
            val intent = Intent(context, ChatSquareActivity::class.java)
            // handleSquareResponse compares this value with each tab's groupId to choose which
            // page opens first.
            intent.putExtra("GROUP_ID", groupId)
            context.startActivity(intent)
        }

    }
    private var selectFamilyRecruit = false // 是否选中招募Tab
    /**
     * An empty string means no group page is preselected; handleSquareResponse only searches for a
     * match when the length is above zero.
     */
    private var groupId =""
    override fun getViewModel(): ChatSquareViewModel = getActivityViewModel()

    /**
     * Pages in ViewPager2 order. Index i must match the tab at position i and tabTitles[i]. The
     * list is rebuilt on every tab response, and the recruit fragment is always the last entry.
     */
    val fragments = mutableListOf<Fragment>()
    /**
     * The latest tab response, kept so saveGroupList and onDestroy can walk its squareTabs.
     */
    private var squareResponse: ChatSquareResponse? = null
    /**
     * Kept so the previous mediator can be detached before a rebuilt adapter is attached.
     */
    private var tabMediator: TabLayoutMediator? = null
    private var rankPopup: PopupWindow? = null//✅ 添加成员变量
    /**
     * Set by both the tab listener and the page callback; read by onForeground and
     * onFamilyRecruitMessage. It stays null until a page is selected.
     */
    var currentFragment: Fragment? = null
    /**
     * Set in prepareFragmentArgs. Its id is sent as othersUid when a banner opens an http page.
     */
    private var chatInfo: ChatInfo? = null
    //广场轮播悬浮窗位置
    private var floatWindowX = 0f
    /**
     * Float window position in pixels. The drag listener updates it, and the delayed call in
     * initView applies it again.
     */
    private var floatWindowY = 0f
    /**
     * Touch-down point and lock flag for dispatchTouchEvent; all three are reset on up or cancel.
     */
    private var downX = 0
    private var downY = 0
    private var dragLocked = false
    var homeTopView: PopupController? = null //广场轮播
    /**
     * The group chat is destroyed before the tabs are requested, so no earlier chat session is
     * still active when new fragments are created.
     */
    override fun initData() {
        //清空群聊
        GroupChatManagerKit.getInstance().destroyChat()
        viewModel.requestSquareTabs()
        viewModel.requestBanners(40)
    }
    override fun initObserve() {
        // The response is stored before saveGroupList runs because that method reads
        // squareResponse, not the lambda argument.
        viewModel.squareResponseLiveData().observe(this, Observer { response ->
            squareResponse = response
            saveGroupList()
            showRecruitBarrage(response.familyRecruitNum)
            handleSquareResponse(response)

        })
        viewModel.bannerLiveData().observe(this, Observer { list ->
            setupBanner(list)
        })
    }

    override fun initView() {
        ImmersionBar.setStatusBarView(this, binding.statusBarView)
        binding.ivBack.clickNoRepeat {
            finish()
        }
        binding.ivBack.touchDelegate(10)
        // Total unread minus one is passed to the badge; a result of zero or below hides it.
        updateUnreadBadge(ConversationManagerKit.getInstance().allUnReadNumber-1)
        // 禁用 TabLayout 的水波纹动画
        binding.tabLayout.tabRippleColor = ColorStateList.valueOf(Color.TRANSPARENT)
        // 监听 Tab 选中事件
        binding.tabLayout.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
            // Styles the selected tab's custom TextView and maps the tab position straight into
            // fragments. This relies on the tab count equalling fragments.size, which
            // handleSquareResponse keeps.
            override fun onTabSelected(tab: TabLayout.Tab?) {
                // 设置选中的 Tab 的字体为加粗，黑色字体，大小为 15sp
                val textView = tab?.customView as? TextView
                textView?.setTypeface(null, Typeface.BOLD)
                textView?.setTextColor(Color.BLACK)
                textView?.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15f)
                val pos = tab?.position
                currentFragment = pos?.let { fragments[it] }
                pos?.let {
                    updateRecruitTabVisibility(it)
                } // 更新招募弹幕显示
            }

            override fun onTabUnselected(tab: TabLayout.Tab?) {
                // 设置未选中的 Tab 的字体为正常，默认色字体，大小为 14sp
                val textView = tab?.customView as? TextView
                textView?.setTypeface(null, Typeface.NORMAL)
                textView?.setTextColor(Color.parseColor("#A6A6A6"))
                textView?.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14f)
            }


            override fun onTabReselected(tab: TabLayout.Tab?) {
                // 不做任何操作
            }
        })
        // 初始位置：x = screenWidth - 94dp，y 为屏幕高度的 47%
        //注意 floatWindowX是Float，需要toInt()
        floatWindowX = ScreenUtils.getScreenWidth() - 94.dpFloat
        // Example: a 2340 px tall screen gives 1099.8, which becomes 1099 after toInt below.
        floatWindowY = (ScreenUtils.getScreenHeight() * 0.47).toFloat()
        LogUtil.d(TAG,"floatWindowX:$floatWindowX|floatWindowY:$floatWindowY")
        // The controller is built only once per activity instance; later initView runs reuse it.
        if (homeTopView == null){
            homeTopView = PopupController.Builder(this@ChatSquareActivity, binding.bannerLayout)
                .setStickToEdge(false)
                .setOverflowParent(true)
                .setAutoShow(false)
                .setDragEnabled(true)
                .setPosition(
                    floatWindowX.toInt(),
                    floatWindowY.toInt()
                )  //初始化位置
                .setOnPositionChangeListener { x, y ->
                    updateFloatPosition(x, y)
                }
                .build()
        }
        homeTopView?.show() //显示
        // Applies the stored position again 500 ms after show. onDestroy removes this callback if
        // it has not run yet.
        handler.postDelayed({
            updateFloatWindowPosition()
        }, 500)
        //软键盘打开后 隐藏悬浮窗避免干扰，关闭后恢复显示
        KeyboardUtils.unregisterSoftInputChangedListener(window)//防止重复添加
        KeyboardUtils.registerSoftInputChangedListener(this@ChatSquareActivity
        ) { height ->
            if (height > 100) { // 简单判断键盘打开
                // 键盘打开，隐藏悬浮窗
                pauseFloatWindow()
            } else {
                // 键盘关闭，恢复显示
                resumeFloatWindow()
            }
        }
        // 👇点击条跳转招募fragement
        binding.familyRecruitMsgScrollerView.setOnClickListener {
            openFamilyRecruitTab()
        }
        // 监听 ViewPager2 页面切换事件
        binding.viewpager.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
            // Each time a page is selected, a ChatSquareFragment page reloads its list. Recruit
            // pages only update currentFragment.
            override fun onPageSelected(position: Int) {
                super.onPageSelected(position)
                // 获取当前选中的 Fragment
                if (position in fragments.indices) {
                    currentFragment = fragments[position]
                }
                // 这里可以执行切换页面后的操作
                currentFragment?.let { fragment ->
                    if (fragment is ChatSquareFragment) {
                        fragment.refreshList() // 切换页面时刷新列表
                    }
                }
            }
        })
    }
    private fun setupBanner(list: List<BannerBean>?) {
        // With no banners the method returns early, so bannerLayout is never made visible by this
        // path.
        if (list == null || list.isEmpty()) return
        val sandBanner : com.zy.banner.Banner = binding.banner
        val transformer = AlphaPageTransformer(0.5f)
        binding.bannerLayout.visible()
        sandBanner.setLoopTime(3000)
        sandBanner.setPageTransformer(transformer)
        sandBanner.setPageMargin(5.dp, 5.dp)
        sandBanner.setIndicator(binding.guideIndicator, false)
        sandBanner.setAdapter(ImageBannerAdapter(list))
        // Clicks are routed by redirectUrl. The two fixed keys open dialogs, http links open a web
        // page with uid parameters, and activity class names start that activity. Any other value
        // does nothing.
        sandBanner.setOnBannerListener { data, position, view ->
            val bannerBean = data as BannerBean
            if (TextUtils.isEmpty(bannerBean.redirectUrl)) {
                return@setOnBannerListener
            }
            when (bannerBean.redirectUrl) {
                "recharge_dialog" -> {
                    DialogHelper.getInstance().showRechargeDialog(
                        this,
                        ChatRoomType.getRoomType(),
                        ChatRoomType.consumeRequiredDiamond()
                    )
                }
                "buy_vip_dialog" -> {
                    DialogHelper.getInstance().showBuyVipDialog(this, "")
                }
                else -> {
                    // This branch is reached only when redirectUrl is non-empty, because the
                    // TextUtils check above returns on null or empty.
                    if (bannerBean.redirectUrl!!.startsWith("http")){
                        val extraHeaders = HashMap<String, String>()
                        extraHeaders.put("myUid", UserInfo.getInstance().userId)
                        // othersUid is added only when chatInfo has an id; otherwise the page gets
                        // only myUid.
                        chatInfo?.id?.let { extraHeaders.put("othersUid", it) }
                        val family = WebUrlUtils.appendQueryParams(WebUrlUtils.resolveRedirectUrl(bannerBean.redirectUrl), extraHeaders)
                        LogUtil.d("h5AddId", "family url:$family")
                        WebUrlUtils.openWebPage(this, family, bannerBean.title, "banner", extraHeaders)
                    }else if (AppUtils.isActivityClassName(bannerBean.redirectUrl)) {
                        AppUtils.startActivityFromUrl(this, bannerBean.redirectUrl)
                    }
                }
            }
        }
    }
    /**
     * 显示家族排行引导（仅首次）
     */
    private fun showFamilyRankGuide(view: View, context: Context) {
        // 使用 SharedPreferences 判断是否已展示过
        if (SPUtils.getInstance().getBoolean("sp_family_rank_guide", false)) {
            // The preference flag is written before the popup is built, so the guide is attempted
            // at most once per stored preferences.
            return
        }
        SPUtils.getInstance().put("sp_family_rank_guide", true)
        //✅ 设置成员变量
        val popupView = LayoutInflater.from(context).inflate(R.layout.popup_family_rank, null)
        rankPopup = PopupWindow(
            popupView,
            ViewGroup.LayoutParams.WRAP_CONTENT,
            ViewGroup.LayoutParams.WRAP_CONTENT,
            true
        )
        rankPopup?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        rankPopup?.isOutsideTouchable = true
        rankPopup?.isFocusable = true
        // 添加点击消除逻辑
        popupView.clickNoRepeat {
            // 点击弹窗内容关闭 PopupWindow
            rankPopup?.dismiss()
        }
        // 根据目标 View 设置弹窗位置
        rankPopup?.showAsDropDown(view,  (-122).dp, 2.dp)
    }
    fun showTopRank(conf: Conf) {
        // When showTop is true, the rank icon opens a web page only for jumpType 1 with an http
        // link; any other combination makes the click do nothing.
        if (conf.showTop) {
            binding.ivRank.clickNoRepeat{
                // jumpType = 1 且为 http 链接时打开 H5 页面
                if (conf.jumpType == 1) {
                    if (conf.jumpUrl.startsWith("http")) {
                        WebUrlUtils.openWebPage(this@ChatSquareActivity, conf.jumpUrl, "", "", HashMap<String, String>())
                    }
                }
            }
            binding.ivRank.visible()
            showFamilyRankGuide(binding.ivRank, this)
        } else {
            binding.ivRank.gone()
            // Hiding the rank entry also closes and drops any guide popup still showing.
            rankPopup?.dismiss()
            rankPopup = null
        }
    }
    private fun handleSquareResponse(response: ChatSquareResponse) {
        fragments.clear()
        val tabTitles = mutableListOf<String>()

        // A tab with a null title is skipped completely, with no title and no fragment, so page
        // indices can fall behind squareTabs indices.
        response.squareTabs?.forEachIndexed { index, tab ->
            if (tab.tab != null) {
                tabTitles.add(tab.tab)
                val data = GroupInfo().apply {
                    type = V2TIMConversation.V2TIM_GROUP
                    setId(tab.groupId)
                    chatName = tab.tab
                    faceUrl = ""
                }
                val extras = Bundle().apply {
                    putSerializable("ChatInfo", data)
                }

                val fragment = ChatSquareFragment()
                prepareFragmentArgs(extras, fragment)

                fragments.add(fragment)
            }
            // 找到 groupId 对应的 tab 索引
            if(groupId.length > 0){
                // The match takes the index of the fragment just added. If several tabs share the
                // groupId, the last one wins.
                if (tab.tab != null && tab.groupId == groupId) {
                    // The index is the page index, so entries skipped above for a null title are
                    // not counted.
                    pendingTabIndex = fragments.size - 1
                }
            }
        }

        // The recruit page is always appended, so even an empty or null tab list yields one page.
        tabTitles.add("招募")
        fragments.add(FamilyRecruitFragment.create()) // 使用create()
        // The old mediator is detached before the adapter is replaced so it stops listening to the
        // old pages.
        tabMediator?.detach()
        val adapter = ChatSquareAdapter(this, fragments)
        binding.viewpager.adapter = adapter
        // The recruit jump runs only after the new adapter exists. Otherwise setCurrentItem would
        // target pages that are not there yet.
        if (selectFamilyRecruit) {
            openFamilyRecruitTab()
        }
        // This runs after the recruit jump, so a matched group page takes priority when both
        // extras are set.
        if (pendingTabIndex != -1) {
            // 必须等 adapter 设置后执行
            val itemCount = binding.viewpager.adapter?.itemCount ?: 0
            // The range check guards against an index from a response whose pages were later
            // trimmed.
            if (pendingTabIndex >= 0 && pendingTabIndex < itemCount) {
                binding.viewpager.setCurrentItem(pendingTabIndex)
            }
            pendingTabIndex = -1 // 重置状态
        }
        // Every tab starts in the unselected style; the selected style is applied only by
        // onTabSelected.
        tabMediator = TabLayoutMediator(binding.tabLayout, binding.viewpager) { tab, position ->
            val tabView = TextView(binding.tabLayout.context)
            tabView.text = tabTitles[position]
            tabView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14f)  // 默认大小
            tabView.setTypeface(null, Typeface.NORMAL)  // 默认不加粗
            tabView.setTextColor(Color.parseColor("#A6A6A6"))  // 默认色
            tab.customView = tabView
        }.also { it.attach() }
    }
    /**
     * 显示/隐藏招募弹幕
     * @param pos 选中的 Tab 索引
     */
    private fun updateRecruitTabVisibility(pos: Int) {
        // Hides the barrage on the recruit page. On other pages it shows the barrage only when
        // messages exist, and otherwise leaves the current visibility unchanged.
        if (fragments.isNotEmpty()) {
            if (pos < fragments.size) {
                if (fragments[pos] is FamilyRecruitFragment) {
                    binding.familyRecruitMsgScrollerView.visibility = View.GONE
                } else {
                    // 👇二次判定，只有有弹幕时才显示
                    if (
                        binding.familyRecruitMsgScrollerView.hasMessages()
                    ) {
                        binding.familyRecruitMsgScrollerView.visibility = View.VISIBLE
                    }

                }
            }
        }
    }

    // 显示未读信息数
    private fun updateUnreadBadge(count: Int) {
        if (count > 0) {
            binding.unreadTv.visible()
            // Example: 99 shows "99", and 100 or more shows "99+".
            binding.unreadTv.text = if (count >= 100) "99+" else count.toString()
        } else {
            binding.unreadTv.gone()
        }
    }

    // 应用回到前台时刷新当前聊天页
    override fun onForeground() {
        LogUtil.d("fkTestChat","foreground")
        // Only a ChatSquareFragment page reloads. The reload is not run when no page has been
        // selected yet or the recruit page is current.
        currentFragment?.let { fragment ->
            if (fragment is ChatSquareFragment ) {
                fragment.reloadMessages("onAppReturnToForeground", 1000)
            }
        }
    }
    private fun showRecruitBarrage(recruitAmount: Int) {
        // Example: 3 produces a barrage saying three families are recruiting. Zero or a negative
        // count adds nothing and leaves visibility as it was.
        if (recruitAmount > 0) {
            val content = "${recruitAmount}个家族火热招募中，加入即可领取奖励！"
            val fakeMsg = NotifyBarrageMessage().apply {
                this.content = content
                this.key = "recruit_create"
            }
            // 初始化完成后 显示
            binding.familyRecruitMsgScrollerView.visibility = View.VISIBLE
            binding.familyRecruitMsgScrollerView.addMessage(fakeMsg)
        }
    }
    private fun updateFloatWindowPosition() {
        homeTopView?.updatePosition(floatWindowX.toInt(), floatWindowY.toInt())
    }

    /**
     * -1 means no pending page; handleSquareResponse sets this field and resets it after one use.
     */
    private var pendingTabIndex: Int = -1 // 先缓存一下

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // 获取是否选中招募Tab
        selectFamilyRecruit = intent.getBooleanExtra("selectFamilyRecruit", false)
        groupId = intent.getStringExtra("GROUP_ID") ?: ""
        // The flag is set true here and in onResume, and cleared in onStop.
        ChatSquareMemoryCache.inChatSquare = true
        // The !! throws if the observed value is null.
        ChatManagerKit.observerFamilyRecruitMsg(this@ChatSquareActivity
        ) { value ->  onFamilyRecruitMessage(value!!)}
    }


    override fun onDestroy() {
        super.onDestroy()
        // 1.聊天广场 删除gID
        val gidList = mutableListOf<String>()
        // Conversation ids are built by prefixing the group id, e.g. groupId "123" becomes
        // "group_123"; tabs with a null groupId are skipped.
        squareResponse?.squareTabs?.forEach {
            it.groupId?.let { gid ->
                gidList.add("group_$gid")
            }
        }
        if (gidList.isNotEmpty()) {
            viewModel.deleteConversations(gidList)
        }
        // 退出聊天广场，销毁群聊
        GroupChatManagerKit.getInstance().destroyChat()
        //清除悬浮窗
        homeTopView?.release()
        homeTopView = null
        // Passing null clears every pending callback and message on this handler, including the
        // delayed position update.
        handler.removeCallbacksAndMessages(null)//移除所有的
    }

    override fun onResume() {
        super.onResume()
        ChatSquareMemoryCache.inChatSquare = true
        // The float window is shown on every resume and hidden on every pause, in addition to the
        // keyboard listener.
        resumeFloatWindow()
    }

    override fun onPause() {
        super.onPause()
        // Hiding the keyboard on pause keeps it from staying open over the next screen.
        KeyboardUtils.hideSoftInput(this)
        pauseFloatWindow()
    }

    override fun onStop() {
        super.onStop()
        ChatSquareMemoryCache.inChatSquare = false
    }

    // 更新未读数
    @Subscribe(threadMode = ThreadMode.MAIN, sticky = true)
    fun onMessageEvent(event: MessageEvent) {
        if (event.type == 57) {
            updateUnreadBadge(event.intValue)
        }
    }

    private fun saveGroupList() {
        // The cache is cleared and refilled from the current response, so it always mirrors the
        // latest tabs with non-null group ids.
        ChatSquareMemoryCache.groupList.clear()
        squareResponse?.squareTabs?.forEach {
            if (it.groupId != null) {
                ChatSquareMemoryCache.groupList.add(it.groupId)
            }
        }
    }

    private fun onFamilyRecruitMessage(message: NotifyBarrageMessage) {
        // 如果不是招募Tab，则显示招募弹幕
        currentFragment?.let { fragment ->
            if(fragment !is FamilyRecruitFragment) {
                binding.familyRecruitMsgScrollerView.visibility = View.VISIBLE
            }
        }
        binding.familyRecruitMsgScrollerView.addMessage(message)
    }

    private fun resumeFloatWindow() {
        homeTopView?.show()
    }

    private fun pauseFloatWindow() {
        homeTopView?.hide()
    }

    private fun updateFloatPosition(x: Float, y: Float) {
        // Called by the drag listener so the delayed reposition and later shows reuse the last
        // dragged spot.
        floatWindowX = x
        floatWindowY = y
    }

    override fun onNewIntent(intent: Intent?) {
        super.onNewIntent(intent)
        // A new intent reloads tabs and banners after reading the new extras into
        // selectFamilyRecruit and groupId.
        selectFamilyRecruit = intent?.getBooleanExtra("selectFamilyRecruit", false) ?: false
        groupId = intent?.getStringExtra("GROUP_ID") ?: ""
        // Same sequence as initData, so a new intent rebuilds all pages through the observers.
        GroupChatManagerKit.getInstance().destroyChat()
        viewModel.requestSquareTabs()
        viewModel.requestBanners(40)
    }
    /**
     * 准备Fragment参数
     * @param extras 传递的Bundle参数
     * @param fragment 目标Fragment
     */
    private fun prepareFragmentArgs(extras: Bundle, fragment: ChatSquareFragment) {
        try {
            val mOfflineInfo = OfflineMessageHelper.parseOfflineMessage(extras)
            if (mOfflineInfo != null) {
                val chatInfo = ChatInfo().apply {
                    type = mOfflineInfo.chatType
                    id = mOfflineInfo.sender
                }
                // Storing this makes the sender's id available as othersUid for banner web pages.
                this.chatInfo = chatInfo
                extras.putSerializable("ChatInfo", chatInfo)
                AppLogger.d(TAG, "offline mChatInfo: ${this.chatInfo}")
            } else {
                chatInfo = extras.getSerializable("ChatInfo") as ChatInfo?
                if (chatInfo == null) {
                    loginIm(null, fragment)
                    return
                }
            }
            fragment.arguments = extras
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * 重新登录IM，失败时回到启动页
     */
    private fun loginIm(bundle: Bundle?, fragment: ChatSquareFragment) {
        // On failure the user is sent to SplashActivity and this activity finishes. On success
        // arguments are assigned only when AV calls are supported. prepareFragmentArgs passes a
        // null bundle, so on that path the fragment arguments are set to null.
        V2TIMManager.getInstance().login(
            UserInfo.getInstance().userId,
            UserInfo.getInstance().userSig,
            object : V2TIMCallback {
                override fun onError(code: Int, desc: String) {
                    LogUtils.e("重登录", "消息列表重新登录失败========$code$desc")
                    val intent = Intent(this@ChatSquareActivity, SplashActivity::class.java)
                    if (bundle != null) {
                        intent.putExtras(bundle)
                    }
                    startActivity(intent)
                    finish()
                }

                override fun onSuccess() {
                    if (TUIKitConfigs.getConfigs().generalConfig.isSupportAVCall) {
                        AVCallManager.getInstance().setTRTCAVCallListener(App.avCallListener).init(App.instance())
                        LogUtils.e("重登录", "消息列表重新登录成功========")
                        fragment.arguments = bundle
                    }
                }
            })
    }

    /**
     * 打开家族招募Tab
     */
    private fun openFamilyRecruitTab() {
        // 查找 ViewPager2 中的 Fragment 并跳转
        var pos = 0
        // Every page is scanned, and each FamilyRecruitFragment found becomes the current item.
        // With the single recruit page appended last, this selects the last page.
        fragments.forEach {
            if (it is FamilyRecruitFragment) {
                binding.viewpager.setCurrentItem(pos)
            }
            pos++
        }
        // The flag is cleared so a later tab rebuild does not jump to recruit again.
        selectFamilyRecruit = false // 重置状态
    }

    /**
     * Watches every touch before the views get it. A drag that is mostly vertical and longer than
     * 10dp turns off ViewPager2 paging until the finger lifts, so vertical lists inside the pages
     * can scroll.
     */
    override fun dispatchTouchEvent(ev: MotionEvent): Boolean {

        when (ev.action) {
            MotionEvent.ACTION_DOWN -> {
                downX = ev.x.toInt()
                downY = ev.y.toInt()
                dragLocked = false
            }

            MotionEvent.ACTION_MOVE -> {
                if (!dragLocked) {
                    val moveX = ev.x.toInt()
                    val moveY = ev.y.toInt()

                    val dx = abs(moveX - downX)
                    val dy = abs(moveY - downY)

                    // 锁定 ViewPager2，让 RecyclerView 能垂直滚动
                    if (dy > dx && dy > 10.dp) {
                        dragLocked = true
                        binding.viewpager.isUserInputEnabled = false
                    }
                }
            }

            MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> {
                downX = 0
                downY = 0
                dragLocked = false
                // Paging is turned back on at the end of each gesture, whether or not it was
                // locked.
                binding.viewpager.isUserInputEnabled = true
            }
        }
        // The event is always passed on; this method only toggles paging and never consumes input.
        return super.dispatchTouchEvent(ev)
    }

}
