/*
 * A draggable floating ball for a configured payment offer. On creation it inflates its layout and
 * loads the icon from DynamicPresenter.configPayData. It also tints the time text and, when the
 * data has a future endTime, starts a one-second countdown that hides the ball through
 * ConfigPayFloatBallManager when it runs out. Touches go through onTouch: a short, nearly still
 * press becomes a click, while a drag moves the view inside its parent and snaps it to the left or
 * right edge on release. cancelCountDown stops the running timer, which holds a reference back to
 * this view.
 */
package com.zy.gamapp.dialogs.pay

import android.content.Context
import android.graphics.Color
import android.os.CountDownTimer
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewConfiguration
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import com.zy.gamapp.R
import com.zy.gamapp.base.click
import com.zy.gamapp.utils.ImageLoader
import com.zy.gamlib.base.utils.LogUtil
import kotlin.jvm.JvmOverloads

/**
 * 动态配置浮球（支付）
 */
class ConfigPayFloatBallView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {


    /**
     * Raw screen position of the previous touch event, so each ACTION_MOVE applies only the
     * distance moved since the last event.
     */
    private var lastTouchX = 0f
    private var lastTouchY = 0f
    private val touchSlop: Int = ViewConfiguration.get(context).scaledTouchSlop

    /**
     * Where and when the press began, compared on ACTION_UP to tell a tap from a drag.
     */
    private var downX = 0f
    private var downY = 0f
    private var downTime = 0L

    private var headImage: ImageView? = null
    private var timeView: TextView? = null
    private var closeButton: ImageView? = null

    private var countDownTimer: CountDownTimer? = null

    init {
        LayoutInflater.from(context).inflate(R.layout.layout_config_pay_float_ball, this, true)
        isClickable = true
        isFocusable = true
        setOnTouchListener(::onTouch)

        headImage = findViewById<ImageView>(R.id.ivHead)
        timeView = findViewById<TextView>(R.id.time)
        closeButton = findViewById<ImageView>(R.id.ivClose)

        // configPayData may be null, so the reads below use safe calls.
        val data = DynamicPresenter.configPayData
        ImageLoader.loadImage(this, headImage!!, data?.iconImg)
        LogUtil.d("ConfigPayFloatBallView", "this:${this} | iconImg: ${data?.iconImg}")


        timeView?.setTextColor(parseColorOrDefault(data?.styleExtra?.floatColor))

        closeButton?.let { img ->
            img.click {
                ConfigPayFloatBallManager.hide()
            }
        }

        // endTime is compared with System.currentTimeMillis, so it is epoch milliseconds; a
        // missing or non-positive value leaves the time text empty and starts no timer.
        val endTime = data?.endTime
        if (endTime != null && endTime > 0) {
            // For example, an endTime 90 s ahead gives countTime 90000, and the first tick shows
            // about 00:01:29 or 00:01:30.
            val countTime = endTime - System.currentTimeMillis()
            if (countTime <= 0) {
                ConfigPayFloatBallManager.hide()
            } else {
                countDownTimer = CountdownTimer(countTime, this).apply { start() }
            }
        } else {
            timeView?.text = ""
        }
    }

    /**
     * Ticks once per second and keeps the ball view so it can write the remaining time into
     * timeView.
     */
    private class CountdownTimer(
        countTime: Long, private val view: ConfigPayFloatBallView
    ) : CountDownTimer(countTime, 1000) {
        override fun onFinish() {
            ConfigPayFloatBallManager.hide()
        }

        override fun onTick(millisUntilFinished: Long) {
            // Integer division drops the fraction, so 59999 ms shows as 00:00:59.
            view.timeView?.text = view.formatTime(millisUntilFinished / 1000)
        }
    }

    private fun onTouch(view: View, event: MotionEvent): Boolean {
        // Assumes the ball sits directly in a ViewGroup; the cast throws otherwise.
        val parent = view.parent as ViewGroup
        when (event.actionMasked) {
            MotionEvent.ACTION_DOWN -> {
                // Raw coordinates are used because view-relative ones would shift as the view
                // itself moves.
                downX = event.rawX; downY = event.rawY
                lastTouchX = downX; lastTouchY = downY
                downTime = System.currentTimeMillis()
                return true
            }

            MotionEvent.ACTION_MOVE -> {
                val dx = event.rawX - lastTouchX
                val dy = event.rawY - lastTouchY
                var newX = view.x + dx
                var newY = view.y + dy
                // Clamping keeps the ball fully inside the parent; with a parent 1080 wide and a
                // ball 150 wide, x stays within 0..930.
                val maxX = parent.width - view.width
                val maxY = parent.height - view.height
                if (newX < 0f) newX = 0f
                if (newX > maxX) newX = maxX.toFloat()
                if (newY < 0f) newY = 0f
                if (newY > maxY) newY = maxY.toFloat()
                view.x = newX
                view.y = newY
                lastTouchX = event.rawX
                lastTouchY = event.rawY
                return true
            }

            MotionEvent.ACTION_UP -> {
                val distance =
                    Math.hypot((event.rawX - downX).toDouble(), (event.rawY - downY).toDouble())
                        .toFloat()
                val duration = System.currentTimeMillis() - downTime
                // Counts as a tap only if the finger moved no more than the touch slop and lifted
                // within 300 ms; anything else ends a drag.
                if (distance <= touchSlop && duration < 300) {
                    view.performClick()
                } else {
                    // Snap to the nearest horizontal edge of the parent
                    val centerScreen = parent.width / 2
                    // For example, a parent 1080 wide and a ball 150 wide at x 400 give a center
                    // of 475, which is at most 540, so the ball snaps to 0.
                    val center = view.x + view.width / 2
                    val targetX =
                        if (center <= centerScreen) 0f else (parent.width - view.width).toFloat()
                    view.animate().x(targetX).setDuration(200).start()
                }
                return true
            }
        }
        return false
    }


    /**
     * Returns black for a null, blank or unparsable value; Color.parseColor throws on an unknown
     * format, and the catch absorbs it.
     */
    private fun parseColorOrDefault(colorValue: String?): Int {
        if (colorValue.isNullOrBlank()) return Color.BLACK
        return try {
            Color.parseColor(colorValue.trim())
        } catch (e: Throwable) {
            Color.BLACK
        }
    }


    fun cancelCountDown() {
        if (countDownTimer != null) {
            countDownTimer?.cancel()
            countDownTimer = null
        }
    }


    /**
     * For example, 3725 s gives 01:02:05; hours are not capped, so 360000 s gives 100:00:00.
     */
    fun formatTime(seconds: Long): String {
        val h = seconds / 3600
        val m = (seconds % 3600) / 60
        val s = seconds % 60
        return String.format("%02d:%02d:%02d", h, m, s)
    }

    /**
     * Calls super so any click listener on the ball runs, and always reports the click as handled.
     */
    override fun performClick(): Boolean {
        super.performClick()
        return true
    }
}
