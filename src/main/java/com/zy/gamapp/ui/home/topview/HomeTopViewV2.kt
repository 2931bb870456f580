/*
 * Renders a fixed-height home header with up to three tappable entry slots and a separate match
 * panel, all driven by a list of HomeTop entries. setData stores the list and calls refreshViews.
 * refreshViews shows or hides slots two and three by list size, parses each entry's extra JSON
 * into an optional HomeItemBean, and hands both to bindItem by position. bindItem finds a slot's
 * views through the string tags set during construction, so the inflate-and-tag step in init must
 * run before any binding. Styling comes from the HomeItemBean, content and images come from the
 * HomeTop, and bindClick attaches the debounced jump and click reporting.
 */
package com.zy.gamapp.ui.home.topview

import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.TextView

import androidx.appcompat.widget.AppCompatImageView

import com.blankj.utilcode.util.GsonUtils
import com.blankj.utilcode.util.LogUtils
import com.opensource.svgaplayer.SVGAImageView
import com.zy.gamapp.R
import com.zy.gamapp.helper.FateMatchHelper
import com.zy.gamapp.family.Router
import com.zy.gamapp.model.HomeItemBean
import com.zy.gamapp.model.HomeTop
import com.zy.gamapp.utils.GlideKtxUtils
import com.zy.gamapp.utils.PointReporter
import com.zy.gamapp.widgets.FateView
import com.zy.gamlib.base.ktx.clickWithDebounce
import com.zy.gamlib.base.ktx.setVisibleOrGoneCompat
import com.zy.gamlib.base.utils.SvgaUtils
import com.zy.gamlib.base.view.findLifecycleOwner
import com.tencent.liteav.login.UserInfo
import density.DensityUtils

import kotlin.jvm.JvmOverloads

/**
 * Entries whose key is video_match are drawn in the single FateView, and every other entry goes
 * into the numbered slot that matches its position in the list.
 */
class HomeTopViewV2 @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : FrameLayout(context, attrs), HomeTopDataView {

    private val logTag = "HomeTopView"

    /**
     * Holds the caller's list itself rather than a copy, because setData assigns the reference;
     * refreshViews rebinds from whatever the list contains at call time.
     */
    private var homeTops = ArrayList<HomeTop>()
    /**
     * Because inflate is called with this as root and attachToRoot true, the returned view is this
     * header itself, so tag lookups search its whole hierarchy.
     */
    private var rootView: View? = null
    private var fateView: FateView? = null
    private var imageBackground1: AppCompatImageView? = null
    private var imageBackground2: AppCompatImageView? = null
    private var imageBackground3: AppCompatImageView? = null
    private var mainTextView1: TextView? = null
    private var mainTextView2: TextView? = null
    private var mainTextView3: TextView? = null
    private var subTextView1: TextView? = null
    private var subTextView2: TextView? = null
    private var subTextView3: TextView? = null
    private var iconImage1: AppCompatImageView? = null
    private var iconImage2: AppCompatImageView? = null
    private var iconImage3: AppCompatImageView? = null

    /**
     * Each SVGA view shares its slot with the icon of the same number, and bindItem sizes and
     * toggles it together with that icon.
     */
    private var svgaImage1: SVGAImageView? = null
    private var svgaImage2: SVGAImageView? = null
    private var svgaImage3: SVGAImageView? = null

    init {
        rootView = LayoutInflater.from(context).inflate(R.layout.item_home_top_v2, this, true)
        // Tags let bindItem look the views up by position
        fateView = rootView?.findViewById(R.id.fateView)
        // The match panel gets one unnumbered tag, since there is a single panel no matter which
        // position the video_match entry holds.
        fateView?.tag = "fateView"

        imageBackground1 = rootView?.findViewById(R.id.imageBackground1)
        imageBackground1?.tag = "imageBackground1"
        imageBackground2 = rootView?.findViewById(R.id.imageBackground2)
        imageBackground2?.tag = "imageBackground2"
        imageBackground3 = rootView?.findViewById(R.id.imageBackground3)
        imageBackground3?.tag = "imageBackground3"

        mainTextView1 = rootView?.findViewById(R.id.mainTextView1)
        mainTextView1?.tag = "mainTextView1"
        mainTextView2 = rootView?.findViewById(R.id.mainTextView2)
        mainTextView2?.tag = "mainTextView2"
        mainTextView3 = rootView?.findViewById(R.id.mainTextView3)
        mainTextView3?.tag = "mainTextView3"

        subTextView1 = rootView?.findViewById(R.id.subTextView1)
        subTextView1?.tag = "subTextView1"
        subTextView2 = rootView?.findViewById(R.id.subTextView2)
        subTextView2?.tag = "subTextView2"
        subTextView3 = rootView?.findViewById(R.id.subTextView3)
        subTextView3?.tag = "subTextView3"

        iconImage1 = rootView?.findViewById(R.id.iconImage1)
        iconImage1?.tag = "iconImage1"
        iconImage2 = rootView?.findViewById(R.id.iconImage2)
        iconImage2?.tag = "iconImage2"
        iconImage3 = rootView?.findViewById(R.id.iconImage3)
        iconImage3?.tag = "iconImage3"

        svgaImage1 = rootView?.findViewById(R.id.svgaImage1)
        svgaImage1?.tag = "svgaImage1"
        svgaImage2 = rootView?.findViewById(R.id.svgaImage2)
        svgaImage2?.tag = "svgaImage2"
        svgaImage3 = rootView?.findViewById(R.id.svgaImage3)
        svgaImage3?.tag = "svgaImage3"
    }

    /**
     * Binds one entry into slot index+1, so index 0 maps to tags such as imageBackground1 and
     * iconImage1. Positions of three or more find no tagged slot views, so every slot call does
     * nothing, though a video_match entry still reaches the FateView. When homeItemBean is null,
     * the slot keeps its previous visibility, sizes, colours and text, and only its images and
     * click are refreshed.
     */
    fun bindItem(index: Int, homeTop: HomeTop, homeItemBean: HomeItemBean?) {
        val fateView = rootView?.findViewWithTag<FateView>("fateView")
        val imageBackground = rootView?.findViewWithTag<AppCompatImageView>("imageBackground${index+1}")
        val iconImage = rootView?.findViewWithTag<AppCompatImageView>("iconImage${index+1}")
        val svgaImage = rootView?.findViewWithTag<SVGAImageView>("svgaImage${index+1}")
        val mainTextView = rootView?.findViewWithTag<TextView>("mainTextView${index+1}")
        val subTextView = rootView?.findViewWithTag<TextView>("subTextView${index+1}")

        // A video_match entry binds the FateView with the lifecycle owner found from that view and
        // with the entry's fate data, and leaves the numbered slot at this position untouched.
        if (homeTop.key == "video_match") {
            fateView?.let {
                it.bindData(it.findLifecycleOwner(), homeTop.fateData)
            }
            homeTop?.backImg?.let {
                fateView?.setBackImage(it.toString())
            }
            fateView?.let {
                bindClick(it, homeTop, homeItemBean)
            }
        } else {
            homeItemBean?.let {
                // Both width and height must be positive to show the slot; if either is zero or
                // negative, all five slot views are hidden. Only the height is applied to the
                // background after dp conversion, so 80 at density 2 gives 160 px.
                if (it.width > 0 && it.height > 0) {
                    imageBackground?.setVisibleOrGoneCompat(true)
                    iconImage?.setVisibleOrGoneCompat(true)
                    svgaImage?.setVisibleOrGoneCompat(true)

                    mainTextView?.setVisibleOrGoneCompat(true)
                    subTextView?.setVisibleOrGoneCompat(true)

                    it.width.toFloat().dpToPx()
                    val layoutParams1: ViewGroup.LayoutParams? = imageBackground?.layoutParams
                    layoutParams1?.height = it.height.toFloat().dpToPx()
                    imageBackground?.requestLayout()
                } else {
                    imageBackground?.setVisibleOrGoneCompat(false)
                    iconImage?.setVisibleOrGoneCompat(false)
                    svgaImage?.setVisibleOrGoneCompat(false)

                    mainTextView?.setVisibleOrGoneCompat(false)
                    subTextView?.setVisibleOrGoneCompat(false)
                }
                // Icon dimensions are checked on their own, and this block runs after the one
                // above, so it overrides that block's icon visibility. A shown slot with iconWidth
                // 0 keeps its texts and background but hides both icon views.
                if (it.iconWidth > 0 && it.iconHeight > 0) {
                    iconImage?.setVisibleOrGoneCompat(true)
                    svgaImage?.setVisibleOrGoneCompat(true)

                    val width2 = it.iconWidth.toFloat().dpToPx()
                    val height2 = it.iconHeight.toFloat().dpToPx()
                    val layoutParams2: ViewGroup.LayoutParams? = iconImage?.layoutParams
                    layoutParams2?.width = width2
                    val layoutParams3: ViewGroup.LayoutParams? = iconImage?.layoutParams
                    layoutParams3?.height = height2
                    iconImage?.requestLayout()

                    val layoutParams4: ViewGroup.LayoutParams? = svgaImage?.layoutParams
                    layoutParams4?.width = width2
                    val layoutParams5: ViewGroup.LayoutParams? = svgaImage?.layoutParams
                    layoutParams5?.height = height2
                    svgaImage?.requestLayout()
                } else {
                    iconImage?.setVisibleOrGoneCompat(false)

                    svgaImage?.setVisibleOrGoneCompat(false)
                }
                // TextView.textSize is in sp; a missing or non-positive size falls back to 16 sp
                // for the title here and to 10 sp for the subtitle below.
                if (it.mainTextSize != null && it.mainTextSize > 0) {
                    mainTextView?.textSize = it.mainTextSize
                } else {
                    mainTextView?.textSize = 16f
                }
                // A non-blank colour that Color.parseColor rejects still ends up white through
                // parseColorOrWhite, the same result as a blank colour.
                if (!it.mainColor.isNullOrBlank()) {
                    mainTextView?.setTextColor(parseColorOrWhite(it.mainColor))
                } else {
                    mainTextView?.setTextColor(Color.WHITE)
                }
                if (!homeTop.name.isNullOrBlank()) {
                    mainTextView?.text = homeTop.name
                } else {
                    mainTextView?.text = ""
                }

                if (it.subTextSize != null && it.subTextSize > 0) {
                    subTextView?.textSize = it.subTextSize
                } else {
                    subTextView?.textSize = 10f
                }
                if (!it.subColor.isNullOrBlank()) {
                    subTextView?.setTextColor(parseColorOrWhite(it.subColor))
                } else {
                    subTextView?.setTextColor(Color.WHITE)
                }
                if (homeTop.key == "video_match" && homeTop.fateData?.video == true) {
                    subTextView?.text = "匹配中..."
                } else {
                    if (!homeTop.dsp.isNullOrBlank()) {
                        subTextView?.text = homeTop.dsp
                    } else {
                        subTextView?.text = ""
                    }
                }
                // The show event is reported every time the entry is bound, so each refreshViews
                // call reports again for every slot whose bean has a showEventName.
                it.showEventName?.let {
                    PointReporter.instance.reportShowEvent(it)
                }
            }

            // Images load even when homeItemBean is null, and this view is passed to GlideKtxUtils
            // together with the target.
            homeTop?.backImg?.let {
                if (imageBackground != null) {
                    GlideKtxUtils.loadImage(this, it, imageBackground)
                }
            }
            homeTop?.icon?.let {
                // An icon URL containing svga anywhere, such as a path ending in .svga, is played
                // in the SVGA view; any other URL is loaded as an image into the icon view.
                if (it.toString().contains("svga")) {
                    SvgaUtils.loadSvga(it.toString(), svgaImage)
                } else if (iconImage != null) {
                    GlideKtxUtils.loadImage(this@HomeTopViewV2, it, iconImage)
                }
            }

            // The click is bound to the background, so a slot whose background is hidden has no
            // visible tap target.
            imageBackground?.let {
                bindClick(it, homeTop, homeItemBean)
            }
        }


    }

    /**
     * Slot-one views are never toggled here; bindItem alone decides their visibility. A list size
     * outside one to three hides the whole header, but the loop below still binds every entry.
     */
    fun refreshViews() {
        visibility = VISIBLE
        when (homeTops.size) {
            1 -> {
                imageBackground2?.setVisibleOrGoneCompat(false)
                imageBackground3?.setVisibleOrGoneCompat(false)

                mainTextView2?.setVisibleOrGoneCompat(false)
                mainTextView3?.setVisibleOrGoneCompat(false)

                subTextView2?.setVisibleOrGoneCompat(false)
                subTextView3?.setVisibleOrGoneCompat(false)

                iconImage2?.setVisibleOrGoneCompat(false)
                iconImage3?.setVisibleOrGoneCompat(false)

                svgaImage2?.setVisibleOrGoneCompat(false)
                svgaImage3?.setVisibleOrGoneCompat(false)
            }
            2 -> {
                imageBackground2?.setVisibleOrGoneCompat(true)
                imageBackground3?.setVisibleOrGoneCompat(false)

                mainTextView2?.setVisibleOrGoneCompat(true)
                mainTextView3?.setVisibleOrGoneCompat(false)

                subTextView2?.setVisibleOrGoneCompat(true)
                subTextView3?.setVisibleOrGoneCompat(false)

                iconImage2?.setVisibleOrGoneCompat(true)
                iconImage3?.setVisibleOrGoneCompat(false)

                svgaImage2?.setVisibleOrGoneCompat(true)
                svgaImage3?.setVisibleOrGoneCompat(false)
            }
            3 -> {
                imageBackground2?.setVisibleOrGoneCompat(true)
                imageBackground3?.setVisibleOrGoneCompat(true)

                mainTextView2?.setVisibleOrGoneCompat(true)
                mainTextView3?.setVisibleOrGoneCompat(true)

                subTextView2?.setVisibleOrGoneCompat(true)
                subTextView3?.setVisibleOrGoneCompat(true)

                iconImage2?.setVisibleOrGoneCompat(true)
                iconImage3?.setVisibleOrGoneCompat(true)

                svgaImage2?.setVisibleOrGoneCompat(true)
                svgaImage3?.setVisibleOrGoneCompat(true)
            }
            else -> {
                visibility = GONE
            }
        }

        var hasVideoMatch = false
        homeTops.forEachIndexed { index, homeTop ->
            val homeItemBean = if (!homeTop.extra.isNullOrEmpty()) GsonUtils.fromJson(homeTop.extra, HomeItemBean::class.java) else null
            if (homeTop.key == "video_match") {
                hasVideoMatch = true
            }
            bindItem(index, homeTop, homeItemBean)
        }

        // FateView visibility is decided only after all entries are bound, so the panel shows only
        // when some entry had the key video_match.
        if (hasVideoMatch) {
            fateView?.setVisibleOrGoneCompat(true)
        } else {
            fateView?.setVisibleOrGoneCompat(false)
        }
    }

    /**
     * Logs the measured height on every layout pass, after the height forced in onMeasure has been
     * applied.
     */
    override fun onLayout(changed: Boolean, left: Int, top: Int, right: Int, bottom: Int) {
        super.onLayout(changed, left, top, right, bottom)
        LogUtils.v(logTag, "height=${measuredHeight}")
    }

    /**
     * Keeps the width the FrameLayout measured but forces the height to 128 dp whatever the
     * content or the parent's height spec, for example 384 px at density 3.
     */
    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        setMeasuredDimension(measuredWidth, 128f.dpToPx())
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
    }

    /**
     * Null or empty data is ignored and the previous list and bound views stay in place, so an
     * empty list does not hide the header.
     */
    override fun setData(data: ArrayList<HomeTop>?) {
        if (data == null || data.isEmpty()) {
            return
        }
        homeTops = data
        refreshViews()
    }

    override fun setSpanCount(spanCount: Int) {
    }

    /**
     * Truncates the converted value with toInt, so a result of 40.5 px becomes 40.
     */
    private fun Float.dpToPx(): Int {
        return DensityUtils.dpToPx(this).toInt()
    }

    /**
     * Color.parseColor accepts forms such as #RRGGBB, #AARRGGBB and a set of colour names; any
     * other string throws IllegalArgumentException, which is mapped to white.
     */
    private fun parseColorOrWhite(color: String?): Int {
        return try {
            Color.parseColor(color)
        } catch (e: IllegalArgumentException) {
            Color.WHITE
        }
    }

    /**
     * Each bind attaches a new debounced listener, and jumpUrl and jumpType are read at tap time
     * from the homeTop captured at bind time. video_match starts the match flow, customer appends
     * the current user id to the URL before routing, and any other key routes with the URL
     * unchanged. In all three cases the click event is reported afterwards when the bean has a
     * clickEventName.
     */
    private fun bindClick(view: View, homeTop: HomeTop, homeItemBean: HomeItemBean?) {
        view.clickWithDebounce {
            val url = homeTop.jumpUrl
            val type = homeTop.jumpType

            if (homeTop.key == "video_match") {
                FateMatchHelper.instance.checkAndStartFateMatch(context)
            } else if (homeTop.key == "customer") {
                Router.appJump(context, type, url
                        + UserInfo.getInstance().userId
                )
            } else {
                Router.appJump(context, type, url)
            }
            homeItemBean?.clickEventName?.let {
                PointReporter.instance.reportClickEvent(it)
            }
        }
    }
}
