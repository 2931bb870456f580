package com.zy.gamapp.helper

import android.os.CountDownTimer
import com.zy.gamlib.base.view.CountdownTarget

/**
 * Builds a countdown bound to the views that show it: it ticks every interval until its time is
 * up, and stops early when one of its views leaves its window.
 */
class CountDownTimerHelper private constructor() {
    private val targets = ArrayList<CountdownTarget>()
    private var interval = 1000L
    private var millisInFuture = 0L
    private var tick: ((Long) -> Unit)? = null
    private var finish: (() -> Unit)? = null
    private var timer: CountDownTimer? = null

    fun addView(target: CountdownTarget) = apply { targets.add(target) }

    fun setInterval(interval: Long) = apply { this.interval = interval }

    fun setMillisInFuture(millisInFuture: Long) = apply { this.millisInFuture = millisInFuture }

    fun onTick(block: (Long) -> Unit) = apply { tick = block }

    fun onFinish(block: () -> Unit) = apply { finish = block }

    fun start() = apply {
        timer?.cancel()
        timer = object : CountDownTimer(millisInFuture, interval) {
            override fun onTick(millisUntilFinished: Long) {
                tick?.invoke(millisUntilFinished)
            }

            override fun onFinish() {
                finish?.invoke()
            }
        }.start()
        targets.forEach { it.onDetached { cancel() } }
    }

    fun cancel() {
        timer?.cancel()
        timer = null
    }

    companion object {
        fun create() = CountDownTimerHelper()
    }
}
