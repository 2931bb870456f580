/*
 * Shows a medal-hall gallery screen: a five-slot carousel of halls on top, header statistics, and
 * a three-column badge grid below. Swipes or taps on the stage pick a neighbouring hall index
 * through the view model, and loadHall then queries that hall and hands the result to the view
 * model. Every uiState emission is drawn by renderGallery, which redraws the texts, the carousel
 * slots and the grid. isLoading, driven by setLoading around forced loads, blocks stage input
 * while a hall request is pending. swipeOffsetDirection is written by rotateStage and used once by
 * renderStageSlots to decide whether the slots slide in.
 */
package com.zy.gamapp.ui.mine.medalwall

import android.content.Context
import android.content.Intent
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.style.ForegroundColorSpan
import android.view.Gravity
import android.view.MotionEvent
import android.view.ViewConfiguration
import android.view.animation.DecelerateInterpolator
import android.widget.FrameLayout
import android.widget.ImageView
import androidx.activity.OnBackPressedCallback
import androidx.core.graphics.toColorInt
import androidx.core.view.isVisible
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.gyf.immersionbar.ImmersionBar
import com.tencent.liteav.login.UserInfo
import com.tencent.qcloud.tuicore.util.TextSpanUtils
import com.tencent.qcloud.tuicore.view.LinearGradientFontSpan
import com.zy.gamapp.base.BaseMvvmActivity
import com.zy.gamapp.base.LiveRequestCallback
import com.zy.gamapp.base.dpToPx
import com.zy.gamapp.base.setClickDelay
import com.zy.gamapp.databinding.ActivityMedalWallGalleryBinding
import com.zy.gamapp.model.responseBean.BadgeListItem
import com.zy.gamapp.model.responseBean.MedalWallGallery
import com.zy.gamapp.model.responseBean.MedalWallGalleryUiState
import com.zy.gamapp.model.responseBean.MedalWallOrbitItem
import com.zy.gamapp.model.responseBean.MedalWallUiState
import com.zy.gamapp.network.WebUrlUtils
import com.zy.gamapp.network.model.GamResponse
import com.zy.gamapp.ui.mine.web.WebActivity
import com.zy.gamapp.utils.ImageLoader
import com.zy.gamapp.utils.preloadBadgeIcon
import com.zy.gamlib.base.ktx.getActivityViewModel
import com.zy.gamlib.base.ktx.setVisibleOrGoneCompat
import kotlin.math.abs
import kotlin.math.roundToInt
import kotlin.math.sign

/**
 * 勋章墙画册页。
 */
class MedalWallGalleryActivity :
    BaseMvvmActivity<ActivityMedalWallGalleryBinding, MedalWallGalleryViewModel>() {

    /**
     * One carousel position: relativeIndex is the offset from the selected hall, the offsets and
     * sizes are dp values converted in applySlotLayout, and elevationDp also decides which
     * overlapping slot wins a tap.
     */
    data class HallStageSlot(
        val relativeIndex: Int,
        val offsetXDp: Int,
        val offsetYDp: Int,
        val widthDp: Int,
        val heightDp: Int,
        val alpha: Float,
        val elevationDp: Int
    )

    /**
     * Held in a Lazy so every getViewModel call returns the same instance.
     */
    private val viewModelLazy = lazy { getActivityViewModel<MedalWallGalleryViewModel>() }
    override fun getViewModel(): MedalWallGalleryViewModel = viewModelLazy.value
    private val badgeAdapter by lazy { MedalWallGalleryBadgeAdapter() }
    /**
     * Three columns; the scroll listener also asks it for the last visible position to choose the
     * preload window.
     */
    private val badgeGridLayoutManager by lazy { GridLayoutManager(this, 3) }
    /**
     * Falls back to "galaxy_heart" when the extra is missing, because start accepts a null hall
     * code.
     */
    private val initialHallId by lazy { intent.getStringExtra(EXTRA_HALL_CODE) ?: "galaxy_heart" }
    /**
     * Empty when absent; renderGallery compares it with the logged-in user's id to decide whether
     * the claim button can show.
     */
    private val toUserId by lazy { intent.getStringExtra(EXTRA_USER_ID) ?: "" }
    private val userName by lazy { intent.getStringExtra(EXTRA_USER_NAME) ?: "" }

    /**
     * The last hall that was requested; onResume and a successful claim both reload this code.
     */
    private var currentHallCode: String = ""
    private var isLoading = false
    private var stageRendered = false
    /**
     * Holds -1, 0 or 1; it is set in rotateStage and reset to 0 by renderStageSlots and
     * finishFromBack.
     */
    private var swipeOffsetDirection = 0
    private var touchDownX = 0f
    private var touchDownY = 0f
    /**
     * Must stay in the same order as stageHallViews, because the two lists are paired by index in
     * renderStageSlots and onStageTapped. The layout is symmetric: the centre is 108x102 dp at
     * full alpha, neighbours sit 107 dp to each side and the outer slots 190 dp.
     */
    private val stageSlots = listOf(
        HallStageSlot(-2, -190, 0, 59, 56, 0.4f, 2),
        HallStageSlot(-1, -107, 13, 78, 74, 0.6f, 4),
        HallStageSlot(0, 0, 10, 108, 102, 1.0f, 8),
        HallStageSlot(1, 107, 15, 78, 74, 0.6f, 4),
        HallStageSlot(2, 190, 0, 59, 56, 0.4f, 2)
    )
    private val stageHallViews by lazy {
        listOf(
            binding.ivHallFarLeft,
            binding.ivHallLeft,
            binding.ivHallCenter,
            binding.ivHallRight,
            binding.ivHallFarRight
        )
    }
    private val decelerateInterpolator = DecelerateInterpolator()
    /**
     * A release is a tap under 18 dp on both axes and a swipe over 32 dp horizontally; a
     * horizontal move between the two does nothing.
     */
    private val tapSlop = 18.dpToPx().toFloat()
    private val swipeThreshold = 32.dpToPx().toFloat()
    /**
     * Twice the system edge slop; a touch that starts inside this strip on either screen edge is
     * not taken by the stage.
     */
    private val stageBackGestureEdgeWidth by lazy {
        ViewConfiguration.get(this).scaledEdgeSlop * 2f
    }
    // 记录上一轮已预热到的图标位置，避免重复触发相同的预热区间。
    private var lastPreloadedIndex = -1

    override fun setStatusBar() {
        ImmersionBar.with(this)
            .fitsSystemWindows(false)
            .statusBarDarkFont(false)
            .keyboardEnable(true)
            .transparentStatusBar()
            .init()
    }

    override fun initView() {
        ImmersionBar.setStatusBarView(this, binding.statusBarView)
        setupStageTouch()
        setupBadgeGrid()
        registerBackCallback()
        bindClicks()
        observeViewModel()
        // Gives the claim label a vertical gradient from #823200 to #DC6E00.
        binding.tvClaimButton.text = TextSpanUtils.setGradientSpan("一键领取",
            "#823200".toColorInt(),
            "#DC6E00".toColorInt(), LinearGradientFontSpan.GradientDirection.TOP)
        // Selects the requested hall only when the view model knows its code (index >= 0); an
        // unknown code keeps the view model's default selection.
        viewModel.indexOfHall(initialHallId).takeIf { it >= 0 }?.let(viewModel::selectIndex)
    }

    override fun initData() {
        // No request is sent here; the first load happens in onResume.
        currentHallCode = initialHallId
    }

    override fun onResume() {
        super.onResume()
        // Re-queries the hall every time the page returns to the foreground, with force false, so
        // no loading overlay is shown.
        loadHall(currentHallCode, force = false)
    }

    private fun setupStageTouch() {
        binding.layoutHallStage.setOnTouchListener { _, ev ->
            if (isLoading) {
                if (ev.actionMasked == MotionEvent.ACTION_DOWN) {
                    touchDownX = ev.x
                    touchDownY = ev.y
                }
                return@setOnTouchListener true
            }
            when (ev.actionMasked) {
                MotionEvent.ACTION_DOWN -> {
                    // Returning false on DOWN means the rest of that gesture is not delivered to
                    // this listener.
                    if (isInBackGestureEdge(ev.rawX)) {
                        return@setOnTouchListener false
                    }
                    touchDownX = ev.x
                    touchDownY = ev.y
                    true
                }

                MotionEvent.ACTION_UP -> {
                    val deltaX = ev.x - touchDownX
                    val deltaY = ev.y - touchDownY
                    when {
                        // A mostly horizontal move past the threshold rotates the stage: for
                        // example, down at x=300 and up at x=200 gives deltaX=-100 px, a left
                        // swipe that rotates by +1 to the next hall; a right swipe rotates by -1.
                        abs(deltaX) > swipeThreshold && abs(deltaX) > abs(deltaY) -> {
                            rotateStage(if (deltaX < 0) 1 else -1)
                        }

                        // Only counts as a tap when both axes stayed under tapSlop.
                        abs(deltaX) < tapSlop && abs(deltaY) < tapSlop -> {
                            onStageTapped(ev.x, ev.y)
                        }
                    }
                    true
                }

                else -> true
            }
        }
    }

    private fun isInBackGestureEdge(rawX: Float): Boolean {
        val screenWidth = resources.displayMetrics.widthPixels.toFloat()
        // rawX is in screen coordinates, so it is checked against both the left strip and the
        // right strip of the display width.
        return rawX <= stageBackGestureEdgeWidth || rawX >= screenWidth - stageBackGestureEdgeWidth
    }

    private fun registerBackCallback() {
        onBackPressedDispatcher.addCallback(
            this,
            object : OnBackPressedCallback(true) {
                override fun handleOnBackPressed() {
                    finishFromBack()
                }
            }
        )
    }

    private fun finishFromBack() {
        // Guards against running twice, for example a second back press while the activity is
        // already finishing.
        if (isFinishing || isDestroyed) {
            return
        }
        // 结束页面前先取消舞台上的切换动画。
        swipeOffsetDirection = 0
        // Cancels the orbit and slot animations so none of them keeps running while the page
        // closes.
        binding.ivStageOrbit.animate().cancel()
        stageHallViews.forEach { it.animate().cancel() }
        finish()
    }

    private fun setupBadgeGrid() {
        binding.rvGalleryMedals.layoutManager = badgeGridLayoutManager
        badgeAdapter.userId = toUserId
        binding.rvGalleryMedals.adapter = badgeAdapter
        // Adds the decoration only once, even if the grid setup runs again.
        if (binding.rvGalleryMedals.itemDecorationCount == 0) {
            binding.rvGalleryMedals.addItemDecoration(MedalWallGalleryItemDecoration())
        }
        badgeAdapter.setOnItemClickListener { _, _, position ->
            val state = viewModel.uiState.value ?: return@setOnItemClickListener
            // 列表项带有效 badgeId 时优先使用，否则回退到 resolveBadgeId。
            val targetBadgeId = badgeAdapter.getItem(position).badgeId.takeIf { it > 0L }
                ?: resolveBadgeId(state)
            MedalWallDetailActivity.startWithoutLevel(
                context = this,
                hallId = state.selectedHall.typeSub,
                badgeId = targetBadgeId,
                userId = toUserId
            )
        }
        // Clears old listeners first so only one preload listener is attached.
        binding.rvGalleryMedals.clearOnScrollListeners()
        binding.rvGalleryMedals.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)
                // onScrolled is also called with zero deltas after a layout pass; those calls are
                // skipped so only real vertical scrolling triggers preloading.
                if (dy == 0) return
                val state = viewModel.uiState.value ?: return
                // 纵向滚动时预热最后可见项之后 BADGE_PAGE_SIZE 个勋章的图标。
                val lastVisible = badgeGridLayoutManager.findLastVisibleItemPosition()
                if (lastVisible == RecyclerView.NO_POSITION) return
                preloadBadgeImages(
                    badgeList = state.selectedGallery.badges,
                    startIndex = lastVisible + 1,
                    count = BADGE_PAGE_SIZE
                )
            }
        })
    }

    /**
     * 预热从 [startIndex] 起 [count] 个勋章的图标，跳过已预热过的位置。
     */
    private fun preloadBadgeImages(badgeList: List<BadgeListItem>, startIndex: Int, count: Int) {
        // Example: with 30 badges, lastPreloadedIndex 11, startIndex 8 and count 12, the window
        // ends at 19 and starts at max(8, 12)=12, so items 12..19 are preloaded and the marker
        // moves to 19. Scrolling back up asks for earlier windows, which are then skipped.
        if (badgeList.isEmpty() || count <= 0) return
        val boundedStart = startIndex.coerceAtLeast(0)
        if (boundedStart > badgeList.lastIndex) return

        val boundedEnd = (boundedStart + count - 1).coerceAtMost(badgeList.lastIndex)
        val preloadStart = maxOf(boundedStart, lastPreloadedIndex + 1)
        if (preloadStart > boundedEnd) return

        // Null and blank URLs are skipped, and repeated URLs inside the window are requested once.
        for (icon in badgeList.subList(preloadStart, boundedEnd + 1).asSequence()
            .map { it.iconUrl }
            .filterNotNull()
            .filter { it.isNotBlank() }
            .distinct()) {
            Glide.with(this).preloadBadgeIcon(icon)
        }
        // The marker moves to the window end even when some items in the window had no icon.
        lastPreloadedIndex = boundedEnd
    }

    private fun bindClicks() {
        // Sends the back arrow through the dispatcher so it runs the same finishFromBack callback
        // as the system back action.
        binding.ivBack.setClickDelay { onBackPressedDispatcher.onBackPressed() }
        binding.ivHelp.setClickDelay {
            WebActivity.startWithUrlAndTitle(this, WebUrlUtils.buildUrlWithParams(WebUrlUtils.medalRulesUrl), "")
        }
        binding.layoutClaimButton.setClickDelay { viewModel.oneClickClaim(object : LiveRequestCallback<MedalWallUiState>(this) {
                override fun onSuccessful(response: GamResponse<MedalWallUiState>) {
                    super.onSuccessful(response)
                    // Reloads the current hall after a successful claim; force stays false, so the
                    // overlay does not appear.
                    loadHall(currentHallCode)
                }
            })
        }
    }

    private fun rotateStage(direction: Int) {
        // Does nothing when there is no direction, a request is pending, or no state exists yet.
        if (direction == 0 || isLoading) return
        val state = viewModel.uiState.value ?: return
        val currentIndex = state.selectedIndex
        val targetIndex = viewModel.wrapIndex(currentIndex + direction)
        // Stops when the wrapped target is the current index.
        if (currentIndex == targetIndex) return
        // Must be set before selectIndex so the next render slides the slots in this direction;
        // renderStageSlots clears it, so later renders just snap into place.
        swipeOffsetDirection = direction.sign
        viewModel.selectIndex(targetIndex)
        // Reads the hall code from the state captured before selectIndex, indexed by the new
        // target.
        loadHall(state.hallList[targetIndex].typeSub, force = true)
    }

    private fun onStageTapped(x: Float, y: Float) {
        // Checks slots from the highest elevation down so that where views overlap, the front one
        // wins; view.x and view.y include translation, so the hit test follows the current
        // animated positions.
        val slotIndex = stageSlots.zip(stageHallViews)
            .sortedByDescending { it.first.elevationDp }
            .firstOrNull { (_, view) ->
                x >= view.x &&
                        x <= view.x + view.width &&
                        y >= view.y &&
                        y <= view.y + view.height
            }?.first ?: return
        // A tap on the centre hall does nothing; a tap on the far-left slot rotates by -2 in one
        // step.
        if (slotIndex.relativeIndex != 0) {
            rotateStage(slotIndex.relativeIndex)
        }
    }

    private fun renderStageSlots(state: MedalWallGalleryUiState) {
        // The first render never animates, and later renders animate only when a swipe direction
        // is pending.
        val shouldAnimate = stageRendered && swipeOffsetDirection != 0
        stageSlots.forEachIndexed { index, slot ->
            val hallIndex = viewModel.wrapIndex(state.selectedIndex + slot.relativeIndex)
            applySlotLayout(
                imageView = stageHallViews[index],
                item = state.hallList[hallIndex],
                slot = slot,
                animate = shouldAnimate,
                swipeDirection = swipeOffsetDirection
            )
        }

        // Cancels any running orbit animation so the new start values are not overwritten.
        binding.ivStageOrbit.animate().cancel()
        if (shouldAnimate) {
            // The orbit starts 14 dp against the swipe (for direction 1 it starts at -14 dp) and
            // dims to 0.68 before easing back to 0 and 0.84 over 240 ms.
            binding.ivStageOrbit.translationX = (-swipeOffsetDirection * 14).dpToPx().toFloat()
            binding.ivStageOrbit.alpha = 0.68f
            binding.ivStageOrbit.animate()
                .translationX(0f)
                .alpha(0.84f)
                .setDuration(240)
                .setInterpolator(decelerateInterpolator)
                .start()
        } else {
            binding.ivStageOrbit.translationX = 0f
            binding.ivStageOrbit.alpha = 0.84f
        }

        // Marks the first render as done and uses up the pending direction.
        stageRendered = true
        swipeOffsetDirection = 0
    }

    private fun applySlotLayout(
        imageView: ImageView,
        item: MedalWallOrbitItem,
        slot: HallStageSlot,
        animate: Boolean,
        swipeDirection: Int
    ) {
        // Anchored top-centre, so offsetXDp is measured from the stage's horizontal centre.
        val params = (imageView.layoutParams as FrameLayout.LayoutParams).apply {
            width = slot.widthDp.dpToPx()
            height = slot.heightDp.dpToPx()
            gravity = Gravity.CENTER_HORIZONTAL or Gravity.TOP
        }
        imageView.layoutParams = params
        val targetX = slot.offsetXDp.dpToPx().toFloat()
        val targetY = slot.offsetYDp.dpToPx().toFloat()
        // Animated slots start 26 dp toward the swipe direction; for direction 1 the image starts
        // 26 dp right of its target and slides left.
        val startX = if (animate) targetX + (swipeDirection * 26.dpToPx()).toFloat() else targetX

        loadHallOrbitIcon(imageView, item)
        // Cancels any animation still running before the start values are set, so it cannot
        // overwrite them.
        imageView.animate().cancel()
        imageView.elevation = slot.elevationDp.dpToPx().toFloat()

        if (animate) {
            imageView.translationX = startX
            imageView.translationY = targetY
            // Starts 0.2 dimmer than the target, for example 1.0 becomes 0.8 and 0.4 becomes 0.2;
            // the 0.18 floor only applies to slot alphas below 0.38.
            imageView.alpha = (slot.alpha - 0.2f).coerceAtLeast(0.18f)
            imageView.scaleX = 0.94f
            imageView.scaleY = 0.94f
            imageView.animate()
                .translationX(targetX)
                .translationY(targetY)
                .alpha(slot.alpha)
                .scaleX(1f)
                .scaleY(1f)
                .setDuration(240)
                .setInterpolator(decelerateInterpolator)
                .start()
        } else {
            imageView.translationX = targetX
            imageView.translationY = targetY
            imageView.alpha = slot.alpha
            imageView.scaleX = 1f
            imageView.scaleY = 1f
        }
    }

    private fun openBadgeDetail() {
        val state = viewModel.uiState.value ?: return
        val hallCode = state.selectedHall.typeSub
        MedalWallDetailActivity.startWithoutLevel(this, hallCode, resolveBadgeId(state), toUserId)
    }

    private fun resolveBadgeId(state: MedalWallGalleryUiState): Long? {
        // Picks the worn badge first, then the first badge with status 1, then the first badge at
        // all; each step counts only with a positive id, so a worn badge with id 0 falls through
        // to the next rule, and the result is null when nothing qualifies.
        state.selectedGallery.badges.firstOrNull { it.isWorn == 1 }?.badgeId?.takeIf { it > 0L }?.let {
            return it
        }
        state.selectedGallery.badges.firstOrNull { it.status == 1 }?.badgeId?.takeIf { it > 0L }?.let {
            return it
        }
        return state.selectedGallery.badges.firstOrNull()?.badgeId?.takeIf { it > 0L }
    }

    private fun observeViewModel() {
        viewModel.uiState.observe(this) { state ->
            renderGallery(state)
        }
    }

    private fun renderGallery(state: MedalWallGalleryUiState) {
        val hall = state.selectedHall
        val gallery = state.selectedGallery
        binding.tvTitle.text = buildTitle(hall.title)
        binding.tvMedalCount.text = gallery.userBadgeCount.toString()
        // Overwrites the plain count set on the line above with a yellow-to-orange gradient
        // version.
        binding.tvMedalCount.text =  TextSpanUtils.setGradientSpan(gallery.userBadgeCount.toString(),
            "#FFE042".toColorInt(),
            "#D75300".toColorInt(), LinearGradientFontSpan.GradientDirection.TOP)
        // The ratio is a fraction, for example 0.256 shows as 26%.
        binding.tvMedalPercent.text = "超过${(gallery.userBadgeRatio * 100).roundToInt()}%的人"
        binding.tvStardust.text = "星尘值: ${gallery.totalStarDust}"
        binding.tvClaimProgress.text = buildClaimProgressText(hall.receivedCount, hall.totalCount)
        renderStageSlots(state)

        // The claim button can appear only on the viewer's own wall, and only when the gallery
        // flags a red dot.
        if (toUserId == UserInfo.getInstance().userId){
            binding.layoutClaimButton.setVisibleOrGoneCompat(state.selectedGallery.hasRedDot)
        } else {
            binding.layoutClaimButton.setVisibleOrGoneCompat(false)

        }
        // 每次渲染画册时重置预热记录，从头开始统计预热区间。
        lastPreloadedIndex = -1
        badgeAdapter.setList(gallery.badges)
        // 预热前 BADGE_PAGE_SIZE 个勋章的图标。
        preloadBadgeImages(gallery.badges, startIndex = 0, count = BADGE_PAGE_SIZE)
    }

    private fun loadHallOrbitIcon(imageView: ImageView, item: MedalWallOrbitItem) {
        // A blank staticUrl shows only the hall's local badge resource; otherwise the same
        // resource serves as placeholder and error image.
        val placeholder = viewModel.hallBadgeRes(item.typeSub)
        if (item.staticUrl.isBlank()) {
            imageView.setImageResource(placeholder)
            return
        }

        // Binding Glide to the ImageView ties the request to that view's lifecycle; dontTransform
        // skips Glide's size transformations.
        Glide.with(imageView)
            .load(ImageLoader.resolveUrl(item.staticUrl))
            .placeholder(placeholder)
            .error(placeholder)
            .dontTransform()
            .into(imageView)
    }

    private fun loadHall(hallCode: String, force: Boolean = false) {
        if (force) {
            setLoading(true)
        }
        // Updated before the response arrives, so later reloads use the newest requested hall even
        // if this request fails.
        currentHallCode = hallCode
        viewModel.queryMedalWallGallery(hallCode, toUserId, object : LiveRequestCallback<MedalWallGallery>(this) {
            override fun onFailure(code: Int, msg: String) {
                super.onFailure(code, msg)
                // Both failure and success clear the loading state.
                setLoading(false)
            }

            override fun onSuccessful(response: GamResponse<MedalWallGallery>) {
                super.onSuccessful(response)
                setLoading(false)
                // A response without data leaves the displayed gallery unchanged.
                response.data?.let { viewModel.onGalleryLoaded(it, hallCode) }
            }
        })
    }

    private fun setLoading(loading: Boolean) {
        // Cancels running fades first so a pending end action from an earlier hide cannot
        // interfere with the new state.
        binding.layoutGalleryLoading.animate().cancel()
        binding.rvGalleryMedals.animate().cancel()
        if (loading) {
            // Repeated show calls are ignored while the overlay is already up.
            if (isLoading && binding.layoutGalleryLoading.isVisible) return
            isLoading = true
            binding.layoutGalleryLoading.alpha = 0f
            binding.layoutGalleryLoading.isVisible = true
            binding.layoutGalleryLoading.animate().alpha(1f).setDuration(160).start()
            binding.rvGalleryMedals.animate().alpha(0.35f).setDuration(160).start()
        } else {
            isLoading = false
            binding.rvGalleryMedals.animate().alpha(1f).setDuration(180).start()
            // When the overlay is already hidden, it is reset without a fade.
            if (!binding.layoutGalleryLoading.isVisible) {
                binding.layoutGalleryLoading.alpha = 0f
                binding.layoutGalleryLoading.isVisible = false
                return
            }
            binding.layoutGalleryLoading.animate()
                .alpha(0f)
                .setDuration(160)
                .withEndAction { binding.layoutGalleryLoading.isVisible = false }
                .start()
        }
    }

    private fun buildTitle(hallTitle: String): String {
        if (userName.isBlank()) {
            return hallTitle
        }
        // With a user name the title gets that name prefixed, joined by "的"; without one the bare
        // hall title is shown.
        return "${userName}的${hallTitle}"
    }

    private fun buildClaimProgressText(receivedCount: Int, totalCount: Int): SpannableStringBuilder {
        val progress = "$receivedCount/$totalCount"
        val builder = SpannableStringBuilder("已领取 $progress")
        // "已领取 " is four characters, so span 0..4 covers the label and the space; for "3/10" the
        // second span covers 4..8.
        builder.setSpan(
            ForegroundColorSpan(0xB3FFFFFF.toInt()),
            0,
            4,
            Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        builder.setSpan(
            ForegroundColorSpan("#FFEE8F".toColorInt()),
            4,
            4 + progress.length,
            Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        return builder
    }

    companion object {
        const val EXTRA_HALL_CODE = "extra_hall_code"
        const val EXTRA_USER_ID = "extra_user_id"
        const val EXTRA_USER_NAME = "extra_user_name"
        // 每次预热的勋章数量。
        const val BADGE_PAGE_SIZE = 12

        /**
         * Opens the page without a user name, so buildTitle shows only the hall title.
         */
        fun start(context: Context, hallCode: String?, toUserId: String) {
            val intent = Intent(context, MedalWallGalleryActivity::class.java)
            intent.putExtra(EXTRA_HALL_CODE, hallCode)
            intent.putExtra(EXTRA_USER_ID, toUserId)
            context.startActivity(intent)
        }

        /**
         * Same as start, but also passes the name that buildTitle puts in front of the hall title.
         */
        fun startWithUserName(context: Context, hallCode: String?, toUserId: String, userName: String) {
            val intent = Intent(context, MedalWallGalleryActivity::class.java)
            intent.putExtra(EXTRA_HALL_CODE, hallCode)
            intent.putExtra(EXTRA_USER_ID, toUserId)
            intent.putExtra(EXTRA_USER_NAME, userName)
            context.startActivity(intent)
        }
    }
}
