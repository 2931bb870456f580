/*
 * View helpers for sizing, size animation, visibility and image cleanup. The set* sizing functions
 * write into the view's layoutParams, creating MATCH_PARENT by WRAP_CONTENT params when there are
 * none, and return the view so calls can be chained. The animate* functions call those setters on
 * every frame of a ValueAnimator built inside a posted runnable. The visibility helpers wrap
 * VISIBLE, GONE and INVISIBLE, and releaseImage calls stopSvgaAndClear before hiding the view.
 */
package com.zy.gamlib.base.ktx

import android.animation.Animator
import android.animation.IntEvaluator
import android.animation.ValueAnimator
import android.content.res.Resources
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.Lifecycle
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.adapter.FragmentStateAdapter
import androidx.viewpager2.widget.ViewPager2
import com.svga.glide.SVGAAnimationDrawable
import listener.IntervalClickListener

/**
 * 停止SVGA、清除图片并隐藏(INVISIBLE)
 */
fun ImageView?.releaseImage() {
    // A null receiver is ignored.
    this ?: return
    stopSvgaAndClear()
    this.hideInvisible()
}

/**
 * ```
 * 动态修改宽度。调用：view.setWidth(200)，效果：立即设置 View 的宽度为 200px
 * ```
 */
fun View.setWidth(width: Int): View {
    // -1 and -2 are MATCH_PARENT and WRAP_CONTENT. Assigning layoutParams back requests a new
    // layout, so the change shows up even when the existing params object was edited in place.
    layoutParams = (layoutParams ?: ViewGroup.LayoutParams(-1, -2)).apply {
        this.width = width
    }
    return this
}

/**
 * ```
 * 平滑变换宽度到 width 值。调用：view.animateWidth(200, 500L)。效果：宽度从当前值平滑变到 200px，动画 500ms
 * ```
 */
fun View.animateWidth(
    width: Int,
    durationMillis: Long = 400L,
    animatorListener: Animator.AnimatorListener? = null,
    onAnimationUpdate: ((Float) -> Unit)? = null
): ValueAnimator? {
    var animator: ValueAnimator? = null
    // The animator is built inside post so that getWidth() reads the width measured after layout.
    post {
        // For example, with a current width of 100, a target of 200 and 400ms, the width steps
        // from 100 to 200. The callback receives the fraction, running from 0 to 1.
        animator = ValueAnimator.ofInt(getWidth(), width).apply {
            addUpdateListener {
                val value = it.animatedValue as Int
                setWidth(value)
                onAnimationUpdate?.invoke(it.animatedFraction)
            }
            if (animatorListener != null) {
                addListener(animatorListener)
            }
            duration = durationMillis
            start()
        }
    }
    return animator
}


/**
 * 设置多个fragment
 */
fun ViewPager2.setFragments(
    fm: FragmentManager,
    lifecycle: Lifecycle,
    fragments: List<androidx.fragment.app.Fragment>
): ViewPager2 {
    // Keeps every page's fragment alive off screen, so swiping never recreates one.
    offscreenPageLimit = fragments.size
    adapter = object : FragmentStateAdapter(fm, lifecycle) {
        override fun getItemCount(): Int {
            return fragments.size
        }

        override fun createFragment(position: Int): androidx.fragment.app.Fragment {
            // Returns the caller's prebuilt fragment for each position.
            return fragments[position]
        }
    }
    return this
}

/**
 * SVGA 释放 (不隐藏，仅清理)
 */
fun ImageView?.stopSvgaAndClear() {
    this ?: return
    // The safe cast means only an SVGA drawable gets stopped, but any drawable is cleared.
    val svgaDrawable = drawable as? SVGAAnimationDrawable
    svgaDrawable?.stop()
    setImageDrawable(null)
}

/**
 * 关闭ViewPager2内部RecyclerView的嵌套滚动和越界效果
 */
fun ViewPager2.disableNestedScroll() {
    (getChildAt(0) as? RecyclerView)?.apply {
        // ViewPager2's first child is its internal RecyclerView. If the cast fails, nothing
        // changes.
        isNestedScrollingEnabled = false
        overScrollMode = View.OVER_SCROLL_NEVER
    }
}

/**
 * Same rules as setWidth, applied to height.
 */
fun View.setHeight(height: Int): View {
    layoutParams = (layoutParams
        ?: ViewGroup.LayoutParams(-1, -2)).apply {
        this.height = height
    }
    return this
}

fun View.animateHeight(
    height: Int,
    animationDuration: Long = 400L,
    animatorListener: Animator.AnimatorListener? = null,
    onAnimationUpdate: ((Float) -> Unit)? = null
): ValueAnimator? {
    var animator: ValueAnimator? = null
    post {
        // Same flow as animateWidth, reading the measured height after layout.
        animator = ValueAnimator.ofInt(getHeight(), height).apply {
            addUpdateListener {
                val value = it.animatedValue as Int
                setHeight(value)
                onAnimationUpdate?.invoke(it.animatedFraction)
            }
            if (animatorListener != null) {
                addListener(animatorListener)
            }
            duration = animationDuration
            start()
        }
    }
    return animator
}

/**
 * 同时动态修改宽度和高度。调用：view.setSize(200, 120)，效果：立即设置宽高为 200x120px
 */
fun View.setSize(width: Int, height: Int): View {
    layoutParams = (layoutParams
        ?: ViewGroup.LayoutParams(-1, -2)).apply {
        this.width = width
        this.height = height
    }
    return this
}


/**
 * 获取 View 的 ID（如无则生成一个新 ID）
 */
fun View.ensureViewId(): Int {
    // Stores the generated id, so later calls return the same value.
    return if (id == View.NO_ID) {
        View.generateViewId().also { id = it }
    } else id
}

fun View.animateWidthAndHeight(
    width: Int, height: Int, durationMillis: Long = 400L,
    animatorListener: Animator.AnimatorListener? = null,
    onAnimationUpdate: ((Float) -> Unit)? = null
):
        ValueAnimator? {
    var animator: ValueAnimator? = null
    post {
        // The start height is captured once, when the posted runnable runs.
        val startHeight = getHeight()
        val evaluator = IntEvaluator()

        // 使用 ValueAnimator 进行宽度动画（针对布局参数）
        animator = ValueAnimator.ofInt(getWidth(), width).apply {
            // Width comes from the animator, and height is interpolated with the same fraction, so
            // both reach their targets together. For example, width 100→200 and height 50→150 at
            // fraction 0.5 give 150x100.
            addUpdateListener { animation ->
                val value = animation.animatedValue as Int
                // 获取动画百分比（0到1之间）
                val fraction = animation.animatedFraction
                // 使用 IntEvaluator 评估高度的渐变
                val evaluateHeight = evaluator.evaluate(fraction, startHeight, height)
                setSize(value, evaluateHeight)
                onAnimationUpdate?.invoke(animation.animatedFraction)
            }
            if (animatorListener != null) {
                addListener(animatorListener)
            }
            duration = durationMillis
            start()
        }
    }
    return animator
}


/**
 * 转换 Int(dp) → px
 */
val Int.dp: Int
    get() = (this * Resources.getSystem().displayMetrics.density).toInt()

//为 View 的当前实例添加了一个新行为。
//例如：view.show() 指令，表示立即显示该控件。
fun View.show() {
    visibility = View.VISIBLE
}

/**
 * 统一处理显示/隐藏
 */
fun View.setVisibleOrGone(visible: Boolean) {
    // true gives VISIBLE; false gives GONE, which frees the view's space.
    if (visible) show() else hideGone()
}


/**
 * Behaves the same as setVisibleOrGone.
 */
fun View.setVisibleOrGoneCompat(visible: Boolean) {
    if (visible) show() else hideGone()
}

/**
 * 隐藏且不占用空间
 * ```
 * GONE： 隐藏且不占据空间（布局会挤掉它原本的位置）。
 * ```
 */
fun View.hideGone() {
    visibility = View.GONE
}

//点击安全处理
fun View.setClickListener(intervalTime: Int = 500, listener: (view: View) -> Unit) =
    setOnClickListener(IntervalClickListener(intervalTime, listener))

/**
 * 隐藏(占用空间)
 * ```
 * INVISIBLE： 隐藏但仍占据空间。
 * ```
 */
fun View.hideInvisible() {
    visibility = View.INVISIBLE
}
