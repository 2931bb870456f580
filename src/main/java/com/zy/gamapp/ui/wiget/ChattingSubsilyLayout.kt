/*
 * Shows a chat user's message subsidy as a card with a segmented progress bar, a message-count
 * subtitle and, when collapsed, a rotating line of reward tips. attach() stores the fragment and
 * callback, gets ChatViewModel through that fragment and requests the user's subsidy record. On
 * success it parses the JSON config, fills the progress bar, tier labels and tips, and then calls
 * the fragment's isExpandSublilyCard. Tapping the card calls switchExpandCloseUp, and collapsing
 * starts a Handler loop that cycles the tips. updateSubsidy later changes the count locally, but
 * only after attach has cached a parsed config.
 */
package com.zy.gamapp.ui.wiget

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.content.Context
import android.graphics.Color
import android.os.Handler
import android.os.Looper
import android.util.AttributeSet
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout

import androidx.appcompat.widget.AppCompatTextView
import androidx.core.text.HtmlCompat
import androidx.lifecycle.ViewModelProvider

import com.blankj.utilcode.util.GsonUtils
import com.blankj.utilcode.util.SpanUtils
import com.zentetec.trtc.talk.room.api.Logger
import com.zy.gamapp.R
import com.zy.gamapp.base.BaseChatFragment
import com.zy.gamapp.base.ClickUtils
import com.zy.gamapp.base.LiveRequestCallback
import com.zy.gamapp.base.dp
import com.zy.gamapp.databinding.ChatSubsilyLayoutBinding
import com.zy.gamapp.model.responseBean.RewardTier
import com.zy.gamapp.model.responseBean.UserSubsidyRecord
import com.zy.gamapp.model.responseBean.UserSusilyConfig
import com.zy.gamapp.network.model.GamResponse
import com.zy.gamapp.pvp.ChatViewModel
import com.zy.gamlib.base.ktx.animateWidthAndHeight
import com.zy.gamlib.base.ktx.hideInvisible
import com.zy.gamlib.base.ktx.launchOnIo
import com.zy.gamlib.base.ktx.show

/**
 * Takes the (Context, AttributeSet) pair, so the view can be inflated from XML.
 */
open class ChattingSubsilyLayout(context: Context, attr: AttributeSet?) : FrameLayout(context, attr) {

    /**
     * Inflated with attachToParent true, so the bound layout is this FrameLayout's child.
     */
    var binding: ChatSubsilyLayoutBinding = ChatSubsilyLayoutBinding.inflate(LayoutInflater.from(context), this, true)
    private var subsidyRecord: UserSubsidyRecord? = null
    private var viewModel: ChatViewModel? = null
    /**
     * Holds only the tip ticker's delayed posts, so removeCallbacksAndMessages(null) is used to
     * stop the ticker.
     */
    private val handler = Handler(Looper.getMainLooper())
    private val dspList = ArrayList<String>()
    /**
     * Pre-incremented before each read: with 3 tips and index 0 the ticker shows tips 1, 2, 0 in
     * turn.
     */
    private var index = 0
    /**
     * Starts true, so the first tap collapses the card.
     */
    private var isExpand = true
    private var successCallback: (() -> Unit)? = null
    private val TAG = "ChattingSubsilyLayout"
    private var chatFragment: BaseChatFragment? = null

    init {
        // Tier labels stay empty until a config arrives in attach.
        binding.segmentedContainer.setSegmentTexts(arrayOf())
        ClickUtils.setOnClick(binding.root) {
            switchExpandCloseUp()
        }
        setupTextSwitcher()
    }

    private fun createTextView(): View {
        return AppCompatTextView(context).apply {
            layoutParams = LayoutParams(
                LayoutParams.MATCH_PARENT,
                LayoutParams.WRAP_CONTENT
            )
            maxLines = 1
            gravity = Gravity.CENTER
            setPadding(0, 0, 0, dp(1))
            textSize = 10f
            setTextColor(Color.BLACK)
        }
    }

    /**
     * Collapsing shrinks the item layout to 30dp, fades the details out and the switcher in, turns
     * ivClose by 180 degrees, and starts the ticker when the resize ends. Expanding restores 55dp
     * and stops the ticker. The width is kept unchanged in both branches.
     */
    fun switchExpandCloseUp(duration: Long = 300L) {
        if (isExpand) {
            binding.chatSublilyItemLayout.animateWidthAndHeight(
                width = binding.chatSublilyItemLayout.width,
                height = dp(30),
                durationMillis = duration,
                animatorListener = object : AnimatorListenerAdapter() {
                    override fun onAnimationEnd(animation: Animator) {
                        binding.chatSublilyDetailLayout.hideInvisible()
                        binding.textSwitcher.show()
                        setupText()

                    }
                }
            )
            binding.chatSublilyDetailLayout.animate().alpha(0f).setDuration(duration).start()
            binding.textSwitcher.animate().alpha(1f).setDuration(duration).start()
            binding.ivClose.animate().rotation(180f).setDuration(duration).start()
        } else {
            binding.chatSublilyItemLayout.animateWidthAndHeight(
                width = binding.chatSublilyItemLayout.width,
                height = dp(55),
                durationMillis = duration,
                animatorListener = object : AnimatorListenerAdapter() {
                    override fun onAnimationEnd(animation: Animator) {
                        binding.chatSublilyDetailLayout.show()
                        binding.textSwitcher.hideInvisible()
                        handler.removeCallbacksAndMessages(null)
                    }
                }
            )
            binding.chatSublilyDetailLayout.animate().alpha(1f).setDuration(300L).start()
            binding.textSwitcher.animate().alpha(0f).setDuration(300L).start()
            binding.ivClose.animate().rotation(0f).setDuration(300L).start()
        }
        // The flag flips as soon as the animations start, not when they end, so a tap during an
        // animation starts the opposite one.
        isExpand = !isExpand
        Logger.info(TAG, "isExpand = $isExpand")
    }

    /**
     * Returns when the view is detached or there are no tips, which also ends a running loop at
     * its next tick.
     */
    private fun setupText() {
        if(!isAttachedToWindow) return
        if (dspList.isEmpty()) return
        binding.textSwitcher.setText(
            HtmlCompat.fromHtml(
                dspList[++index % dspList.size],
                HtmlCompat.FROM_HTML_MODE_LEGACY
            )
        )

        // A single tip is shown once and not rescheduled; with two or more tips the method posts
        // itself again every 3000 ms.
        if (dspList.size <= 1) return
        handler.postDelayed({ setupText() }, 3000)
    }

    fun attach(chatFragment: BaseChatFragment, userId: String, callback: (() -> Unit)? = null) {
        this.successCallback = callback
        this.chatFragment = chatFragment
        // Pending ticks are cleared before restarting so that two loops never run at once.
        if (!isExpand) {
            handler.removeCallbacksAndMessages(null)
            setupText()
        }
        cancelPendingClicks()
        // Returns without a request when getChatViewModel gives null.
        getChatViewModel()?.getUserSubsidyRecord(
            userId,
            object : LiveRequestCallback<UserSubsidyRecord>(chatFragment) {
                override fun onSuccessful(response: GamResponse<UserSubsidyRecord>) {
                    if (response.isSuccessful) {
                        this@ChattingSubsilyLayout.show()
                        successCallback?.invoke()
                        // The config arrives as a JSON string. If parsing yields null, handling
                        // stops after the card is shown and the callback has run.
                        val configStr = response.data!!.subsidyConfig
                        val config: UserSusilyConfig =
                            GsonUtils.fromJson(configStr, UserSusilyConfig::class.java) ?: return
                        binding.subTitle.setText(
                            SpanUtils.with(null)
                                .append("他已发").setForegroundColor(Color.BLACK)
                                .append(response.data!!.subsidyRecord.mgsCount.toString())
                                .setForegroundColor(Color.parseColor("#FF76B6"))
                                .append("句").setForegroundColor(Color.BLACK)
                                .create()
                        )
                        // updateProgress stores response.data as subsidyRecord. The next line sets
                        // the parsed config on that same object, which updateSubsidy later reads.
                        updateProgress(response.data!!, config)
                        response.data!!.subsidyConfig0 = config
                        updateSegments(config)
                        setRewardTips(response.data!!.rewardTips)
                        isExpandSublilyCard(userId)
                        requestLayout()
                        return
                    }
                    // A response that is not successful leaves the card's content unchanged and
                    // only cancels pending clicks.
                    cancelPendingClicks()
                }

                override fun onFailure(code: Int, msg: String) {
                    super.onFailure(code, msg)
                    cancelPendingClicks()
                }
            })
    }

    /**
     * Creates the ViewModel on first use, scoped to the stored fragment, and caches it. It returns
     * null while no fragment is set, or while the fragment is detached or not added.
     */
    fun getChatViewModel(): ChatViewModel? {
        if (this.viewModel == null) {
            val activityReference = this.chatFragment ?: return null
            if (activityReference.isDetached) return null
            if (activityReference.isAdded) {
                val viewModel =
                    ViewModelProvider(activityReference)[ChatViewModel::class.java]
                this.viewModel = viewModel
                return viewModel
            }
            return null

        }
        return this.viewModel
    }

    private fun updateProgress(record: UserSubsidyRecord, config: UserSusilyConfig) {
        // Inside the initializer, record still names the parameter, so the field keeps the whole
        // response object while the local holds its inner subsidyRecord.
        val record = record.subsidyRecord.apply {
            this@ChattingSubsilyLayout.subsidyRecord = record
        }
        val msgCount = record.mgsCount
        val maxProgress = record.msgLimit
        val progress = calculateProgress(config.rewardTiers, msgCount, maxProgress)
        binding.segmentedContainer.segmentedProgressBar.setMaxProgress(maxProgress)
        binding.segmentedContainer.segmentedProgressBar.setProgress(progress)
    }

    /**
     * Gives each tier an equal share of the bar, whatever its width. Example: tiers 0–9, 10–19 and
     * 20–29 with a limit of 30 and a count of 15 give segmentLength 10, tier index 1 and base 10.
     * The in-tier part is 5/9×10≈5.6, so the result is 15.
     */
    private fun calculateProgress(
        segments: List<RewardTier>,
        msgCount: Int,
        maxProgress: Int
    ): Int {
        if (msgCount <= 0) return 0
        if (msgCount >= maxProgress) return maxProgress

        val sortedSegments = segments.sortedWith(compareBy { it.min })
        var currentSegment: RewardTier? = null
        for (i in sortedSegments.indices) {
            val segment = sortedSegments[i]
            if (msgCount in segment.min..segment.max) {
                currentSegment = segment
                break
            }
            // A count in the gap between two tiers belongs to the lower tier
            if (msgCount < segment.min && i > 0 && msgCount > sortedSegments[i - 1].max) {
                currentSegment = sortedSegments[i - 1]
                break
            }
        }
        if (currentSegment == null) {
            // When no tier matched, a count above the last tier's max fills the bar, and any other
            // count gives 0.
            return if (msgCount > sortedSegments.last().max) maxProgress else 0
        }

        // This is integer division: a limit of 31 with 3 tiers gives 10 per tier.
        val segmentLength = maxProgress / sortedSegments.size
        val baseProgress = sortedSegments.indexOf(currentSegment) * segmentLength
        // A tier whose min equals its max adds no in-tier progress, only its base.
        val segmentRange = currentSegment.max - currentSegment.min
        val segmentProgress =
            if (segmentRange > 0) (msgCount - currentSegment.min) / segmentRange.toFloat() * segmentLength else 0f

        return (baseProgress + segmentProgress).toInt().coerceIn(0, maxProgress)
    }

    /**
     * index is not reset, so the ticker continues at index modulo the new list's size.
     */
    private fun setRewardTips(list: List<String>) {
        dspList.clear()
        dspList.addAll(list)
    }

    /**
     * The min labels get the config's msgLimit appended, so n tiers give n+1 boundary labels
     * around n reward labels.
     */
    private fun updateSegments(config: UserSusilyConfig) {
        val rewardTiers = config.rewardTiers
        val segmentTexts = rewardTiers.map { "${it.reward}水晶/句" }
        binding.segmentedContainer.setSegmentTexts(segmentTexts.toTypedArray())

        val segmentMins = rewardTiers.map { "${it.min}句" }.toMutableList()
        segmentMins.add("${config.msgLimit}句")
        binding.segmentedContainer.setSegmentMins(segmentMins)
    }

    /**
     * The animations and factory must be set before setupText calls setText on the switcher.
     */
    private fun setupTextSwitcher() {
        binding.textSwitcher.apply {
            setInAnimation(context, R.anim.slide_in)
            setOutAnimation(context, R.anim.slide_out)
            setFactory { createTextView() }
        }
    }

    /**
     * The progress bar and subtitle change only when attach has already cached a parsed config.
     * The tips are always replaced, and a collapsed card restarts its ticker with them.
     */
    fun updateSubsidy(i: Int, rewardTipsArray: ArrayList<String>) {
        subsidyRecord?.subsidyConfig0?.also {
            // Inside apply the receiver is the stored response object, so subsidyRecord.mgsCount
            // here is its inner record's count.
            updateProgress(subsidyRecord!!.apply { subsidyRecord.mgsCount = i }, it)
            binding.subTitle.text = SpanUtils.with(null)
                .append("他已发").setForegroundColor(Color.BLACK)
                .append(i.toString())
                .setForegroundColor(Color.parseColor("#FF76B6"))
                .append("句").setForegroundColor(Color.BLACK)
                .create()
        }
        setRewardTips(rewardTipsArray)
        if (!isExpand) {
            handler.removeCallbacksAndMessages(null)
            setupText()
        }

    }

    fun cancelPendingClicks() {
        ClickUtils.cancelPendingClicks(this)
    }

    /**
     * Runs through launchOnIo and needs attach to have set chatFragment first. It passes this
     * layout to the fragment.
     */
    fun isExpandSublilyCard(userId: String) {
        launchOnIo {
            chatFragment!!.isExpandSublilyCard(userId, this@ChattingSubsilyLayout)
        }

    }
}
