/*
 * Runs a medal-wall screen: on every resume it loads rank, stardust, gift and hall data through
 * the view model, then renders the progress bar, the rank labels and the gift-box state. It also
 * rotates a ring of orbit slots. Touches on the galaxy background and the slots become swipes or
 * clicks. Swipes and arrows move one step, while clicking a slot moves until that item is reached.
 * startOrbit sets isAnimating, pendingSteps and direction. playNextOrbitStep then runs one
 * controller animation at a time; each completion rotates the view model's list and posts the next
 * step until none remain. Claiming a gift calls the view model, shows the rewards on success and
 * reloads the whole state.
 */
package com.zy.gamapp.ui.mine.medalwall

import android.content.Context
import android.content.Intent
import android.view.MotionEvent
import android.view.View
import android.view.ViewConfiguration
import androidx.activity.OnBackPressedCallback
import androidx.lifecycle.ViewModelProvider
import com.gyf.immersionbar.ImmersionBar
import com.tencent.liteav.login.UserInfo
import com.zy.gamapp.base.BaseMvvmActivity
import com.zy.gamapp.base.LiveRequestCallback
import com.zy.gamapp.base.onSingleClick
import com.zy.gamapp.databinding.ActivityMedalWallBinding
import com.zy.gamapp.model.responseBean.GiftItem
import com.zy.gamapp.model.responseBean.MedalWallUiState
import com.zy.gamapp.network.model.Empty
import com.zy.gamapp.network.model.GamResponse
import com.zy.gamlib.base.ktx.setVisibleOrGoneCompat
import kotlin.math.abs

class MedalWallActivity : BaseMvvmActivity<ActivityMedalWallBinding, MedalWallViewModel>() {

    enum class OrbitDirection {
        CLOCKWISE,
        COUNTER_CLOCKWISE
    }

    /**
     * When the extra is present its value is used as is, even if it is null; otherwise the
     * logged-in user's id is used.
     */
    private val userIdLazy = lazy {
        if (intent.hasExtra(EXTRA_USER_ID)) intent.getStringExtra(EXTRA_USER_ID) else UserInfo.getInstance().userId
    }

    private val viewModelLazy = lazy { ViewModelProvider(this)[MedalWallViewModel::class.java] }

    private var touchDownX = 0f
    /**
     * Starts at "galaxy_heart" so the gallery button has a type before any state arrives. The
     * observer and renderState replace it later.
     */
    private var selectedTypeSub: String? = "galaxy_heart"

    private var touchDownY = 0f
    /**
     * Set for the whole multi-step rotation and cleared only by resetOrbitState. Swipes, arrows
     * and slot clicks are ignored while it is true.
     */
    private var isAnimating = false
    /**
     * Number of single orbit steps still to animate. Each completed step lowers it by one.
     */
    private var pendingSteps = 0
    private var orbitTargetType: String? = null
    private var direction = OrbitDirection.CLOCKWISE
    private var rankLevel: Int = 0
    private var giftItems: List<GiftItem>? = null
    /**
     * Rank level sent when claiming a gift. renderState sets it from the claimable gift or from
     * the current rank's gift.
     */
    private var claimRankLevel: Int = 0
    private var currentRankName: String? = null
    private var nextRankName: String? = null
    private lateinit var orbitController: MedalWallOrbitController

    /**
     * A horizontal swipe must travel twice the platform touch slop. For example, a slop of 8 px
     * needs more than 16 px.
     */
    private val swipeThresholdLazy = lazy { ViewConfiguration.get(this).scaledTouchSlop * 2f }
    /**
     * Width of the strip at each screen side where orbit touches are not taken, leaving them to
     * the system back gesture.
     */
    private val backGestureEdgeWidthLazy = lazy { ViewConfiguration.get(this).scaledEdgeSlop * 2f }

    private val swipeThreshold get() = swipeThresholdLazy.value
    private val backGestureEdgeWidth get() = backGestureEdgeWidthLazy.value

    override fun getViewModel(): MedalWallViewModel = viewModelLazy.value

    private val userId get() = userIdLazy.value

    override fun initView() {
        ImmersionBar.setStatusBarView(this, binding.statusBarView)
        orbitController = MedalWallOrbitController(binding)
        registerBackCallback()
        bindClicks()
        bindOrbitTouchListeners()
        observeViewModel()
        binding.btnEnterGallery.contentDescription = "进入浏览"
    }

    override fun initData() {
    }

    override fun onResume() {
        super.onResume()
        // Cleared so renderState rebuilds the gift list from fresh data, for example after
        // returning from the gallery or a claim.
        giftItems = null
        loadMedalWall()
    }

    override fun setStatusBar() {
        ImmersionBar.with(this).fitsSystemWindows(false).statusBarDarkFont(false).keyboardEnable(true).transparentStatusBar().init()
    }

    private fun registerBackCallback() {
        // Always enabled, so every back press goes through finishOrbit, which stops running
        // animations before the activity finishes.
        onBackPressedDispatcher.addCallback(this, object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                finishOrbit()
            }
        })
    }

    private fun bindClicks() {
        // Routed through the dispatcher so the back arrow takes the same path as the system back
        // press.
        binding.ivBack.setOnClickListener { onBackPressedDispatcher.onBackPressed() }

        binding.ivTitle.onSingleClick { orbitToType("galaxy_heart") }
        binding.ivGalaxyBg.onSingleClick { orbitToType("galaxy_heart") }


        // The slot's tag is read at click time. A missing or non-String tag becomes null, which
        // handleOrbitClick ignores.
        binding.layoutOrbitCenter.onSingleClick { handleOrbitClick(binding.layoutOrbitCenter.tag as? String) }
        binding.layoutOrbitLeft.onSingleClick { handleOrbitClick(binding.layoutOrbitLeft.tag as? String) }
        binding.layoutOrbitTop.onSingleClick { handleOrbitClick(binding.layoutOrbitTop.tag as? String) }
        binding.layoutOrbitRight.onSingleClick { handleOrbitClick(binding.layoutOrbitRight.tag as? String) }

        binding.ivArrowLeft.onSingleClick { orbitCounterClockwise() }
        binding.ivArrowRight.onSingleClick { orbitClockwise() }

        binding.btnEnterGallery.onSingleClick { openGallery(selectedTypeSub) }

        // Returning true consumes the long press, so the single-click claim does not also fire.
        binding.ivGiftBox.setOnLongClickListener {
            viewModel.showGiftBox(this@MedalWallActivity, binding.ivGiftBox, giftItems)
            true
        }

        binding.ivGiftBox.onSingleClick { claimGift() }
        binding.svgaGiftBox.onSingleClick { claimGift() }
    }

    private fun bindOrbitTouchListeners() {
        // One listener serves the background and all four slots, so the swipe and click rules
        // match everywhere.
        val listener = View.OnTouchListener { view, event -> onOrbitTouch(view, event) }
        binding.ivGalaxyBg.setOnTouchListener(listener)
        binding.layoutOrbitCenter.setOnTouchListener(listener)
        binding.layoutOrbitLeft.setOnTouchListener(listener)
        binding.layoutOrbitTop.setOnTouchListener(listener)
        binding.layoutOrbitRight.setOnTouchListener(listener)
    }

    /**
     * DOWN returns true to claim the gesture so that UP arrives here. Because the event is
     * consumed, a tap must call performClick itself. For example, with a 16 px threshold, deltaX
     * -40 and deltaY 10 make a left swipe, which rotates clockwise. deltaX 5 and deltaY 3 make a
     * tap. A swipe during an animation matches neither branch and is dropped.
     */
    private fun onOrbitTouch(view: View, event: MotionEvent): Boolean {
        when (event.actionMasked) {
            MotionEvent.ACTION_DOWN -> {
                // Leave touches at the screen edges to the system back gesture
                if (isInEdgeZone(event.rawX)) return false
                touchDownX = event.rawX
                touchDownY = event.rawY
                return true
            }

            MotionEvent.ACTION_UP -> {
                val deltaX = event.rawX - touchDownX
                val deltaY = event.rawY - touchDownY
                // A swipe needs enough horizontal travel, and that travel must exceed the vertical
                // travel, so mostly vertical drags never rotate.
                val isSwipe = abs(deltaX) > swipeThreshold && abs(deltaX) > abs(deltaY)
                if (!isAnimating && isSwipe) {
                    if (deltaX < 0) orbitClockwise() else orbitCounterClockwise()
                } else {
                    if (abs(deltaX) < swipeThreshold && abs(deltaY) < swipeThreshold) {
                        view.performClick()
                    }
                }
                return true
            }

            // Consumed so the gesture stays with this view until UP. A cancelled gesture leaves
            // touchDown values that the next DOWN overwrites.
            MotionEvent.ACTION_CANCEL, MotionEvent.ACTION_MOVE -> return true
        }
        // Other actions, such as extra pointers, are not handled.
        return false
    }

    private fun observeViewModel() {
        // Keeps the gallery type and motto in step with the view model's selected item between
        // full reloads.
        viewModel.uiState.observe(this) { state ->
            selectedTypeSub = state.selectedItem.typeSub
            binding.tvGalleryMotto.text = state.selectedItem.remark
        }
    }

    private fun loadMedalWall() {
        viewModel.queryMedalWallState(object : LiveRequestCallback<MedalWallUiState>(this) {
            override fun onSuccessful(response: GamResponse<MedalWallUiState>) {
                super.onSuccessful(response)
                // A response without data leaves the screen as it was.
                response.data?.let { renderState(it) }
            }
        })
    }
    
    /**
     * Chooses which gift drives the progress. The first gift in list order that is claimable and
     * not yet received wins and switches to the animated box. Failing that, the gift at the user's
     * rank wins. Example: with rank 2 and gifts for ranks 1, 2 and 3, none claimable, the loop
     * stops at rank 2. The second loop then takes rank 2's items and names rank 3 as the next
     * rank.
     */
    private fun renderState(state: MedalWallUiState) {
        rankLevel = state.rankLevel
        nextRankName = null
        // Default is the closed box. Only a claimable gift switches to the animated box.
        binding.ivGiftBox.setVisibleOrGoneCompat(true)
        binding.svgaGiftBox.setVisibleOrGoneCompat(false)
        var progressNeed = 0
        var progressMax = 0
        val gifts = state.giftList
        if (!gifts.isNullOrEmpty()) {
            // The first claimable gift or the gift of the current rank decides the progress
            for (gift in gifts) {
                if (gift.canReceive && !gift.received) {
                    giftItems = gift.giftItems
                    progressNeed = gift.requiredStarDust
                    progressMax = gift.maxStarDust
                    claimRankLevel = gift.rankLevel
                    currentRankName = gift.rankName
                    binding.ivGiftBox.setVisibleOrGoneCompat(false)
                    binding.svgaGiftBox.setVisibleOrGoneCompat(true)
                    break
                }
                if (gift.rankLevel == rankLevel) {
                    claimRankLevel = rankLevel
                    currentRankName = gift.rankName
                    progressNeed = gift.requiredStarDust
                    progressMax = gift.maxStarDust
                    break
                }
            }
            // Still null when no claimable gift was found, so the current rank's items are shown
            // and the first higher-ranked entry in list order names the next rank.
            if (giftItems == null) {
                for (item in gifts) {
                    if (item.rankLevel == rankLevel) {
                        giftItems = item.giftItems
                    }
                    if (item.rankLevel > rankLevel) {
                        nextRankName = item.rankName
                        break
                    }
                }
            }
        }
        // An empty hall list is replaced on the state with a copy of the defaults. A non-empty one
        // becomes the view model's orbit list, which the rotate calls then shift.
        if (state.hallList.isNullOrEmpty()) {
            state.hallList = viewModel.defaultOrbitItems.toList()
        } else {
            viewModel.orbitItems = state.hallList
        }
        // Bound only after the hall list is filled, so the controller never receives an empty
        // list.
        orbitController.bind(state)
        selectedTypeSub = state.selectedItem.typeSub
        binding.tvGalleryMotto.text = state.selectedItem.remark
        if (giftItems.isNullOrEmpty()) {
            binding.tvRankName.text = state.rankName
        } else {
            binding.tvRankName.text = currentRankName
        }
        binding.progressMedal.max = 100
        // Integer percentage of the chosen gift's maximum, clamped to 10..100. Examples: 30 of 200
        // gives 15; 5 of 200 gives 2, raised to 10; 500 of 200 gives 250, capped at 100. Zero
        // stardust or a zero maximum shows 0.
        val progress = if (progressMax > 0 && state.totalStarDust > 0) {
            (state.totalStarDust * 100 / progressMax).coerceAtMost(100).coerceAtLeast(10)
        } else {
            0
        }
        binding.progressMedal.progress = progress
        binding.tvProgressValue.text = state.totalStarDust.toString() + "/" + progressMax
        // With no higher rank the distance line is hidden and the current rank name stands in for
        // the next one.
        if (nextRankName.isNullOrBlank()) {
            binding.tvDistance.setVisibleOrGoneCompat(false)
            nextRankName = state.rankName
        } else {
            binding.tvDistance.setVisibleOrGoneCompat(progressNeed > 0)
        }
        binding.tvDistance.text = if (progressNeed > 0) "距离" + nextRankName + "还差" + progressNeed + "星尘" else ""
        binding.tvStardustValue.text = state.totalStarDust.toString()
    }

    private fun orbitClockwise() {
        startOrbit(1, OrbitDirection.CLOCKWISE, null)
    }

    private fun orbitCounterClockwise() {
        startOrbit(1, OrbitDirection.COUNTER_CLOCKWISE, null)
    }

    private fun orbitToType(typeSub: String) {
        if (isAnimating) return
        // Clockwise steps needed to bring the type into place. Zero means there is nothing to do.
        val steps = viewModel.findOrbitOffset(typeSub)
        if (steps == 0) return
        // Rotation always goes clockwise here. A galaxy-heart target is stored as null.
        startOrbit(steps, OrbitDirection.CLOCKWISE, if (viewModel.isGalaxyHeart(typeSub)) null else typeSub)
    }

    private fun orbitCounterClockwiseToType(typeSub: String) {
        if (isAnimating) return
        // Only the item at index 1 of the view model's orbit list is reached counter-clockwise, in
        // exactly one step.
        val itemTop = viewModel.orbitItems.getOrNull(1)
        if (itemTop?.typeSub != typeSub) return
        startOrbit(1, OrbitDirection.COUNTER_CLOCKWISE, if (viewModel.isGalaxyHeart(typeSub)) null else typeSub)
    }

    private fun startOrbit(steps: Int, dir: OrbitDirection, targetType: String?) {
        // Zero or negative steps, or an animation already running, leave all state untouched.
        if (isAnimating || steps <= 0) return
        isAnimating = true
        pendingSteps = steps
        direction = dir
        orbitTargetType = targetType
        playNextOrbitStep()
    }

    private fun playNextOrbitStep() {
        if (pendingSteps <= 0) {
            resetOrbitState()
            return
        }
        when (direction) {
            // The completion callback rotates the view model's list after each visual step, so
            // list order matches the slots on screen.
            OrbitDirection.CLOCKWISE -> orbitController.animateClockwiseStep {
                pendingSteps--
                viewModel.rotateOrbitRight()
                if (pendingSteps > 0) {
                    // Posting lets the next animation start after the current callback returns.
                    // isAnimating stays true until the final posted reset runs.
                    binding.layoutOrbitStage.post { playNextOrbitStep() }
                } else {
                    binding.layoutOrbitStage.post { resetOrbitState() }
                }
            }

            OrbitDirection.COUNTER_CLOCKWISE -> orbitController.animateCounterClockwiseStep {
                pendingSteps--
                viewModel.rotateOrbitLeft()
                if (pendingSteps > 0) {
                    binding.layoutOrbitStage.post { playNextOrbitStep() }
                } else {
                    binding.layoutOrbitStage.post { resetOrbitState() }
                }
            }
        }
    }

    private fun resetOrbitState() {
        isAnimating = false
        pendingSteps = 0
        orbitTargetType = null
    }

    private fun handleOrbitClick(typeSub: String?) {
        // Blank types and clicks during an animation are ignored.
        if (typeSub.isNullOrBlank() || isAnimating) return
        val topItem = viewModel.orbitItems.getOrNull(1)
        // The item at index 1 is one counter-clockwise step away. Every other item is reached by
        // clockwise steps from findOrbitOffset.
        if (topItem?.typeSub == typeSub) {
            orbitCounterClockwiseToType(typeSub)
        } else {
            orbitToType(typeSub)
        }
    }

    private fun openGallery(typeSub: String?) {
        MedalWallGalleryActivity.start(this, typeSub, userId.toString())
    }

    private fun claimGift() {
        // The animated box is shown at once, before the request returns. The reload that follows
        // sets the boxes again from fresh data.
        binding.ivGiftBox.setVisibleOrGoneCompat(false)
        binding.svgaGiftBox.setVisibleOrGoneCompat(true)
        viewModel.obtainGiftBox(claimRankLevel, object : LiveRequestCallback<Empty>(this) {
            override fun onSuccessful(response: GamResponse<Empty>) {
                super.onSuccessful(response)
                // Rewards appear only on a successful response. In every case the gift list is
                // cleared and the state reloaded.
                if (response.isSuccessful) {
                    viewModel.showRewardBox(this@MedalWallActivity, giftItems, claimRankLevel)
                }
                giftItems = null
                loadMedalWall()
            }
        })
    }

    private fun isInEdgeZone(rawX: Float): Boolean {
        val screenWidth = resources.displayMetrics.widthPixels.toFloat()
        // True within the edge width of either the left or the right screen side.
        return rawX <= backGestureEdgeWidth || rawX >= screenWidth - backGestureEdgeWidth
    }

    private fun finishOrbit() {
        // Skips the work when the activity is already finishing or destroyed, so repeated back
        // presses finish it only once.
        if (isFinishing || isDestroyed) return
        resetOrbitState()
        orbitController.cancelAnimations()
        finish()
    }

    companion object {
        const val EXTRA_USER_ID = "extra_user_id"

        /**
         * Passes the user id as an extra, which userIdLazy reads in place of the logged-in user.
         */
        fun start(context: Context, userId: String) {
            val intent = Intent(context, MedalWallActivity::class.java)
            intent.putExtra(EXTRA_USER_ID, userId)
            context.startActivity(intent)
        }
    }
}
