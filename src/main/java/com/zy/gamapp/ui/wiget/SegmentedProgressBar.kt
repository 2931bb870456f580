/*
 * Draws a progress bar by hand in onDraw: a full rounded track, a rounded fill up to progress /
 * max, then white marks at the segment boundaries. Each setter clamps its value and calls
 * invalidate so that the next draw shows it.
 */
package com.zy.gamapp.ui.wiget

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.RectF
import android.util.AttributeSet
import android.view.View

/**
 * A rounded bar filled to progress / max, with a thin white mark between its [segmentCount]
 * equal segments.
 */
class SegmentedProgressBar @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    View(context, attrs) {
    private val track = Paint(Paint.ANTI_ALIAS_FLAG).apply { color = Color.parseColor("#FFE4F0") }
    private val fill = Paint(Paint.ANTI_ALIAS_FLAG).apply { color = Color.parseColor("#FF76B6") }
    private val mark = Paint(Paint.ANTI_ALIAS_FLAG).apply { color = Color.WHITE }
    private val rect = RectF()
    /**
     * Kept at least 1 by setMaxProgress, so the fill width in onDraw never divides by zero.
     */
    private var max = 100
    private var progress = 0

    var segmentCount = 1
        set(value) {
            field = value.coerceAtLeast(1)
            invalidate()
        }

    fun setMaxProgress(max: Int) {
        this.max = max.coerceAtLeast(1)
        invalidate()
    }

    fun setProgress(progress: Int) {
        // Clamped against the max at call time, so set the max first: setProgress(150) under the
        // default max of 100 stores 100.
        this.progress = progress.coerceIn(0, max)
        invalidate()
    }

    override fun onDraw(canvas: Canvas) {
        val w = width.toFloat()
        val h = height.toFloat()
        // A radius of half the height gives both ends full semicircles.
        val r = h / 2
        rect.set(0f, 0f, w, h)
        canvas.drawRoundRect(rect, r, r, track)
        if (progress > 0) {
            // Example: width 300, progress 30, max 100 give a fill 90 px wide.
            rect.set(0f, 0f, w * progress / max, h)
            canvas.drawRoundRect(rect, r, r, fill)
        }
        // With segmentCount 4 and width 300, marks 2 px wide are centred at 75, 150 and 225; a
        // count of 1 draws none.
        for (i in 1 until segmentCount) {
            val x = w * i / segmentCount
            canvas.drawRect(x - 1, 0f, x + 1, h, mark)
        }
    }
}
