package com.zy.gamapp.ui.wiget

import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.view.Gravity
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.TextView
import com.zy.gamapp.base.dp

/**
 * A [SegmentedProgressBar] with a label over each segment (e.g. its reward) and, under it, a
 * label at each segment boundary (e.g. the message count where a tier starts, the last one where
 * the bar ends).
 */
class SegmentedProgressLayout @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    LinearLayout(context, attrs) {
    private val textsRow = LinearLayout(context)
    private val minsRow = FrameLayout(context)
    val segmentedProgressBar = SegmentedProgressBar(context)

    init {
        orientation = VERTICAL
        addView(textsRow, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT))
        addView(segmentedProgressBar, LayoutParams(LayoutParams.MATCH_PARENT, dp(6)))
        addView(minsRow, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT))
    }

    /** One label over each segment; the bar gets as many segments as there are [texts]. */
    fun setSegmentTexts(texts: Array<String>) {
        textsRow.removeAllViews()
        texts.forEach { textsRow.addView(label(it, Color.parseColor("#FF76B6")), LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f)) }
        segmentedProgressBar.segmentCount = texts.size
    }

    /** Labels at the boundaries: the first at the bar's start, the last at its end. */
    fun setSegmentMins(mins: List<String>) {
        minsRow.removeAllViews()
        mins.forEach { minsRow.addView(label(it, Color.GRAY), FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT, FrameLayout.LayoutParams.WRAP_CONTENT)) }
        requestLayout()
    }

    override fun onLayout(changed: Boolean, l: Int, t: Int, r: Int, b: Int) {
        super.onLayout(changed, l, t, r, b)
        // Each boundary label is centred on its boundary, kept inside the row.
        val n = minsRow.childCount - 1
        val w = minsRow.width
        for (i in 0..n) {
            val v = minsRow.getChildAt(i)
            val x = if (n == 0) 0 else w * i / n - v.width / 2
            v.translationX = x.coerceIn(0, (w - v.width).coerceAtLeast(0)).toFloat()
        }
    }

    private fun label(text: String, color: Int) = TextView(context).apply {
        this.text = text
        textSize = 9f
        gravity = Gravity.CENTER
        setTextColor(color)
        maxLines = 1
    }
}
