/*
 * Shows a draggable floating view inside bannerLayout and keeps it clear of the soft keyboard. It
 * also opens a live room from party data and sizes the public screen to the gap between the online
 * panel and the bottom bar. The move listener writes bannerX and bannerY, and the keyboard
 * listener reads bannerY back. adjustPublicScreen records bottomBarY, and checkBottomBarMoved does
 * nothing until that first measurement exists.
 */
package com.zy.gamapp.ui.voiceroom.fragment

import android.content.Context
import androidx.fragment.app.FragmentActivity
import com.blankj.utilcode.util.ActivityUtils
import com.blankj.utilcode.util.ConvertUtils
import com.blankj.utilcode.util.KeyboardUtils
import com.blankj.utilcode.util.ScreenUtils
import com.tencent.liteav.showlive.model.services.room.bean.RoomInfo
import com.zentetec.trtc.talk.room.databinding.FragmentRoomTalkLiveBaseBinding
import me.jessyan.autosize.utils.AutoSizeUtils
import liveroom.LiveRoomLauncher
import floatwindow.HomeTopDataView

/**
 * 悬浮窗（Banner）控制器
 * 负责：悬浮窗显示/隐藏、键盘适配、底部栏位置监听、进入直播间
 */
class TalkLiveBannerController(
    private val binding: FragmentRoomTalkLiveBaseBinding,
    val contextProvider: () -> Context,
    val activityProvider: () -> FragmentActivity
) {

    /**
     * Last position reported by dragging; showBanner resets both to the default spot on every
     * call.
     */
    var bannerX: Float = 0f
    var bannerY: Float = 0f

    private var topDataView: HomeTopDataView? = null
    /**
     * -1 means not measured yet; checkBottomBarMoved skips any value that is not positive.
     */
    var bottomBarY: Int = -1

    fun showBanner() {
        // The view is built only once, and later calls reuse it until dismissBanner clears it.
        if (topDataView == null) {
            topDataView = HomeTopDataView.Builder(context = contextProvider.invoke(), root = binding.bannerLayout)
                .setSideAttach(false)
                .setDragEnable(true)
                .setHideHalf(false)
                .setKeepInScreen(true)
                .setLocation(
                    x = ScreenUtils.getScreenWidth() - AutoSizeUtils.dp2px(contextProvider.invoke(), 94f),
                    y = (ScreenUtils.getScreenHeight() * 0.47).toInt()
                )
                .setOnMoveListener { x, y ->
                    bannerX = x
                    bannerY = y
                }
                .build()
        }
        topDataView?.show()
        // Default spot: on a 1080x2340 screen at density 3, x = 1080 - 282 = 798 and bannerY =
        // 1099.8.
        bannerX = (ScreenUtils.getScreenWidth() - AutoSizeUtils.dp2px(contextProvider.invoke(), 94f)).toFloat()
        bannerY = (ScreenUtils.getScreenHeight() * 0.47).toFloat()

        // Unregistering first keeps repeated showBanner calls from stacking keyboard listeners on
        // the same window.
        KeyboardUtils.unregisterSoftInputChangedListener(activityProvider.invoke().window)
        KeyboardUtils.registerSoftInputChangedListener(activityProvider.invoke()) { height ->
            if (height > 100) {
                // The raised spot is 22% of screen height, for example 514 on a 2340 px screen.
                val bottomHeight = (ScreenUtils.getScreenHeight() * 0.22).toInt()
                // 是否挡住悬浮窗
                if (bannerY > height) {
                    //将悬浮窗移到屏幕上部
                    topDataView?.updateLocation(
                        x = ScreenUtils.getScreenWidth() - AutoSizeUtils.dp2px(contextProvider.invoke(), 94f),
                        y = bottomHeight
                    )
                }
            } else {
                topDataView?.run {
                    // A nonzero bannerY restores the last dragged height; x always snaps back to
                    // the default column.
                    if (bannerY != 0f) {
                        //恢复悬浮窗到用户设置的位置
                        updateLocation(
                            x = ScreenUtils.getScreenWidth() - AutoSizeUtils.dp2px(contextProvider.invoke(), 94f),
                            y = bannerY.toInt()
                        )
                    } else {
                        //恢复悬浮窗到默认的位置
                        updateLocation(
                            x = ScreenUtils.getScreenWidth() - AutoSizeUtils.dp2px(contextProvider.invoke(), 94f),
                            y = (ScreenUtils.getScreenHeight() * 0.47).toInt()
                        )
                    }
                }
            }
        }
    }

    fun entryTalkLiveRoom(
        roomId: String,
        partyId: Long,
        partyTitle: String,
        partyAvatar: String,
        anchorUserId: Long,
        startWatchTime: Long,
        partyChannel: Int?
    ) {
        // The party avatar fills both the cover and the owner avatar, and the numeric ids are
        // stored as strings.
        val roomInfo = RoomInfo().apply {
            this.roomId = roomId
            roomName = partyTitle
            coverUrl = partyAvatar
            ownerAvatar = partyAvatar
            ownerId = anchorUserId.toString()
            liveId = partyId.toString()
            this.startWatchTime = startWatchTime
            // channel is assigned only when given, so otherwise RoomInfo keeps its own value.
            partyChannel?.let { this.channel = it }
        }

        // Launches from whichever activity is on top, not from activityProvider.
        LiveRoomLauncher.enterRoom(
            ActivityUtils.getTopActivity(),
            roomInfo,
            null
        )
    }

    fun checkBottomBarMoved() {
        if (bottomBarY > 0) {
            val loc = IntArray(2)
            binding.bottomBarContainer.getLocationOnScreen(loc)
            // The public screen is resized only when the bar's screen Y differs from the last
            // measured one.
            if (bottomBarY != loc[1]) {
                adjustPublicScreen()
            }
        }
    }

    fun adjustPublicScreen() {
        val viewPublicFunLocation = IntArray(2)
        binding.onLinePanel.getLocationOnScreen(viewPublicFunLocation)
        // This is the panel's bottom edge: a top of 300 plus a height of 400 gives 700.
        val viewPublicFunTop = viewPublicFunLocation[1] + binding.onLinePanel.measuredHeight
        val viewBottomBar = IntArray(2)
        binding.bottomBarContainer.getLocationOnScreen(viewBottomBar)
        // Stored so that checkBottomBarMoved can detect later movement of the bar.
        bottomBarY = viewBottomBar[1]
        val realHeight = viewBottomBar[1] - viewPublicFunTop
        // With the bar at 1900, the gap is 1200, and 1155 is passed after subtracting 15dp (45
        // px).
        binding.talkPartyFunView.readjustPublicScreen(realHeight - ConvertUtils.dp2px(15f))
    }

    fun dismissBanner() {
        KeyboardUtils.unregisterSoftInputChangedListener(activityProvider.invoke().window)
        topDataView?.dismiss()
        // Clearing the reference makes the next showBanner build a fresh view.
        topDataView = null
    }
}
