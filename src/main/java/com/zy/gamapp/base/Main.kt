package com.zy.gamapp.base

import android.graphics.Color
import android.graphics.Rect
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import com.blankj.utilcode.util.GsonUtils
import com.blankj.utilcode.util.SizeUtils
import com.zy.gamapp.family.Family
import com.zy.gamapp.utils.ImageLoader

/** Pause during which further taps on the same view are dropped, in ms. */
const val CLICK_INTERVAL = 500L

/** Runs [block] on a tap unless the same view was tapped less than [interval] ms before. */
fun <T : View> T.click(interval: Long = CLICK_INTERVAL, block: (T) -> Unit) {
    setOnClickListener(ClickListenerWrapper(View.OnClickListener { block(this) }, interval))
}

fun <T : View> T.clickNoRepeat(interval: Long = CLICK_INTERVAL, block: (T) -> Unit) = click(interval, block)

fun <T : View> T.clickWithDelay(interval: Long = CLICK_INTERVAL, block: (T) -> Unit) = click(interval, block)

fun <T : View> T.onClick(block: (T) -> Unit) = click(CLICK_INTERVAL, block)

fun <T : View> T.onNoFastClick(block: (T) -> Unit) = click(CLICK_INTERVAL, block)

fun <T : View> T.onSingleClick(block: (T) -> Unit) = click(CLICK_INTERVAL, block)

fun <T : View> T.setClickDelay(interval: Long = CLICK_INTERVAL, block: (T) -> Unit) = click(interval, block)

fun <T : View> T.setDebounceClick(interval: Long = CLICK_INTERVAL, block: (T) -> Unit) = click(interval, block)

fun <T : View> T.setOnClick(block: (T) -> Unit) = click(CLICK_INTERVAL, block)

fun <T : View> T.setOnClickAction(block: (T) -> Unit) = click(CLICK_INTERVAL, block)

fun <T : View> T.throttleClick(interval: Long = CLICK_INTERVAL, block: (T) -> Unit) = click(interval, block)

fun <T : View> T.setThrottleClickListener(interval: Long = CLICK_INTERVAL, block: (T) -> Unit) = click(interval, block)

/** Makes each child of [root] with one of [ids] call [listener] on click. */
fun setOnClickListeners(root: View, ids: IntArray, listener: View.OnClickListener) {
    for (id in ids) root.findViewById<View>(id)?.setOnClickListener(listener)
}

fun View.visible() {
    visibility = View.VISIBLE
}

fun View.gone() {
    visibility = View.GONE
}

fun View.show() = visible()

fun View.hide() = gone()

/** Widens the tap area of this view by [extraDp] on every side. */
fun View.touchDelegate(extraDp: Int) {
    val parent = parent as? ViewGroup ?: return
    parent.post {
        val rect = Rect()
        getHitRect(rect)
        val extra = dp(extraDp)
        rect.inset(-extra, -extra)
        parent.touchDelegate = android.view.TouchDelegate(rect, this)
    }
}

fun dp(value: Int): Int = SizeUtils.dp2px(value.toFloat())

fun dp2px(value: Float): Int = SizeUtils.dp2px(value)

fun dp2px(value: Int): Int = SizeUtils.dp2px(value.toFloat())

fun dpToPx(value: Int): Int = SizeUtils.dp2px(value.toFloat())

@JvmName("intDpToPx")
fun Int.dpToPx(): Int = SizeUtils.dp2px(toFloat())

val Int.dp: Int get() = SizeUtils.dp2px(toFloat())

val Int.dpFloat: Float get() = SizeUtils.dp2px(toFloat()).toFloat()

fun toJson(any: Any?): String = GsonUtils.toJson(any)

fun Any?.toJsonString(): String = GsonUtils.toJson(this)

fun toLogString(any: Any?): String = GsonUtils.toJson(any)

fun <T : Any> T?.orDefault(default: () -> T): T =
    if (this == null || (this is CharSequence && this.isEmpty())) default() else this

/** 12345 -> "1.2w", 1234 -> "1234": counts of ten thousand and up in units of w (万). */
fun formatCompact(value: Int): String =
    if (value >= 10000) {
        val w = value / 1000 / 10.0
        (if (w == Math.floor(w)) w.toLong().toString() else w.toString()) + "w"
    } else value.toString()

fun Int.formatNumber(): String = formatCompact(this)

fun Int.formatDamage(): String = formatCompact(this)

/** Shows the family's level badge ("Lv.N") in [container], in place of what it showed. */
fun bindLevel(family: Family?, container: FrameLayout) {
    container.removeAllViews()
    container.addView(TextView(container.context).apply {
        text = "Lv.${family?.familyLevel ?: 0}"
        textSize = 10f
        setTextColor(Color.WHITE)
        setBackgroundColor(Color.parseColor("#FFFF8A3D"))
        setPadding(SizeUtils.dp2px(4f), 0, SizeUtils.dp2px(4f), 0)
    })
}

/** The family's avatar frame over its cover; hidden when it has none. */
fun bindAvatarDecorate(family: Family?, imageView: ImageView) =
    ImageLoader.loadAvatarDecorate(imageView.context, imageView, family?.familyDecorateHead)

/** Shows the family's level badge in a component_family_level view (its container). */
fun bindFamilyLevel(family: Family?, levelView: View) {
    val container = levelView.findViewById<FrameLayout>(com.zy.gamapp.R.id.container)
        ?: levelView as? FrameLayout ?: return
    bindLevel(family, container)
}
