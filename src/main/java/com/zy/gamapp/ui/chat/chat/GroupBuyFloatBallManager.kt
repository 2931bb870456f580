/*
 * Shows one group-buy float ball on the decor view of allowed activities, pinned to the right edge
 * and centred vertically. The view and a weak reference to its host activity live in the companion
 * object, so every caller of instance shares the same ball. showFloatBall always detaches the ball
 * from any earlier host first, then runs its checks and attaches the same view to the new
 * activity. removeFloatBall only detaches the ball, while releaseFloatBall also dismisses it and
 * clears the data and flags in GroupBuyState. removeIfHostedBy detaches the ball only when the
 * given activity is its current host.
 */
package com.zy.gamapp.ui.chat.chat

import android.app.Activity
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.appcompat.app.AppCompatActivity
import com.tencent.liteav.login.UserInfo
import com.zy.gamapp.ui.home.HomeActivity
import com.zy.gamapp.ui.home.homefragment.ManHomeFragment
import com.zy.gamapp.ui.live.ShowLiveAnchorActivity
import com.zy.gamapp.ui.live.ShowLiveAudienceActivity
import com.zy.gamapp.ui.live.fragment.LiveFragment
import com.zy.gamapp.ui.mine.minefragment.NewMineFragment
import com.zy.gamapp.ui.mine.recharge.RechargeActivity
import com.zy.gamapp.ui.mine.web.WebActivity
import com.zy.gamapp.ui.voiceroom.TalkLiveRoomActivity
import java.lang.ref.WeakReference

class GroupBuyFloatBallManager private constructor() {

    companion object {
        val instance = GroupBuyFloatBallManager()
        private var floatBallView: GroupBuyFloatBallView? = null
        /**
         * Held weakly so the manager does not keep a finished activity alive; removeIfHostedBy
         * compares against it.
         */
        private var hostActivityRef: WeakReference<Activity>? = null

        /**
         * Matched against the exact runtime class, so a subclass of a listed activity does not
         * count.
         */
        val activityWhitelist: Set<Class<out AppCompatActivity>> = setOf(
            HomeActivity::class.java,
            ChatActivity::class.java,
            GroupChatActivity::class.java,
            RechargeActivity::class.java,
            ShowLiveAudienceActivity::class.java,
            ShowLiveAnchorActivity::class.java,
            TalkLiveRoomActivity::class.java
        )
    }

    // 在白名单页面上显示拼团悬浮球
    fun showFloatBall(activity: Activity) {
        // Detaching first clears the old host even when a check below returns early, so the single
        // view is never left on a page that fails the checks.
        removeFloatBall()

        if (!activityWhitelist.contains<Class<*>>(activity.javaClass)) return

        // Inside HomeActivity these three tabs hide the ball; any other tab falls through.
        if (activity is HomeActivity) {
            when (activity.currentFragment) {
                is ManHomeFragment,
                is LiveFragment,
                is NewMineFragment -> return
            }
        }

        val state = GroupBuyState.instance
        if (!state.isActive()) return
        // Only the user whose id equals the data's fromUserId sees the ball.
        if (state.currentData?.fromUserId != UserInfo.getInstance().userId) return
        // An offer whose expireTime has passed, for example 1000 ms ago, gets a full teardown
        // through releaseFloatBall rather than just being hidden.
        if (state.currentData != null && state.currentData!!.expireTime <= System.currentTimeMillis()) {
            releaseFloatBall()
            return
        }

        // Reuses the existing view until releaseFloatBall clears it; it is built on the
        // application context so it can move between activities.
        val ball = floatBallView ?: GroupBuyFloatBallView(activity.applicationContext).also { view ->
            view.setOnClickListener { onFloatBallClicked(view) }
            floatBallView = view
        }

        val metrics = activity.resources.displayMetrics
        val screenW = metrics.widthPixels
        val screenH = metrics.heightPixels
        // UNSPECIFIED lets the view report its natural size before it has a parent.
        ball.measure(
            View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED),
            View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED)
        )
        val ballW = ball.measuredWidth
        val ballH = ball.measuredHeight

        val params = FrameLayout.LayoutParams(ballW, ballH)
        // On a 1080x2340 screen with a 150x150 ball this gives left 930 and top 1095.
        params.leftMargin = screenW - ballW
        params.topMargin = screenH / 2 - ballH / 2

        (activity.window.decorView as ViewGroup).apply {
            // addView throws if the view already has a parent, so it and the host reference are
            // set only on a real attach.
            if (ball.parent == null) {
                addView(ball, params)
                hostActivityRef = WeakReference(activity)
            }
        }
    }

    fun removeFloatBall() {
        (floatBallView?.parent as? ViewGroup)?.removeView(floatBallView)
        hostActivityRef = null
    }

    fun releaseFloatBall() {
        removeFloatBall()
        floatBallView?.dismiss()
        floatBallView = null
        val state = GroupBuyState.instance
        state.currentData = null
        state.setFloatBallShown(false)
        state.setRedirecting(false)
    }

    fun removeIfHostedBy(activity: Activity) {
        // A cleared weak reference yields null and never matches.
        if (hostActivityRef?.get() == activity) {
            removeFloatBall()
        }
    }

    private fun onFloatBallClicked(ball: GroupBuyFloatBallView) {
        // A null or empty jumpUrl makes the click do nothing; otherwise the link opens with an
        // empty title.
        GroupBuyState.instance.currentData?.jumpUrl?.takeIf { it.isNotEmpty() }?.let {
            WebActivity.startWithUrlAndTitle(ball.context, it, "")
        }
    }
}
