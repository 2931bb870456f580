/*
 * Shows one couple event as a card. The constructor inflates view_love_intention into this frame
 * and caches its child views. applyEvent then stores a CpEventBean, can enlarge the layout, and
 * calls bindData to fill in the heads, names, HTML text, time and background. The background is
 * looked up in bgResMap by the bean's bgType. HeartAnimator animates the heart image loveView only
 * while the view is attached to a window: it starts in onAttachedToWindow and stops in
 * onDetachedFromWindow.
 */
package com.zy.gamapp.ui.dynamic.tvwall

import android.content.Context
import android.text.Html
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.isVisible

import com.zy.gamapp.R
import com.zy.gamapp.base.dp
import com.zy.gamapp.model.responseBean.CpWallListBean
import com.zy.gamapp.utils.ImageLoader

import anim.HeartAnimator

/**
 * 爱情意向卡
 */
class LoveIntentionView : FrameLayout {
    /**
     * These are assigned in bindViews during construction, so every method that runs after the
     * constructor can use them.
     */
    private lateinit var leftCircleView: ImageView
    private lateinit var leftHeadView: ImageView
    private lateinit var leftNameView: TextView
    private lateinit var rightCircleView: ImageView
    private lateinit var rightHeadView: ImageView
    private lateinit var rightNameView: TextView
    private lateinit var infoView: TextView
    private lateinit var timeView: TextView
    private lateinit var backgroundLayout: ConstraintLayout
    private lateinit var loveView: ImageView

    /**
     * Holds the last bean passed to applyEvent, which bindData reads; it may be null.
     */
    private var eventBean: CpWallListBean.CpEventBean? = null

    /**
     * Keys 0 to 3 pick the card background, and bindData uses bg_love_intention0 for any other
     * key, so only four of the five drawables are chosen by index.
     */
    private val bgResMap = mapOf(
        0 to R.drawable.bg_love_intention1,
        1 to R.drawable.bg_love_intention2,
        2 to R.drawable.bg_love_intention4,
        3 to R.drawable.bg_love_intention3
    )

    constructor(context: Context) : this(context, null)
    /**
     * Both shorter constructors end in the three-argument one with defStyleAttr 0, so inflation
     * and binding happen once per instance.
     */
    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0)

    constructor(
        context: Context,
        attrs: AttributeSet?=null,
        defStyleAttr: Int
    ) : super(context, attrs, defStyleAttr) {
        // With attachToRoot true the inflated views are added under this frame, which the
        // findViewById calls in bindViews need.
        LayoutInflater.from(context).inflate(R.layout.view_love_intention, this, true)
        bindViews()
    }

    private fun bindViews() {
        leftCircleView = findViewById(R.id.iv_left_circle)
        leftNameView = findViewById(R.id.tv_left_name)
        leftHeadView = findViewById(R.id.iv_left_head)
        rightCircleView = findViewById(R.id.iv_right_circle)
        rightNameView = findViewById(R.id.tv_right_name)
        rightHeadView = findViewById(R.id.iv_right_head)
        infoView = findViewById(R.id.tv_info)
        timeView = findViewById(R.id.tv_time)
        backgroundLayout = findViewById(R.id.cl_love_intention_bg)
        loveView=findViewById(R.id.iv_love)
    }

    /**
     * When widthLarge is true, the sizes below replace those from the layout file; the default
     * keeps the layout sizes. Binding always runs afterwards.
     */
    fun applyEvent(eventBean: CpWallListBean.CpEventBean?,widthLarge:Boolean=false) {
        this.eventBean = eventBean
        if (widthLarge){
            (leftCircleView.layoutParams as ConstraintLayout.LayoutParams).apply {
                width=63.dp
                height=63.dp
                topMargin=40.dp
                // Reassigning layoutParams makes the view request a new layout with the changed
                // size.
                leftCircleView.layoutParams=this
            }
            (rightCircleView.layoutParams as ConstraintLayout.LayoutParams).apply {
                width=63.dp
                height=63.dp
                topMargin=40.dp
                rightCircleView.layoutParams=this
            }
            (leftHeadView.layoutParams as ConstraintLayout.LayoutParams).apply {
                width=51.dp
                height=51.dp
                leftHeadView.layoutParams=this
            }
            (rightHeadView.layoutParams as ConstraintLayout.LayoutParams).apply {
                width=51.dp
                height=51.dp
                rightHeadView.layoutParams=this
            }
            (infoView.layoutParams as ConstraintLayout.LayoutParams).apply {
                bottomMargin=11.dp
                marginStart=35.dp
                infoView.layoutParams=this
            }
            leftNameView.textSize=12f
            rightNameView.textSize=12f
            // The heart is made visible only in the large variant, but its animation starts on
            // attach in both cases.
            loveView.isVisible=true
        }
        bindData()
    }

    private fun bindData() {
        ImageLoader.load(this, leftHeadView, eventBean?.fromHeadImg)
        ImageLoader.load(this, rightHeadView, eventBean?.toHeadImg)

        leftNameView.text = eventBean?.fromNickName
        rightNameView.text = eventBean?.toNickName
        infoView.text = Html.fromHtml(eventBean?.loopDes)
        timeView.text = eventBean?.dateFormat

        // bgType 3 gives bg_love_intention3. A null bean or null bgType falls to key 0 and gives
        // bg_love_intention1. bgType 7 has no entry and gives bg_love_intention0.
        backgroundLayout.setBackgroundResource(bgResMap[eventBean?.bgType ?: 0] ?: R.drawable.bg_love_intention0)
    }

    /**
     * Returns the same map instance this card uses for its backgrounds.
     */
    fun getMap():Map<Int,Int>{
        return bgResMap
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        HeartAnimator.start(loveView, 1.2f)
    }

    /**
     * This stop pairs with the start in onAttachedToWindow, so the animation does not keep running
     * on a detached view.
     */
    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        HeartAnimator.stop(loveView)
    }
}
