/*
 * Keeps one floating pay ball on an allowed activity's window, driven by the config that
 * DynamicPresenter holds. show detaches any current ball, then checks the activity class, the show
 * flag, the target user and the end time before reusing or rebuilding the view and adding it
 * bottom-right. Clicking the ball detaches it and opens the pay dialog, while hide also discards
 * the view and hands an empty string to updateConfigPayData.
 */
package com.zy.gamapp.dialogs.pay

import android.app.Activity
import android.view.Gravity
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.appcompat.app.AppCompatActivity
import com.tencent.liteav.login.UserInfo
import com.zy.gamapp.base.dpToPx
import com.zy.gamapp.base.setOnClick
import com.zy.gamapp.ui.home.HomeActivity

/**
 * 配置支付悬浮球管理器。
 *
 */
object ConfigPayFloatBallManager {

    /**
     * Shared across show calls and kept after detaching, so it can be reattached to the same
     * activity.
     */
    private var ballView: ConfigPayFloatBallView? = null

    /** The manager itself, for callers that reach it as ConfigPayFloatBallManager.instance. */
    val instance get() = this

    /**
     * Matched by exact runtime class, so subclasses of a listed activity get no ball.
     */
    private val allowedActivities = setOf(
        HomeActivity::class.java,
    )

    /**
     * Returns the attached ball, or null when any check fails; any old ball is always detached
     * first.
     */
    fun show(activity: Activity): ConfigPayFloatBallView? {
        removeBallView()
        if (!allowedActivities.contains(activity::class.java)) return null

        val configInfo = DynamicPresenter.getConfigPayData() ?: return null
        if (configInfo.showBall != 1) {
            return null
        }

        // A config addressed to another user is dropped through hide, which also stops the
        // countdown.
        val currentUserId = UserInfo.getInstance().userId
        if (configInfo.toUserId != currentUserId) {
            hide()
            return null
        }

        configInfo.endTime?.let {
            val curTime = System.currentTimeMillis()
            // Zero or negative means no expiry; endTime 1000 with the current time at 2000 hides
            // the ball.
            if (it > 0 && curTime >= it) {
                hide()
                return null
            }
        }

        // The click handler captures its activity, so a ball built for another activity has its
        // countdown stopped and is rebuilt.
        if (ballView?.context !== activity) {
            ballView?.cancelCountDown()
            ballView = null
        }
        if (ballView == null) {
            ballView = ConfigPayFloatBallView(activity).also { view ->
                view.setOnClick {
                    // The ball is detached before the dialog opens, and the activity is cast to
                    // AppCompatActivity for its fragment manager.
                    removeBallView()
                    ConfigPayDialogFragment.newInstance(DynamicPresenter.getActivityId())
                        .show((activity as AppCompatActivity).supportFragmentManager, "ConfigPayDialogFragment")
                }
            }
        }
        val params = FrameLayout.LayoutParams(-2, -2).apply {
            gravity = Gravity.END or Gravity.BOTTOM
            bottomMargin = dpToPx(120)
            rightMargin = dpToPx(16)
        }

        val decorView = ballView

        (activity.window.decorView as ViewGroup).let {
            // Android throws if a view that already has a parent is added again.
            if (decorView?.parent == null) {
                it.addView(decorView, params)
            }
        }
        return decorView
    }

    /**
     * Unlike removeBallView, this also stops the countdown and releases the view.
     */
    fun hide() {
        removeBallView()
        ballView?.cancelCountDown()
        ballView = null
        DynamicPresenter.updateConfigPayData("")
    }

    /**
     * Only detaches the view; its countdown keeps running and show can reattach it.
     */
    fun removeBallView() {
        (ballView?.parent as? ViewGroup)?.removeView(ballView)
    }
}
