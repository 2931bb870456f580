/*
 * Places a view of the page: show makes it visible at the builder's place and, with dragging on,
 * sets a touch listener that moves it with the finger. With keepInScreen each placement and drag
 * step is clamped to the parent; on release it may snap to the nearer side, and onMove hears each
 * drag step and snap.
 */
package floatwindow

import android.annotation.SuppressLint
import android.content.Context
import android.view.MotionEvent
import android.view.View

/**
 * A view of a screen that floats: shown at a place, moved by dragging (kept inside its parent,
 * and put against the nearer side when let go if asked), and moved by its owner.
 */
class HomeTopDataView private constructor(private val builder: Builder) {
    private val root get() = builder.root

    class Builder(val context: Context, val root: View) {
        internal var sideAttach = false
        internal var dragEnable = false
        internal var hideHalf = false
        internal var keepInScreen = false
        internal var x = 0
        internal var y = 0
        internal var onMove: ((Float, Float) -> Unit)? = null

        fun setSideAttach(attach: Boolean) = apply { sideAttach = attach }
        fun setDragEnable(enable: Boolean) = apply { dragEnable = enable }
        /** Put against a side, half of it goes beyond it. */
        fun setHideHalf(hide: Boolean) = apply { hideHalf = hide }
        fun setKeepInScreen(keep: Boolean) = apply { keepInScreen = keep }
        fun setLocation(x: Int, y: Int) = apply { this.x = x; this.y = y }
        fun setOnMoveListener(listener: (Float, Float) -> Unit) = apply { onMove = listener }
        fun build() = HomeTopDataView(this)
    }

    fun show() {
        root.visibility = View.VISIBLE
        updateLocation(builder.x, builder.y)
        if (builder.dragEnable) drag()
    }

    fun updateLocation(x: Int, y: Int) {
        root.x = x.toFloat()
        root.y = y.toFloat()
        keepInside()
    }

    fun dismiss() {
        root.setOnTouchListener(null)
        root.visibility = View.GONE
    }

    private fun keepInside() {
        val parent = root.parent as? View ?: return
        // A parent of zero width is not laid out yet, so the place stays unclamped until a later
        // move.
        if (!builder.keepInScreen || parent.width == 0) return
        // coerceAtLeast keeps the range valid when the view is wider than its parent; parent 1080,
        // view 200: x within 0..880.
        root.x = root.x.coerceIn(0f, (parent.width - root.width).coerceAtLeast(0).toFloat())
        root.y = root.y.coerceIn(0f, (parent.height - root.height).coerceAtLeast(0).toFloat())
    }

    @SuppressLint("ClickableViewAccessibility")
    private fun drag() {
        var dx = 0f
        var dy = 0f
        root.setOnTouchListener { v, e ->
            when (e.actionMasked) {
                MotionEvent.ACTION_DOWN -> {
                    // Offset of view from finger, so the view keeps its grip point instead of
                    // jumping.
                    dx = v.x - e.rawX
                    dy = v.y - e.rawY
                }
                MotionEvent.ACTION_MOVE -> {
                    v.x = e.rawX + dx
                    v.y = e.rawY + dy
                    keepInside()
                    builder.onMove?.invoke(v.x, v.y)
                }
                MotionEvent.ACTION_UP -> if (builder.sideAttach) {
                    val parentWidth = (v.parent as View).width
                    // Parent 1080, view 200 at x 300: centre 400 < 540, so x goes to 0 (-100 with
                    // hideHalf); from x 600, to 880 (980). The snap is not clamped.
                    val left = v.x + v.width / 2 < parentWidth / 2
                    val shift = if (builder.hideHalf) v.width / 2f else 0f
                    v.x = if (left) -shift else parentWidth - v.width + shift
                    builder.onMove?.invoke(v.x, v.y)
                }
            }
            // Consumed only for views that are not clickable, so a clickable view still gets the
            // touch and fires its click.
            !(v.isClickable || v.isLongClickable)
        }
    }
}
