/*
 * Shows a centred reward popup that lists gift items, each as an icon and a tip, in a flexbox grid
 * that wraps and centres its rows. The caller sets rankLevel and calls setData before the popup is
 * created, because onCreate reads both only once. onCreate then builds the tip line with a
 * clickable span, fills the grid and picks which footer is shown. Both the claim text and the
 * close icon only dismiss the popup.
 */
package com.zy.gamapp.ui.mine.medalwall

import android.content.Context
import android.text.method.LinkMovementMethod
import android.view.View
import android.widget.ImageView
import com.blankj.utilcode.util.ScreenUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.google.android.flexbox.AlignItems
import com.google.android.flexbox.FlexDirection
import com.google.android.flexbox.FlexWrap
import com.google.android.flexbox.FlexboxLayoutManager
import com.google.android.flexbox.JustifyContent
import com.tencent.qcloud.tim.uikit.utils.ColorTextUtils
import com.zy.gamapp.R
import com.zy.gamapp.databinding.MedalWallRewardBoxBinding
import com.zy.gamapp.dialogs.BaseCenterPopWindow
import com.zy.gamapp.model.responseBean.GiftItem
import com.zy.gamapp.network.WebUrlUtils
import com.zy.gamapp.ui.mine.web.WebActivity
import com.zy.gamapp.utils.GlideKtxUtils
import com.zy.gamlib.base.ktx.setVisibleOrGoneCompat
import java.util.ArrayList

/**
 * 徽章奖励弹窗
 */
class MedalWallRewardBoxDialog(context: Context) : BaseCenterPopWindow<MedalWallRewardBoxBinding, String>(context) {
    /**
     * Stays null until onCreate runs initRecyclerView, which is why the later call uses a safe
     * call.
     */
    private var imageAdapter: ImageAdapter? = null
    /**
     * Read once in onCreate to choose the footer, so a change made after the popup is created has
     * no effect.
     */
    var rankLevel = 0
    /**
     * Replaced by setData and handed to the adapter once, in initRecyclerView; a later setData
     * does not refresh the grid that is already shown.
     */
    private var gifts: List<GiftItem>? = ArrayList()
    private fun initRecyclerView() {
        imageAdapter = ImageAdapter()
        // A flexbox row that wraps and centres its items, so a short last row of icons sits in the
        // middle instead of against the left edge.
        val layoutManager = FlexboxLayoutManager(context)
        layoutManager.flexDirection = FlexDirection.ROW
        layoutManager.flexWrap = FlexWrap.WRAP
        layoutManager.alignItems = AlignItems.CENTER
        layoutManager.justifyContent = JustifyContent.CENTER
        dataBinding.recyclerView.layoutManager = layoutManager
        dataBinding.recyclerView.adapter = imageAdapter
        imageAdapter?.setList(gifts)
    }

    override fun onCreate() {
        super.onCreate()
        val sb = "装扮类奖励可前往装扮中心佩戴，立即前往>>"
        // Only the given substring becomes clickable and is tinted with the given colour; a tap
        // opens the dress shop web page with the URL built with its parameters.
        val ssb = ColorTextUtils.setSignalSpanClick(sb, "立即前往>>", "#74E1FF", object : View.OnClickListener {
            override fun onClick(view: View?) {
                WebActivity.startWithUrlAndTitle(context, WebUrlUtils.buildUrlWithParams(WebUrlUtils.dressShopUrl), "装扮商城")
            }
        })
        dataBinding.tvTips.text = ssb
        // Without LinkMovementMethod the TextView does not pass touches to the ClickableSpan, so
        // tapping the link would do nothing.
        dataBinding.tvTips.movementMethod = LinkMovementMethod.getInstance()
        initRecyclerView()
        // For example, rankLevel 2 shows the dress-centre tip and hides the claim text, while 0 or
        // 1 hides the tip and shows the claim text.
        if (rankLevel > 1) {
            dataBinding.tvTips.setVisibleOrGoneCompat(true)
            dataBinding.tvClaimText.setVisibleOrGoneCompat(false)
        } else {
            dataBinding.tvTips.setVisibleOrGoneCompat(false)
            dataBinding.tvClaimText.setVisibleOrGoneCompat(true)
        }
        dataBinding.tvClaimText.setOnClickListener { dismiss() }
        dataBinding.ivClose.setOnClickListener { dismiss() }
    }

    override fun getImplLayoutId(): Int {
        return R.layout.dialog_medal_wall_reward_box
    }

    /**
     * The popup may be as wide as the whole screen.
     */
    override fun getMaxWidth(): Int {
        return ScreenUtils.getScreenWidth()
    }

    /**
     * Only stores the list; it must be called before the popup is created for the items to appear.
     */
    fun setData(list: List<GiftItem>?) {
        this.gifts = list
    }

    // 图片适配器
    inner class ImageAdapter : BaseQuickAdapter<GiftItem, BaseViewHolder>(R.layout.item_medalwall_reward) {
        /**
         * Binds each gift by loading itemIcon into iv_icon, using the item view as the
         * image-loading context, and writing itemTip into tv_name.
         */
        override fun convert(holder: BaseViewHolder, item: GiftItem) {
            GlideKtxUtils.loadIcon(holder.itemView, item.itemIcon, holder.getView<ImageView>(R.id.iv_icon))
            holder.setText(R.id.tv_name, item.itemTip)
        }
    }
}
