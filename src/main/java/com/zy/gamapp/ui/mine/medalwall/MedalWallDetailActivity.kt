/*
 * Shows one badge hall for a user: it loads the hall's badge list into a horizontal banner, and
 * each selected page loads that badge's per-level details, which fill the hero area, up to three
 * bottom level icons and a single action button. State is shared through badgeId, rankLevel,
 * currentPosition, selectedBadge, levelByBadgeId and bottomIconItems, and every detail render and
 * action reads and updates it. The order is fixed: initView builds the banner and seeds the
 * initial level, then initData requests the gallery, whose callback scrolls to the initial badge
 * so page selection drives loadBadgeDetail, renderDetail and bindHeroDetail. The button's action
 * is chosen by its current label, which bindHeroDetail and the action callbacks rewrite.
 */
package com.zy.gamapp.ui.mine.medalwall

import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.text.Html
import android.view.View
import android.view.animation.AnimationUtils
import banner.OnItemClickListener
import listener.PageChangeListener
import com.blankj.utilcode.util.ActivityUtils
import com.gyf.immersionbar.ImmersionBar
import com.lxj.xpopup.XPopup
import com.tencent.liteav.login.UserInfo
import com.tencent.qcloud.tim.uikit.utils.ToastUtil
import com.zy.gamapp.R
import com.zy.gamapp.base.BaseMvvmActivity
import com.zy.gamapp.base.LiveRequestCallback
import com.zy.gamapp.base.setDebounceClick
import com.zy.gamapp.databinding.ActivityMedalWallDetailBinding
import com.zy.gamapp.family.Router
import com.zy.gamapp.model.responseBean.BadgeDetailItem
import com.zy.gamapp.model.responseBean.BadgeDetailUIState
import com.zy.gamapp.model.responseBean.BadgeListItem
import com.zy.gamapp.model.responseBean.MedalWallGallery
import com.zy.gamapp.network.model.Empty
import com.zy.gamapp.network.model.GamResponse
import com.zy.gamapp.ui.home.HomeActivity
import com.zy.gamapp.utils.CommonUtils
import com.zy.gamapp.utils.GlideKtxUtils.loadImage
import com.zy.gamlib.base.ktx.getActivityViewModel
import com.zy.gamlib.base.ktx.setVisibleOrGoneCompat
import com.zy.gamlib.base.ktx.toImageUrl
import com.zy.gamlib.base.utils.DateUtils

/**
 * 勋章详情页面
 * 
 * 显示勋章的详细信息和操作功能
 */
class MedalWallDetailActivity :
    BaseMvvmActivity<ActivityMedalWallDetailBinding, MedalWallDetailViewModel>() {

    // ==================== 伴生对象 ====================
    
    companion object {
        /** Intent 参数：勋章ID */
        const val EXTRA_BADGE_ID = "extra_badge_id"
        /** Intent 参数：用户ID */
        const val EXTRA_USER_ID = "extra_user_id"
        /** Intent 参数：等级 */
        const val EXTRA_BADGE_LEVEL = "extra_badge_level"
        /** Intent 参数：勋章墙编码 */
        const val EXTRA_HALL_CODE = "extra_hall_code"

        /**
         * 跳转到详情页
         * 
         * @param context 上下文
         * @param hallId 勋章墙编码
         * @param badgeId 勋章ID
         * @param rankLevel 等级
         * @param userId 用户ID
         */
        fun start(
            context: Context,
            hallId: String?,
            badgeId: Long? = null,
            rankLevel: Int? = null,
            userId: String,
        ) {
            // The level and badge id are put only when non-null, so the receiver can use hasExtra
            // to tell "not passed" apart from a real value such as 0.
            val intent = Intent(context, MedalWallDetailActivity::class.java).apply {
                putExtra(EXTRA_HALL_CODE, hallId)
                putExtra(EXTRA_USER_ID, userId)
                if (rankLevel != null) putExtra(EXTRA_BADGE_LEVEL, rankLevel)
                if (badgeId != null) putExtra(EXTRA_BADGE_ID, badgeId)
            }
            context.startActivity(intent)
        }

        /**
         * 启动详情页（不指定等级）
         *
         * @param context 上下文
         * @param hallId 勋章墙编码
         * @param badgeId 勋章ID
         * @param userId 用户ID
         */
        fun startWithoutLevel(
            context: Context,
            hallId: String?,
            badgeId: Long? = null,
            userId: String,
        ) {
            // Without a level extra, initialBadgeLevel is null and the gallery callback takes the
            // level from the matching badge in the list instead.
            val intent = Intent(context, MedalWallDetailActivity::class.java).apply {
                putExtra(EXTRA_HALL_CODE, hallId)
                putExtra(EXTRA_USER_ID, userId)
                if (badgeId != null) putExtra(EXTRA_BADGE_ID, badgeId)
            }
            context.startActivity(intent)
        }
    }

    // 常量
    private val TAG = "MedalWallDetailActivity"

    // ==================== ViewModel ====================

    private val viewModelLazy = lazy { getActivityViewModel<MedalWallDetailViewModel>() }
    /**
     * The base class reads the view model through this override; the lazy makes the first access
     * create the activity-scoped view model.
     */
    override fun getViewModel(): MedalWallDetailViewModel = viewModelLazy.value

    // ==================== 成员变量 ====================

    /** 适配器 */
    private val heroBannerAdapter by lazy { MedalWallDetailHeroBannerAdapter(viewModel.badgeList) }

    /** 分享对话框 */
    private var shareDialog: MedalWallShareDialog? = null

    // ==================== Intent 参数延迟初始化 ====================
    /** 初始勋章墙编码 */
    private val initialHallId by lazy { intent.getStringExtra(EXTRA_HALL_CODE) ?: "galaxy_heart" }

    /** 用户ID */
    private val toUserId by lazy { intent.getStringExtra(EXTRA_USER_ID) ?: "" }

    /** 初始勋章ID*/
    private val initialBadgeId by lazy {
        // hasExtra maps an absent id to null; a passed 0 or negative id stays a number, and
        // initData then skips the gallery request.
        if (intent.hasExtra(EXTRA_BADGE_ID)) intent.getLongExtra(EXTRA_BADGE_ID, 0) else null
    }

    /** 初始勋章等级 */
    private val initialBadgeLevel by lazy {
        // Null here means no level was passed, which tells loadGallery to take the level from the
        // badge item.
        if (intent.hasExtra(EXTRA_BADGE_LEVEL)) intent.getIntExtra(EXTRA_BADGE_LEVEL, 0) else null
    }

    // ==================== 变量存储 ====================

    /** 当前选中的勋章数据 */
    private var selectedBadge: BadgeListItem? = null

    /** 当前勋章ID */
    private var badgeId: Long = 0

    /** 当前等级 */
    private var rankLevel: Int = 1

    private var tempCount = 0

    /** 跳转链接 */
    var jumpUrl: String? = null

    /** 当前详情的图标地址 */
    private var iconUrl: String? = null

    /** 详情数据 */
    private var detailItem: BadgeDetailItem? = null
    /** 底部图标 View ID 与详情的映射表 */
    private val bottomIconItems = HashMap<Int, BadgeDetailItem>()
    /** id与等级的映射表key:id value:level*/
    private val levelByBadgeId = HashMap<Long, Int>()

    /**
     * 获取当前列表位置
     */
    private var currentPosition: Int = -1

    // ==================== 生命周期方法 ====================

    override fun initView() {
        // Sizes the placeholder view for the status bar, because setStatusBar makes the bar
        // transparent and does not fit system windows.
        ImmersionBar.setStatusBarView(this, binding.statusBarView)

        // 初始化 Banner
        setupBanner()

        // 绑定点击事件
        bindClicks()

        // 显示加载中
        showLoading()

        // 设置初始等级
        initialBadgeLevel?.let { level ->
            rankLevel = level
            // Seeds the level map so the first onPageSelected for the initial badge keeps the
            // passed level. For example, opening badge 7 at level 3 stores {7: 3}, and selecting
            // that page renders level 3, not the list item's own level.
            initialBadgeId?.let { badgeId -> levelByBadgeId[badgeId] = rankLevel }
        }
    }

    override fun setStatusBar() {
        ImmersionBar.with(this)
            .fitsSystemWindows(false)
            .statusBarDarkFont(false) // 白色状态栏字体
            .keyboardEnable(true)
            .transparentStatusBar()
            .init()
    }

    override fun initData() {
        val id = initialBadgeId

        // 未传入勋章ID或传入有效勋章ID时，加载勋章墙数据
        if (id == null || id > 0) {
            // The gallery is requested when no badge id is passed or for a positive badge id;
            // otherwise no request is made from here.
            loadGallery(initialHallId, toUserId)
        }
    }

    // ==================== Banner 事件监听器 ====================

    /**
     * 页面变化监听器
     * 
     * 当 Banner 滚动到新页面时触发，更新勋章详情
     */
    private val pageChangeListener = object : PageChangeListener {
        override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {
            // 不需要处理
        }

        override fun onPageScrollStateChanged(state: Int) {
            // 不需要处理
        }

        // Choosing a page restores the last level viewed for that badge, or else takes the item's
        // level and remembers it, then requests the details for that level.
        override fun onPageSelected(position: Int) {
           // 获取当前选中的项目
           selectedBadge = heroBannerAdapter.getData(position)
            // currentPosition holds the index into the adapter data, not the banner position;
            // computeBannerPosition converts it wherever the banner is notified or scrolled.
            currentPosition = position
           selectedBadge?.let { badge ->
               // 更新等级记录
               if (levelByBadgeId.containsKey(badge.badgeId)) {
                   rankLevel = levelByBadgeId[badge.badgeId] ?: badge.level
               } else {
                   rankLevel = badge.level
                   levelByBadgeId[badge.badgeId] = rankLevel
               }
               // 刷新详情显示
               loadBadgeDetail(badge.badgeId)
           }
       }
   }

    /**
     * 点击监听器
     * 
     * 当用户点击 Banner 项目时触发，滚动到对应勋章
     */
    private val itemClickListener = OnItemClickListener<BadgeListItem> { data, position, view ->
        scrollToBadge(data.badgeId, heroBannerAdapter.datas)
    }

    /**
     * 更新单个 Banner item 的勋章信息
     */
    private fun refreshBannerItem(detail: BadgeDetailItem) {
        // Writes the shown level's icon and status into the list item whose badgeId matches, then
        // redraws the banner cell at the current position, so the carousel shows the level being
        // viewed.
        val url = detail.iconUrl
        val captured = currentPosition
        // Nothing is updated before a page has been selected (-1) or when the index is outside the
        // current data.
        if (captured < 0 || captured >= heroBannerAdapter.datas.size) {
            return
        }
        val count = heroBannerAdapter.datas.size
        val targetIndex = computeBannerPosition(currentPosition, count)
        // The match uses the badgeId that bindBottomMedals stamped on each detail; when no item
        // matches, only the notify happens.
        val holderItem = heroBannerAdapter.datas.find { it.badgeId == detail.badgeId }
        holderItem?.iconUrl = url
        holderItem?.status = detail.status
        heroBannerAdapter.notifyItemChanged(targetIndex)
    }

    // ==================== 初始化方法 ====================

    /**
     * 设置 Banner
     * 
     * 配置 Banner 的样式、适配器和事件监听器
     */
    private fun setupBanner() {
        binding.bannerHeroMedals.setAutoPlay(false)
        binding.bannerHeroMedals.setItemWidth(680)
        // The adapter must be set before init and the listeners are added.
        binding.bannerHeroMedals.setAdapter(heroBannerAdapter, true)
        binding.bannerHeroMedals.init()
        binding.bannerHeroMedals.setPageStyle(60, 60, 50, 0.7f)
        binding.bannerHeroMedals.setLifecycleOwner(this)
        // Page changes are the main trigger for loading badge details.
        binding.bannerHeroMedals.addOnPageChangeListener(pageChangeListener)
        binding.bannerHeroMedals.setOnItemClickListener(itemClickListener)
    }

    // ==================== 点击事件绑定 ====================

    /**
     * 绑定所有点击事件
     */
    private fun bindClicks() {
        // 返回按钮
        binding.ivBack.setDebounceClick {
            finish()
        }

        // 分享按钮
        binding.ivShare.setDebounceClick {
            showShareDialog()
        }

        // 底部勋章1
        binding.ivBottomLeft.setDebounceClick(){
            // Each bottom icon's view id maps to the level detail bound to it. A tap enlarges that
            // icon, shows its level in the hero area and updates the banner cell; a slot with no
            // detail does nothing.
            bottomIconItems[binding.ivBottomLeft.id]?.let {detailItem->
                updateBottomIconScale(detailItem)
                // bindHeroDetail also sets rankLevel, so a later claim, wear or unequip acts on
                // the tapped level.
                bindHeroDetail(detailItem)
                refreshBannerItem(detailItem)
            }
        }
        // 底部勋章2
        binding.ivBottomCenter.setDebounceClick {
            bottomIconItems[binding.ivBottomCenter.id]?.let {detailItem->
                updateBottomIconScale(detailItem)
                bindHeroDetail(detailItem)
                refreshBannerItem(detailItem)
            }
        }
        // 底部勋章3
        binding.ivBottomRight.setDebounceClick {
            bottomIconItems[binding.ivBottomRight.id]?.let {detailItem->
                updateBottomIconScale(detailItem)
                bindHeroDetail(detailItem)
                refreshBannerItem(detailItem)
            }
        }
        // 领取奖励
        binding.layoutClaimButton.setDebounceClick {
            // The action follows the label set by bindHeroDetail or by the last action callback;
            // any other text does nothing.
            if (binding.tvClaimText.text.toString()=="领取"){
                claimReward()
            }else if (binding.tvClaimText.text.toString()=="佩戴"){
                wearBadge()
            }else if (binding.tvClaimText.text.toString()=="卸下"){
                unequipBadge()
            }
        }

        // 查看如何获得
        binding.tvHeroObtain.setDebounceClick(){
            // A numeric jumpUrl is routed with type 4 and anything else with type 0. Only after a
            // type 4 jump are all activities other than HomeActivity finished.
            val campus = if (CommonUtils.isNumeric(jumpUrl)) 4 else 0
            Router.appJump(this, campus, jumpUrl)
            if (campus == 4) {
                ActivityUtils.finishOtherActivities(HomeActivity::class.java)
            }
        }
    }

    // ==================== 数据加载方法 ====================

    /**
     * 滚动到指定勋章
     * 
     * @param badgeId 要滚动到的勋章ID
     * @param list 勋章列表
     */
    private fun scrollToBadge(badgeId: Long, list: List<BadgeListItem>) {
        // An id not in the list (index -1) leaves the banner where it is.
        val index = list.indexOfFirst { it.badgeId == badgeId }
        if (index != -1) {
            scrollBanner(index, list.size, true)
        }
    }

    /**
     * 滚动 Banner
     * 
     * @param index 要滚动到的索引
     * @param count 总数量
     * @param smooth 是否平滑滚动
     */
    private fun scrollBanner(index: Int, count: Int, smooth: Boolean) {
        // currentPosition is set at once so later refreshes target the new index. The scroll is
        // posted so it runs after the current UI-thread work, such as a setData just made.
        currentPosition = index
        val position = computeBannerPosition(index, count)
        binding.bannerHeroMedals.post {
            binding.bannerHeroMedals.scrollToPosition(position, smooth)
        }
    }

    /**
     * 计算 Banner 位置
     * 
     * 根据数量计算实际显示位置
     */
    private fun computeBannerPosition(index: Int, count: Int): Int {
        // With more than one item the banner position is the data index plus one, e.g. index 2 of
        // 5 becomes 3. A single item keeps index 0.
        return if (count > 1) index + 1 else index
    }

    /**
     * 加载勋章横幅墙数据
     */
    private fun loadGallery(hallCode: String, userId: String) {
        viewModel.queryMedalWallGallery(
            hallCode = hallCode,
            userId = userId,
            object : LiveRequestCallback<MedalWallGallery>(mContext = this) {
                override fun onSuccessful(response: GamResponse<MedalWallGallery>) {
                    super.onSuccessful(response)

                    // 设置横幅列表
                    setBannerMedals(response.data?.badges ?: emptyList<BadgeListItem>())

                    // 按勋章墙编码匹配的勋章ID
                    val hallBadgeId = response.data?.badges
                        ?.find { normalizeHallId(it.hallCode) == normalizeHallId(hallCode) }?.badgeId
                        ?: response.data?.badges?.firstOrNull()?.badgeId

                    // 查找初始勋章位置
                    val indexInWall = (response.data?.badges?.indexOfFirst { it.badgeId == initialBadgeId } ?: 0)
                    
                    // 记录初始勋章
                    selectedBadge = response.data?.badges?.find { it.badgeId == initialBadgeId }
                    // The item's own level is used only when no level extra was passed; a passed
                    // level stays in rankLevel and in the map.
                    if (initialBadgeLevel == null) {
                        selectedBadge?.let { badge ->
                            rankLevel = badge.level
                            levelByBadgeId[badge.badgeId] = rankLevel
                        }
                    }
                    
                    // 如果存在，滚动到对应位置
                    initialBadgeId?.let { id ->
                        scrollToBadge(id, heroBannerAdapter.datas)
                        // Details are requested here only when indexInWall is 0: the initial badge
                        // is the first item, or the response has no badge list and the elvis gives
                        // 0. For other positions, loading is left to onPageSelected after the
                        // scroll.
                        if (indexInWall == 0) {
                            loadBadgeDetail(id)
                        }
                    }
                    // Loading is hidden only in this success path.
                    hideLoading()
                }
            },
        )
    }

    /**
     * 设置勋章列表数据
     * 
     * 更新适配器数据并刷新显示
     */
    private fun setBannerMedals(medals: List<BadgeListItem>) {
        // The banner receives the list, then the adapter is told to redraw everything.
        binding.bannerHeroMedals.setData(medals)
        heroBannerAdapter.notifyDataSetChanged()
    }

    /**
     * 加载勋章详情
     * 
     * @param badgeId 勋章ID
     */
    private fun loadBadgeDetail(badgeId: Long) {
        // The id is stored before the request so the callback's check can compare against the
        // latest request.
        this.badgeId = badgeId
        viewModel.queryMedalDetail(badgeId, toUserId, object : LiveRequestCallback<BadgeDetailUIState>(mContext = this) {
            override fun onSuccessful(response: GamResponse<BadgeDetailUIState>) {
                super.onSuccessful(response)
                // The answer for a badge paged away from meanwhile comes too late to be shown
                if (badgeId != this@MedalWallDetailActivity.badgeId) return
                response.data?.let { detail ->
                    renderDetail(detail)
                }
            }
        })
    }

    /**
     * 渲染勋章详情
     * 
     * 更新所有详情相关的UI显示
     */
    private fun renderDetail(detail: BadgeDetailUIState) {
        // 设置底部装饰勋章
        val badges = detail.badgeDetailList
        // Bottom icons are rebound only for a non-empty list; with an empty or null list, the
        // previous icons and mappings stay.
        if (!badges.isNullOrEmpty()) {
            bindBottomMedals(badges, detail.badgeConfig?.id)
        }

        // 设置页面提示文本
        binding.tvPageTip.text = detail.badgeConfig?.badgeDesc

        // 获取当前等级的详情
        val levelDetail = findDetailByLevel(detail, rankLevel)
        // The bottom icon for the level found is enlarged; when no level matches rankLevel, no
        // icon is enlarged and bindHeroDetail returns at once.
        if (levelDetail != null) {
            updateBottomIconScale(levelDetail)
        }
        // 绑定主要详情UI
        bindHeroDetail(levelDetail)

        // 更新 Banner 项目
        val current = selectedBadge
        // The banner cell is rewritten when no badge is selected or the shown level differs from
        // the list item's level, so the carousel shows that level's icon. When the levels are
        // equal, the item is left as it is.
        if (current == null || rankLevel != current.level) {
            levelDetail?.let { refreshBannerItem(it) }
        }

        // 他人领取界面
        if (toUserId != UserInfo.getInstance().userId){
            binding.layoutClaimButton.setVisibleOrGoneCompat(false)
            binding.tvMedalValue.setVisibleOrGoneCompat(false)
        }
    }

    /**
     * 根据等级查找详情
     * 
     * @param detail 详情UI状态
     * @param level 要查找的等级
     */
    private fun findDetailByLevel(detail: BadgeDetailUIState, level: Int): BadgeDetailItem? {
        // Returns the first detail with that level, or null when the list is null or has no such
        // level.
        return detail.badgeDetailList?.find { it.level == level }
    }

    /**
     * 绑定底部勋章详情
     * 
     * @param details 详情列表
     */
    private fun bindBottomMedals(details: List<BadgeDetailItem>, badgeId: Long?) {
        // The row is shown only with two or more levels; INVISIBLE keeps its space in the layout.
        binding.layoutBottomMedals.visibility =
            if (details.isEmpty() || details.size < 2) View.INVISIBLE else View.VISIBLE
        // Clearing first keeps a slot from pointing at a level from the previous badge.
        bottomIconItems.clear()
        // The right slot is visible only with three or more levels; with exactly two, only the
        // left and center slots are filled.
        binding.ivBottomRight.visibility = if (details.size > 2) View.VISIBLE else View.INVISIBLE
        // Each detail receives the owning badge's id, which refreshBannerItem and bindHeroDetail
        // rely on. Entries past the third are not shown.
        details.forEachIndexed { index, it ->
            it.badgeId = badgeId
            when (index) {
                0 -> {
                    loadImage(this, it.iconUrl.toImageUrl().toString(), binding.ivBottomLeft)
                    // Status 1 draws the icon at full opacity; any other status, including null,
                    // draws it at half.
                    binding.ivBottomLeft.alpha = if (it.status == 1) 1f else 0.5f
                    bottomIconItems[binding.ivBottomLeft.id] = it
                }
                1 -> {
                    loadImage(this, it.iconUrl.toImageUrl().toString(), binding.ivBottomCenter)
                    binding.ivBottomCenter.alpha = if (it.status == 1) 1f else 0.5f
                    bottomIconItems[binding.ivBottomCenter.id] = it
                }
                2 -> {
                    loadImage(this, it.iconUrl.toImageUrl().toString(), binding.ivBottomRight)
                    binding.ivBottomRight.alpha = if (it.status == 1) 1f else 0.5f
                    bottomIconItems[binding.ivBottomRight.id] = it
                }
            }
        }
    }

    /**
     * 更新底部勋章图标缩放
     */
    private fun updateBottomIconScale(detailItem: BadgeDetailItem){
        listOf(
            binding.ivBottomLeft,
            binding.ivBottomCenter,
            binding.ivBottomRight
        ).forEach {
            // Icons are matched by level. The chosen one scales to 1.3 and the others return to 1;
            // cancelling first makes each new animation start from the current scale.
            if (bottomIconItems[it.id]?.level == detailItem.level) {
                it.animate().cancel()
                it.animate().scaleX(1.3f).scaleY(1.3f).setDuration(200).start()
            } else {
                it.animate().cancel()
                it.animate().scaleX(1f).scaleY(1f).setDuration(200).start()
            }
        }
    }

    // ==================== 主要详情绑定 ====================

    /**
     * 绑定主要详情UI
     * 
     * @param hero 当前等级的详情数据
     */
    private fun bindHeroDetail(hero: BadgeDetailItem?) {
        // A null detail leaves the hero area, rankLevel and detailItem unchanged.
        if (hero == null) return
        iconUrl = hero.iconUrl
        jumpUrl = hero.jumpUrl
        // The action button appears only when the level has a status and the wall belongs to the
        // signed-in user.
        binding.layoutClaimButton.setVisibleOrGoneCompat(hero.status != null && toUserId == UserInfo.getInstance().userId)
        // The "how to obtain" link appears only for a level with no status that has a non-blank
        // jump link.
        binding.tvHeroObtain.setVisibleOrGoneCompat(!jumpUrl.isNullOrBlank() && hero.status == null)
        // 先清除之前的动画
        clearClaimAnimation()


        if (hero.isWorn == 1){
            //已佩戴
            binding.tvClaimText.text = "卸下"
            binding.tvMedalValue.setVisibleOrGoneCompat(false)
            binding.tvMineStatus.setVisibleOrGoneCompat(toUserId == UserInfo.getInstance().userId)
        }else{
            if (hero.status==null||hero.status!=0){
                //已获得
                binding.tvClaimText.text = "佩戴"
                binding.tvMedalValue.setVisibleOrGoneCompat(false)
            }else{
                //可领取
                binding.tvClaimText.text = "领取"
                binding.tvMedalValue.text = "${hero.starDust}星尘"
                binding.tvMedalValue.setVisibleOrGoneCompat(toUserId == UserInfo.getInstance().userId)
                startClaimBreathing()
            }
            binding.tvMineStatus.setVisibleOrGoneCompat(false)
        }

        // 分享按钮
        binding.ivShare.setVisibleOrGoneCompat(hero.status!=null&&hero.status==1&&toUserId == UserInfo.getInstance().userId)

        // 英雄区域文本
        binding.tvHeroName.text = hero.levelName
        binding.tvHeroDesc.text = Html.fromHtml(hero.badgeDesc)

        // 获得时间
        val timestamp = hero.obtainTime
        val hasTime = timestamp != null
        binding.tvHeroTime.setVisibleOrGoneCompat(hasTime)
        timestamp?.let {
            // obtainTime is converted to Long and formatted as a date only, e.g. "2024-05-01获得"
            // style output.
            val date = DateUtils.formatTime(it.toLong(), "yyyy-MM-dd")
            binding.tvHeroTime.text = "${date}获得"
        }

        // 更新等级
        rankLevel = hero.level
        // Stores the shown level under its badge, so paging away and back returns to this level.
        hero.badgeId?.let { levelByBadgeId[it] = rankLevel }
        // The worn tag is shown only on another user's wall, where the action button is hidden.
        binding.tvHeroStatus.setVisibleOrGoneCompat(hero.isWorn == 1 && toUserId != UserInfo.getInstance().userId)
        // 保存详情
        detailItem = hero
    }

    /**显示分享对话框*/
    private fun showShareDialog() {
        // Tapping while the dialog is open does nothing, so a second dialog is not stacked.
        if (shareDialog?.isShow == true) return
        // 创建分享对话框
        shareDialog = MedalWallShareDialog(this)
        
        // 设置bundle参数
        shareDialog?.badgeId = badgeId
        // The dialog receives the badge and level currently shown.
        shareDialog?.rankLevel = rankLevel
        // 设置分享菜单点击监听器
        shareDialog?.setOnMenuClickListener(object : MenuClickListener {
           // All three menu callbacks are empty, so menu taps trigger nothing here.
           override fun onShareFamily(type: String?) {}

           override fun onShareDynamic(type: String?) {}

           override fun onSaveImage(type: String?) {}
       })
        
        //  显示对话框
        XPopup.Builder(this)
            .navigationBarColor(Color.BLACK)
            .asCustom(shareDialog)
            .show()
    }

    /**
     * 领取奖励
     */
    private fun claimReward() {
        // Claims the badge and level currently shown. This callback checks response.isSuccessful
        // itself and shows the failure toast when it is false.
        viewModel.getSingleMedal(badgeId, rankLevel, object : LiveRequestCallback<Empty>(mContext = this) {
            override fun onSuccessful(response: GamResponse<Empty>) {
                if (response.isSuccessful) {
                    ToastUtil.toastShortMessage("领取成功:+${detailItem?.starDust}星尘")
                    binding.tvClaimText.text = "佩戴"
                    binding.tvMedalValue.setVisibleOrGoneCompat(false)
                    // markBadgeObtained reloads the details, so the hero area and bottom icons are
                    // redrawn from the server after the label change above.
                    markBadgeObtained(badgeId)
                    clearClaimAnimation()
                } else {
                    ToastUtil.toastShortMessage("领取失败")
                }
            }
        })
    }

    /**
     * 佩戴勋章
     */
    private fun wearBadge() {
        // Only the label and the worn status change on success; the details are not reloaded.
        viewModel.wearMedal(badgeId, rankLevel, object : LiveRequestCallback<Empty>(mContext = this) {
            override fun onSuccessful(response: GamResponse<Empty>) {
                super.onSuccessful(response)
                binding.tvClaimText.text = "卸下"
                binding.tvMineStatus.setVisibleOrGoneCompat(toUserId == UserInfo.getInstance().userId)
                ToastUtil.toastShortMessage("佩戴成功")
            }
        })
    }


    /**
     * 卸下勋章
     */
    private fun unequipBadge() {
        // After unequipping, the label returns to "佩戴" so the next tap wears the badge again.
        viewModel.unSnatchMedal(badgeId, rankLevel, object : LiveRequestCallback<Empty>(mContext = this) {
            override fun onSuccessful(response: GamResponse<Empty>) {
                super.onSuccessful(response)
                binding.tvClaimText.text = "佩戴"
                binding.tvMineStatus.setVisibleOrGoneCompat(false)
                ToastUtil.toastShortMessage("卸下成功")
            }
        })
    }

    /**
     * 标记勋章已获得
     *
     * @param badgeId 勋章ID
     */
    private fun markBadgeObtained(badgeId: Long) {
        // The banner item's status is set to 1 locally while the reload is pending, and the
        // current banner cell is redrawn.
        loadBadgeDetail(badgeId)
        heroBannerAdapter.datas.find { it.badgeId == badgeId }?.let {
            it.status = 1
        }
        val index = computeBannerPosition(currentPosition, heroBannerAdapter.datas.size)
        heroBannerAdapter.notifyItemChanged(index)
    }

    /** 开始领取按钮呼吸动画 */
    private fun startClaimBreathing() {
        // The breathing effect runs only on the signed-in user's own wall.
        if (toUserId != UserInfo.getInstance().userId)return
        val animation = AnimationUtils.loadAnimation(this, R.anim.btn_breathe)
        binding.layoutClaimButton.startAnimation(animation)
    }

    /** 清除领取按钮动画 */
    private fun clearClaimAnimation() {
        binding.layoutClaimButton.clearAnimation()
    }

    // ==================== 生命周期 ====================

    override fun onDestroy() {
        // The banner is released before the base class tears down the activity.
        binding.bannerHeroMedals.release()
        super.onDestroy()
    }

    // ==================== 工具方法 ====================

    /**
     * 标准化勋章墙ID
     * 
     * 将连字符转换为下划线
     * 
     * @param hallId 原始ID
     * @return 标准化后的ID
     */
    private fun normalizeHallId(hallId: String?): String {
        // Null becomes an empty string and hyphens become underscores, e.g. "galaxy-heart" and
        // "galaxy_heart" both give "galaxy_heart", so the two forms compare equal.
        return hallId.orEmpty().replace('-', '_')
    }
}
