package com.zentetec.trtc.talk.room.ui.view

import android.view.View
import android.view.View.MeasureSpec
import androidx.recyclerview.widget.RecyclerView
import com.blankj.utilcode.util.ConvertUtils
import com.blankj.utilcode.util.ScreenUtils
import com.zy.gamlib.base.ktx.dpToPx
import kotlin.math.cos
import kotlin.math.sin

/**
 * Layout manager for oval circular mic arrangement
 */
class OvalSeatLayoutManager : RecyclerView.LayoutManager() {
    
    // Fixed seat item size
    private val itemWidthPx = ConvertUtils.dp2px(93f).toInt()
    private val itemHeightPx = ConvertUtils.dp2px(115f).toInt()
    
    // Horizontal radius: half the screen width minus 28dp, capped at 160dp
    var radiusX = minOf(((ScreenUtils.getScreenWidth().toFloat() / 2) - ConvertUtils.dp2px(28f) ).toInt(), dpToPx(160))
    var radiusY = dpToPx(135)   // Vertical radius

    // Moves the oval center down
    var centerOffsetY = ConvertUtils.dp2px(17.5f)   // Move down by 17.5dp
    
    // Slot angles in degrees starting from top and going clockwise
    // 270° = top, 0°/360° = right, 90° = bottom, 180° = left center
    private val slotAnglesDeg = doubleArrayOf(
        270.0,   // Slot 0: TOP (12 o'clock)
        305.0,   // Slot 1: Upper right
        344.0,   // Slot 2: Right upper
        18.0,    // Slot 3: Right lower
        54.0,    // Slot 4: Bottom right
        126.0,   // Slot 5: Bottom left
        162.0,   // Slot 6: Left lower
        199.0,   // Slot 7: Left upper
        236.0    // Slot 8: Upper left
    )

    // Convert slot angle to radians
    private fun angleForSlot(slot: Int): Double {
        // The modulo wraps indexes past the table, so slot 9 lands on 270°, the top.
        return Math.toRadians(slotAnglesDeg[slot % slotAnglesDeg.size])
    }
    
    /**
     * A fixed exact size keeps every seat the same size, so placement never depends on item
     * content.
     */
    private fun measureChildFixed(child: View) {
        // Measure with exact fixed size (ignoring child's internal layout)
        val widthSpec = MeasureSpec.makeMeasureSpec(itemWidthPx, MeasureSpec.EXACTLY)
        val heightSpec = MeasureSpec.makeMeasureSpec(itemHeightPx, MeasureSpec.EXACTLY)
        child.measure(widthSpec, heightSpec)
    }
    
    override fun onLayoutChildren(recycler: RecyclerView.Recycler, state: RecyclerView.State) {
        // Remove all views when item count is zero
        if (state.itemCount == 0) {
            removeAndRecycleAllViews(recycler)
            return
        }
        // Scrapping before re-adding lets getViewForPosition reuse the same views on every pass.
        detachAndScrapAttachedViews(recycler)

        val contentW = width - paddingLeft - paddingRight
        val contentH = height - paddingTop - paddingBottom
        // Before the first measure the size is 0; the views stay scrapped until a later pass.
        if (contentW <= 0 || contentH <= 0) return

        val centerX = paddingLeft + contentW / 2f
        // Screen y grows downward, so positive sin puts a seat below center and 90° is the bottom.
        val centerY = paddingTop + contentH / 2f + centerOffsetY

        for (i in 0 until state.itemCount) {
            val view = recycler.getViewForPosition(i)
            addView(view)
            measureChildFixed(view)

            val w = view.measuredWidth
            val h = view.measuredHeight

            val slot = slotForPosition(i)
            val angleRad = angleForSlot(slot)

            // Slot 1 at 305°: cos ≈ 0.574 and sin ≈ -0.819, so with radiusY 135dp the seat center
            // sits about 110.6dp above centerY.
            val cx = centerX + radiusX * cos(angleRad).toFloat()
            val cy = centerY + radiusY * sin(angleRad).toFloat()

            // cx and cy are the seat center; subtract half the size to get the top-left corner.
            var left = (cx - w / 2f).toInt()
            var top = (cy - h / 2f).toInt()

            // Adjust vertical position for specific slots
            when (slot) {
                // Slots 1 and 8 are pinned 5dp from the top instead of following the oval.
                1,8 -> top = paddingTop + dpToPx(5)
                2,7 -> top -= dpToPx(21)
                3,6 -> top -= dpToPx(10)
                4,5 -> top -= dpToPx(10)
            }

            // Adjust horizontal position for specific slots
            if (slot == 5 || slot == 8) {
                left += dpToPx(3)
            }

            if (slot == 1 || slot == 4) {
                left -= dpToPx(3)
            }

            if (slot == 3 ) {
                left += dpToPx(2)
            }

            view.layout(left, top, left + w, top + h)
        }
    }

    /**
     * Positions 0..7 use slots 1..8. Position 8 becomes slot 9, which gets the top angle but
     * matches none of the offset cases.
     */
    private fun slotForPosition(pos: Int): Int {
        // Slot 0 is skipped; positions start at slot 1
        return pos + 1
    }

    override fun canScrollHorizontally() = false
    override fun canScrollVertically() = false
    override fun generateDefaultLayoutParams() =
        RecyclerView.LayoutParams(RecyclerView.LayoutParams.MATCH_PARENT, RecyclerView.LayoutParams.MATCH_PARENT)
    override fun supportsPredictiveItemAnimations() = true
}
