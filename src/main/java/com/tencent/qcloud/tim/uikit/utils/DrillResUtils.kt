package com.tencent.qcloud.tim.uikit.utils

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.widget.ImageView

/** The crystal (drill) level marks: levels 1..maxLevel, each its own colour, darker the higher. */
object DrillResUtils {
    private val levelColors = arrayOf(
        "#FF9BD4F5", "#FF6EC1F0", "#FF3FA9E8", "#FF1E8CD6", "#FF8A6CF0",
        "#FF7048E0", "#FFD16CF0", "#FFE048B6", "#FFF0A640", "#FFE07A10",
    )

    val maxLevel: Int get() = levelColors.size

    /** Shows the small mark of [level] (1..maxLevel) in [imageView]; other levels clear it. */
    fun showDrillSmallIcon(context: Context, imageView: ImageView, level: Int) {
        if (level < 1 || level > maxLevel) {
            imageView.setImageDrawable(null)
            return
        }
        val size = (16 * context.resources.displayMetrics.density).toInt()
        imageView.setImageDrawable(GradientDrawable().apply {
            shape = GradientDrawable.OVAL
            setColor(Color.parseColor(levelColors[level - 1]))
            setSize(size, size)
        })
    }
}
