/*
 * Drives the mythical-monster mode of a voice room screen: it switches the shared layout between a
 * circular-seat monster view and a normal grid view, and keeps the monster's HP bar, grayscale
 * cooldown image and countdown text in step with round data. Callers merge incoming JSON round
 * updates through mergeRoundInfo, work out the room type with resolvePartyPlayType, and hand the
 * result to applyUiState. State is held across calls in lastStatus, lastPhaseTwo and
 * cooldownEndMillis. A self-reposting runnable on the injected Handler ticks the countdown until
 * stopCooldown or reset removes it. The remaining methods open confirm popups, the more menu, web
 * pages and rank or record bottom sheets.
 */
package com.zy.gamapp.ui.voiceroom.fragment

import android.animation.ObjectAnimator
import android.content.Context
import android.graphics.ColorMatrixColorFilter
import android.os.Handler
import android.view.animation.DecelerateInterpolator
import androidx.core.content.ContextCompat
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentManager
import com.blankj.utilcode.util.GsonUtils
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions
import com.google.gson.JsonObject
import com.lxj.xpopup.XPopup
import com.tencent.qcloud.tim.uikit.utils.ToastUtil
import com.zentetec.trtc.talk.room.databinding.FragmentRoomTalkLiveBaseBinding
import com.zentetec.trtc.talk.room.ktx.invisible
import com.zentetec.trtc.talk.room.ktx.visible
import com.zentetec.trtc.talk.room.manager.VoiceRoomManager
import com.zentetec.trtc.talk.room.ui.view.SeatLayoutMode
import com.zy.gamapp.R
import com.zy.gamapp.dialogs.BaseXpopup
import com.zy.gamapp.helper.GiftResourceHelper
import com.zy.gamapp.network.WebUrlUtils
import com.zy.gamapp.ui.voiceroom.bean.VoiceRoomInfo
import com.zy.gamapp.ui.voiceroom.bean.XianShouRoundInfo
import com.zy.gamapp.ui.voiceroom.dialog.MoreMenuDialog
import com.zy.gamapp.ui.voiceroom.mythical.MythicalRankBottomSheetDialogFragment
import com.zy.gamapp.ui.voiceroom.mythical.MythicalRankTab
import com.zy.gamapp.ui.voiceroom.mythical.MythicalRecordBottomSheetDialogFragment
import com.zentetec.trtc.talk.room.system.AppStore
import com.zy.gamlib.base.ktx.hideGone
import java.util.Locale
import kotlin.math.ceil

/**
 * Fragment, activity, context and room manager come in as lambdas, so each use reads the current
 * value at call time rather than one captured when the delegate was built.
 */
internal class MythicalRoomDelegate(
    private val binding: FragmentRoomTalkLiveBaseBinding,
    private val handler: Handler,
    private val fragmentManagerProvider: () -> FragmentManager,
    private val activityProvider: () -> FragmentActivity,
    private val contextProvider: () -> Context,
    private val voiceRoomManagerProvider: () -> VoiceRoomManager
) {

    /**
     * Snapshot that applyUiState reads; the monster layout depends on partyPlayType matching
     * mythicalRoomType and on roundInfo.on.
     */
    data class RoomUiState(
        val voiceRoomInfo: VoiceRoomInfo,
        val partyPlayType: Int,
        val roundInfo: XianShouRoundInfo?,
        val mythicalRoomType: Int
    )

    companion object {
        const val STATE_COOLDOWN = "cooldown"
        const val STATE_ACTIVE = "active"
        const val RANK_FRAGMENT_TAG = "MythicalRankBottomSheetDialogFragment"
        const val RECORD_FRAGMENT_TAG = "MythicalRecordBottomSheetDialogFragment"
    }

    /**
     * Saturation 0 gives a grayscale matrix; it is built once on first use and reused on every
     * entry into cooldown.
     */
    private val grayFilter by lazy {
        android.graphics.ColorMatrix().apply { setSaturation(0f) }.let {
            ColorMatrixColorFilter(it)
        }
    }

    /**
     * Phase of the previous HP update (true means at or below half HP); null until the first
     * update, so the first call always animates.
     */
    private var lastPhaseTwo: Boolean? = null
    /**
     * Countdown target in epoch millis; 0 means no countdown, and getRemainingCooldownMillis then
     * reports 0.
     */
    private var cooldownEndMillis: Long = 0L
    /**
     * Lowercased status from the previous updateMonsterView call, used to run the enter-cooldown
     * and start-animation steps only on a change of status; showNormalRoomLayout clears it so
     * re-entering monster mode repeats them.
     */
    private var lastStatus: String? = null

    /**
     * Refreshes the text and re-posts itself every second; it keeps running until stopCooldown
     * removes it, showing 00:00:00 once the end time has passed.
     */
    private val cooldownTicker = object : Runnable {
        override fun run() {
            refreshCooldownText()
            handler.postDelayed(this, 1000L)
        }
    }

    private var moreMenuDialog: MoreMenuDialog? = null

    fun applyUiState(state: RoomUiState) {
        val roundInfo = state.roundInfo
        // The monster layout needs both the mythical room type and an active round; a null
        // roundInfo or on == false falls back to the normal layout.
        val shouldShowMonster = state.partyPlayType == state.mythicalRoomType && roundInfo?.on == true
        if (shouldShowMonster && roundInfo != null) {
            showMythicalRoomLayout(state.voiceRoomInfo, roundInfo)
        } else {
            showNormalRoomLayout(state.voiceRoomInfo)
        }
    }

    fun mergeRoundInfo(
        baseInfo: XianShouRoundInfo?,
        payload: JsonObject,
        updateOn: Boolean
    ): XianShouRoundInfo? {
        if (baseInfo == null) {
            // With no base, the payload must be a full round object; a Gson parse failure yields
            // null instead of throwing.
            return runCatching { GsonUtils.fromJson(payload.toString(), XianShouRoundInfo::class.java) }.getOrNull()
        }
        // A key that is present and non-null overrides the base field, while absent or JSON-null
        // keys keep it; with updateOn false the "on" flag is never taken from the payload. A value
        // of the wrong type makes the Gson accessor throw, and nothing here catches that.
        val merged = baseInfo.copy(
            bg = payload.getStringOrDefault("bg", baseInfo.bg),
            cooldownEndTime = payload.getLongOrDefault("cooldownEndTime", baseInfo.cooldownEndTime),
            on = if (updateOn) payload.getBooleanOrDefault("on", baseInfo.on) else baseInfo.on,
            remainHp = payload.getIntOrDefault("remainHp", baseInfo.remainHp),
            roundDate = payload.getStringOrDefault("roundDate", baseInfo.roundDate),
            roundId = payload.getIntOrDefault("roundId", baseInfo.roundId),
            sequence = payload.getLongOrDefault("sequence", baseInfo.sequence),
            startTime = payload.getLongOrDefault("startTime", baseInfo.startTime),
            status = payload.getStringOrDefault("status", baseInfo.status),
            styleId = payload.getIntOrDefault("styleId", baseInfo.styleId),
            totalHp = payload.getIntOrDefault("totalHp", baseInfo.totalHp),
            masterUrl = payload.getStringOrDefault("masterUrl", baseInfo.masterUrl),
            md5 = payload.getStringOrDefault("md5", baseInfo.md5),
            grayMasterUrl = payload.getStringOrDefault("grayMasterUrl", baseInfo.grayMasterUrl)
        )
        return merged
    }

    fun confirmOpenMythicalRoom(isMythicalRoom: Boolean, onConfirm: () -> Unit) {
        // Opening is refused with a toast when the room is already mythical, so the confirm dialog
        // never appears in that case.
        if (isMythicalRoom) {
            ToastUtil.toastShortMessage("当前已开启仙兽房间")
            return
        }
        showConfirmDialog(
            "开启仙兽房间，将关闭当前房间类型，是否继续",
            "继续",
            onConfirm
        )
    }

    fun showCloseMythicalConfirm(onConfirm: () -> Unit) {
        showConfirmDialog(
            "关闭仙兽房间，将关闭当前房间类型，是否继续",
            "确认",
            onConfirm
        )
    }

    fun resolvePartyPlayType(
        message: JsonObject,
        roundInfo: XianShouRoundInfo?,
        mythicalRoomType: Int,
        normalRoomType: Int
    ): Int {
        // An explicit non-null partyPlayType in the message wins; otherwise the type is inferred
        // from whether the round is on.
        if (message.has("partyPlayType") && !message.get("partyPlayType").isJsonNull) {
            return message.get("partyPlayType").asInt
        }
        return if (roundInfo?.on == true) {
            mythicalRoomType
        } else {
            normalRoomType
        }
    }

    /**
     * Splits HP into two halves, each shown as its own 0–100 bar. With totalHp 100 and remainHp
     * 80: half 50, base 30, span 50, 60% in phase one; remainHp 30 gives base 30 over span 50, 60%
     * in phase two. With totalHp 101, half is 51, so remainHp 60 gives 9/50 = 18%. A zero or
     * negative total returns with no change to the bar.
     */
    fun updateMonsterHitPoints(totalHp: Int, remainHp: Int) {
        if (totalHp <= 0) return
        val safeRemainHp = remainHp.coerceIn(0, totalHp)
        val half = ceil(totalHp / 2f).toInt().coerceAtLeast(1)
        val progressBase = if (safeRemainHp > half) safeRemainHp - half else safeRemainHp
        val progressSpan = if (safeRemainHp > half) totalHp - half else half
        val percent = ((progressBase.toFloat() / progressSpan) * 100).toInt().coerceIn(0, 100)

        // Exactly half HP already counts as phase two and uses the second-stage drawable.
        val currentIsPhaseTwo = safeRemainHp <= half
        val progressDrawable = if (currentIsPhaseTwo) {
            R.drawable.shape_monster_progress_stage2
        } else {
            R.drawable.shape_monster_progress_stage1
        }
        binding.monsterHitPoints.progressDrawable = ContextCompat.getDrawable(
            binding.root.context,
            progressDrawable
        )

        // Any remaining HP shows at least 1%, so 3 of 1000 HP (0% after truncation) still leaves a
        // sliver; only 0 HP gives an empty bar.
        val targetProgress = if (safeRemainHp > 0) percent.coerceAtLeast(1) else 0
        binding.monsterHitPoints.max = 100
        // Going from phase two back to phase one, as when a new monster starts at full HP, sets
        // the bar directly with no animation.
        val shouldResetImmediately = lastPhaseTwo == true && !currentIsPhaseTwo
        lastPhaseTwo = currentIsPhaseTwo

        if (shouldResetImmediately) {
            binding.monsterHitPoints.progress = targetProgress
            return
        }

        // setAutoCancel cancels an unfinished animator on the same target and property, so quick
        // successive updates don't fight over the progress value.
        ObjectAnimator.ofInt(binding.monsterHitPoints, "progress", binding.monsterHitPoints.progress, targetProgress).apply {
            duration = 400
            interpolator = DecelerateInterpolator()
            setAutoCancel(true)
            start()
        }
    }

    fun showMoreMenu(
        dressUpUrl: String?,
        voiceRoomManager: VoiceRoomManager,
        isMythicalRoom: Boolean,
        onProbabilityRoomClick: () -> Unit
    ) {
        // While a menu is showing, a second request does nothing; otherwise a fresh dialog is
        // built each time.
        if (moreMenuDialog?.isShow() == true) {
            return
        }
        moreMenuDialog = MoreMenuDialog(activityProvider())
        moreMenuDialog?.voiceRoomManager = voiceRoomManager
        moreMenuDialog?.isMythicalRoom = isMythicalRoom
        moreMenuDialog?.setCallBack(object : MoreMenuDialog.MoreMenuDialogCallback {
            override fun share() {
            }

            override fun onMythicalClick() {
                onProbabilityRoomClick()
            }

            override fun effectSwitch() {
            }
        })
        moreMenuDialog?.dressUpUrl = dressUpUrl
        XPopup.Builder(contextProvider())
            .navigationBarColor(-16777216)
            .asCustom(moreMenuDialog)
            .show()
    }

    fun openStrategyPage() {
        WebUrlUtils.openWebPage(
            contextProvider(),
            WebUrlUtils.appendCommonParams(
                "/social-front/index.html#/voice/fightMonster/rules?h=0.7"
            ),
            "仙兽攻略",
            "mythical_strategy",
            HashMap()
        )
    }

    fun openDragonEggPage() {
        WebUrlUtils.openWebPage(
            contextProvider(),
            WebUrlUtils.appendCommonParams(
                "/social-front/index.html#/voice/fightMonster/dragonEgg?h=0.7"
            ),
            "仙灵阁",
            "mythical_hall",
            HashMap()
        )
    }

    fun showRankDialog(
        timestamp: Long,
        roomId: String,
        initialTab: MythicalRankTab = MythicalRankTab.PERSONAL_RANK
    ) {
        // Any existing sheet with this tag is removed and the removal run at once before the new
        // one is shown, so only one can sit under the tag; commitAllowingStateLoss lets the
        // removal go through even after state has been saved.
        val fragmentManager = fragmentManagerProvider()
        (fragmentManager.findFragmentByTag(RANK_FRAGMENT_TAG) as? MythicalRankBottomSheetDialogFragment)?.let {
            fragmentManager.beginTransaction().remove(it).commitAllowingStateLoss()
            fragmentManager.executePendingTransactions()
        }
        MythicalRankBottomSheetDialogFragment.newInstance(timestamp, roomId, initialTab, false)
            .show(fragmentManager, RANK_FRAGMENT_TAG)
    }

    fun showRecordDialog(timestamp: Long, roomId: String) {
        // Same replace-then-show sequence as showRankDialog, keyed on the record tag.
        val fragmentManager = fragmentManagerProvider()
        (fragmentManager.findFragmentByTag(RECORD_FRAGMENT_TAG) as? MythicalRecordBottomSheetDialogFragment)?.let {
            fragmentManager.beginTransaction().remove(it).commitAllowingStateLoss()
            fragmentManager.executePendingTransactions()
        }
        MythicalRecordBottomSheetDialogFragment.newInstance(timestamp, roomId, false)
            .show(fragmentManager, RECORD_FRAGMENT_TAG)
    }

    /**
     * Removes the ticker from the shared handler and drops the menu reference, so the next
     * showMoreMenu builds a new dialog.
     */
    fun reset() {
        stopCooldown()
        moreMenuDialog = null
    }

    private fun showConfirmDialog(
        content: String,
        confirmText: String,
        onConfirm: () -> Unit
    ) {
        // The confirm callback runs only from the confirm button; cancel just closes the popup.
        val popup = BaseXpopup(activityProvider()).apply {
            setTitle("温馨提示")
            setContent(content)
            setConfirmText(confirmText)
            setCancelText("取消")
            setOnBtnClickListener(object : BaseXpopup.OnBtnClickListener {
                override fun onConfirm() {
                    onConfirm.invoke()
                }
            })
        }
        // Tapping outside or pressing back does not dismiss, so the user must pick one of the two
        // buttons.
        XPopup.Builder(activityProvider())
            .navigationBarColor(-16777216)
            .dismissOnTouchOutside(false)
            .dismissOnBackPressed(false)
            .asCustom(popup)
            .show()
    }

    private fun showMythicalRoomLayout(voiceRoomInfo: VoiceRoomInfo, roundInfo: XianShouRoundInfo) {
        binding.talkChatSeatPanel.seatLayoutMode = SeatLayoutMode.CIRCULAR
        binding.monsterPanel.visible()
        val currentUserId = AppStore.userId
        // The owner id is compared as a string against the stored user id. The close control shows
        // for the owner or when the host is on seat zero; invisible keeps its layout space.
        val isOwner = voiceRoomInfo.partyOwner.toString() == currentUserId
        val isHostOnZeroSeat = voiceRoomManagerProvider()
            .roomManager
            .isHostOnZeroSeat
        if (isOwner || isHostOnZeroSeat) {
            binding.tvCloseMonster.visible()
        } else {
            binding.tvCloseMonster.invisible()
        }
        Glide.with(binding.root).load(roundInfo.bg).transition(DrawableTransitionOptions.withCrossFade()).into(binding.ivPartyBg)
        // The HP bar is updated before the monster view, so the bar is current even when the
        // status branch returns early.
        updateMonsterHitPoints(roundInfo.totalHp, roundInfo.remainHp)
        updateMonsterView(roundInfo)
    }

    private fun showNormalRoomLayout(voiceRoomInfo: VoiceRoomInfo) {
        binding.talkChatSeatPanel.seatLayoutMode = SeatLayoutMode.GRID
        binding.monsterPanel.hideGone()
        binding.tvCloseMonster.invisible()
        // Clears every piece of monster state, including lastStatus and the countdown, so a later
        // switch back to monster mode starts from a clean state.
        binding.monsterView.stopPlay()
        Glide.with(binding.root)
            .load(voiceRoomInfo.partyBg)
            .placeholder(R.mipmap.zentetec_view_bg_talk_live_room)
            .error(R.mipmap.zentetec_view_bg_talk_live_room)
            .into(binding.ivPartyBg)
        binding.monsterGrayView.hideGone()
        binding.tvMonsterCooldown.hideGone()
        binding.monsterGrayView.setImageDrawable(null)
        binding.monsterGrayView.colorFilter = null
        lastStatus = null
        stopCooldown()
    }

    private fun updateMonsterView(roundInfo: XianShouRoundInfo) {
        // Status is lowercased with Locale.ROOT so comparison with the constants does not depend
        // on the device locale.
        val status = roundInfo.status.lowercase(Locale.ROOT)
        if (status == STATE_COOLDOWN) {
            // True only on the update that moves into cooldown; the gray image and filter are
            // loaded then and reused on later cooldown updates.
            val isEnterCooldown = lastStatus != STATE_COOLDOWN
            binding.monsterView.stopPlay()
            binding.monsterGrayView.visible()
            binding.tvMonsterCooldown.visible()
            if (isEnterCooldown) {
                binding.monsterGrayView.colorFilter = grayFilter
                Glide.with(binding.root).load(roundInfo.grayMasterUrl).into(binding.monsterGrayView)
            }
            // The countdown restarts when the server end time changes or on entering cooldown;
            // repeated identical updates leave the running ticker alone.
            if (cooldownEndMillis != roundInfo.cooldownEndTime || isEnterCooldown) {
                startCooldown(roundInfo.cooldownEndTime)
            }
            lastStatus = status
            return
        }
        // Every status other than cooldown takes this path and hides the gray overlay.
        stopCooldown()
        binding.monsterGrayView.hideGone()
        binding.tvMonsterCooldown.hideGone()
        binding.monsterGrayView.setImageDrawable(null)
        binding.monsterGrayView.colorFilter = null
        // The looping animation starts only when the previous status was not "active", so repeated
        // active updates don't restart it.
        if (lastStatus != STATE_ACTIVE) {
            binding.monsterView.setLoop(Int.MAX_VALUE)
            GiftResourceHelper.getInstance().playGiftAnimation(binding.monsterView, roundInfo.md5, roundInfo.masterUrl)
        }
        lastStatus = status
    }

    /**
     * Callbacks already queued are removed before posting, so only one ticker chain runs however
     * often this is called.
     */
    private fun startCooldown(endTimeMillis: Long) {
        cooldownEndMillis = endTimeMillis
        refreshCooldownText()
        handler.removeCallbacks(cooldownTicker)
        handler.post(cooldownTicker)
    }

    private fun stopCooldown() {
        cooldownEndMillis = 0L
        handler.removeCallbacks(cooldownTicker)
    }

    private fun refreshCooldownText() {
        val remainMillis = getRemainingCooldownMillis()
        binding.tvMonsterCooldown.text = "等待生成...\n倒计时:${formatCountdown(remainMillis)}"
    }

    private fun getRemainingCooldownMillis(): Long {
        if (cooldownEndMillis <= 0L) {
            return 0L
        }
        // Clamped at zero so a past end time shows 00:00:00 rather than a negative value.
        return (cooldownEndMillis - System.currentTimeMillis()).coerceAtLeast(0L)
    }

    /**
     * Truncates to whole seconds, with hours left uncapped: 3,725,000 ms gives 01:02:05 and 90,000
     * s gives 25:00:00.
     */
    private fun formatCountdown(millis: Long): String {
        val totalSeconds = millis / 1000
        val hours = totalSeconds / 3600
        val minutes = (totalSeconds % 3600) / 60
        val seconds = totalSeconds % 60
        return String.format("%02d:%02d:%02d", hours, minutes, seconds)
    }

    /**
     * These four helpers treat an absent key and a JSON null alike and return the default for
     * both.
     */
    private fun JsonObject.getIntOrDefault(key: String, defaultValue: Int): Int {
        return if (has(key) && !get(key).isJsonNull) get(key).asInt else defaultValue
    }

    private fun JsonObject.getLongOrDefault(key: String, defaultValue: Long): Long {
        return if (has(key) && !get(key).isJsonNull) get(key).asLong else defaultValue
    }

    private fun JsonObject.getStringOrDefault(key: String, defaultValue: String): String {
        return if (has(key) && !get(key).isJsonNull) get(key).asString else defaultValue
    }

    private fun JsonObject.getBooleanOrDefault(key: String, defaultValue: Boolean): Boolean {
        return if (has(key) && !get(key).isJsonNull) get(key).asBoolean else defaultValue
    }
}
