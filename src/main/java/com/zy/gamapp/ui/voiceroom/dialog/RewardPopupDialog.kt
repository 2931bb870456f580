/*
 * Shows a centered reward popup whose text, reward carousel, page dots and buttons are filled from
 * a RewardPopupPayload. setPayload must run before the popup is created, because onCreate binds
 * the layout and applies the stored payload only then. Paging the ViewPager2 updates the dot
 * highlight through handlePageSelected and selectDot. rewardType decides which buttons are shown
 * and how a click behaves. The hatch paths (type 3 single button, type 4 hatch button) call
 * onHatchClick and dismiss; every other path only dismisses.
 */
package com.zy.gamapp.ui.voiceroom.dialog

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.view.View
import android.widget.LinearLayout
import androidx.viewpager2.widget.ViewPager2
import com.blankj.utilcode.util.ConvertUtils
import com.lxj.xpopup.core.CenterPopupView
import com.zy.gamapp.R
import com.zy.gamapp.databinding.DialogRewardPopupBinding
import com.zy.gamapp.ui.voiceroom.bean.RewardPopupPayload

/**
 * 中奖弹窗 - 支持多种类型和轮播
 */
class RewardPopupDialog(context: Context) : CenterPopupView(context) {

    /**
     * Stays null until setPayload; when null, onCreate binds nothing and any confirm click falls
     * through to a plain dismiss.
     */
    private var payload: RewardPopupPayload? = null
    /**
     * Assigned in onCreate, so calling bindPayload earlier throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var binding: DialogRewardPopupBinding
    /**
     * Holds one view per reward page, in page order, so a page position can be used directly as an
     * index.
     */
    private val dots = ArrayList<View>()

    /**
     * Returns the dialog itself so the call can be chained before the popup is shown.
     */
    fun setPayload(payload: RewardPopupPayload): RewardPopupDialog {
        this.payload = payload
        return this
    }

    override fun getImplLayoutId(): Int = R.layout.dialog_reward_popup

    override fun onCreate() {
        super.onCreate()
        // Wraps the view already inflated from getImplLayoutId rather than inflating a second
        // copy.
        binding = DialogRewardPopupBinding.bind(popupImplView)
        payload?.let { bindPayload(it) }
        binding.btnConfirm.setOnClickListener { handleConfirmClick(it) }
        binding.btnConfirmDouble.setOnClickListener { handleDoubleConfirmClick(it) }
        binding.btnHatch.setOnClickListener { handleHatchClick(it) }
    }

    /**
     * Each call adds one more page-change callback to the ViewPager2.
     */
    fun bindPayload(payload: RewardPopupPayload) {
        binding.tvTitle.text = "提示"
        binding.tvContent.text = payload.content

        // 设置轮播适配器
        val adapter = RewardItemAdapter(payload.rewardList)
        binding.vpRewardList.adapter = adapter
        // Keeps one neighbouring page on each side attached to the pager.
        binding.vpRewardList.offscreenPageLimit = 1

        // 设置指示点
        setupDots(payload.rewardList.size)

        // 监听页面切换
        binding.vpRewardList.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
            override fun onPageSelected(position: Int) {
                handlePageSelected(position)
            }
        })

        // Types 1 to 3 differ only in the single button's label. The default branch keeps whatever
        // label the layout sets.
        when (payload.rewardType) {
            1 -> {
                // type == 1：只显示单按钮「存入背包」
                binding.btnConfirm.visibility = View.VISIBLE
                binding.llDoubleButtons.visibility = View.GONE
                binding.btnConfirm.text = "存入背包"
            }
            2 -> {
                // type == 2：只显示单按钮「确定」
                binding.btnConfirm.visibility = View.VISIBLE
                binding.llDoubleButtons.visibility = View.GONE
                binding.btnConfirm.text = "确定"
            }
            3 -> {
                // type == 3：只显示单按钮「去孵化」
                binding.btnConfirm.visibility = View.VISIBLE
                binding.llDoubleButtons.visibility = View.GONE
                binding.btnConfirm.text = "去孵化"
            }
            4 -> {
                // type == 4：显示双按钮
                binding.btnConfirm.visibility = View.GONE
                binding.llDoubleButtons.visibility = View.VISIBLE
            }
            else -> {
                // 默认显示单按钮
                binding.btnConfirm.visibility = View.VISIBLE
                binding.llDoubleButtons.visibility = View.GONE
            }
        }
    }

    private fun setupDots(count: Int) {
        binding.llDots.removeAllViews()
        dots.clear()

        // With zero or one reward there is nothing to page through, so the indicator row is
        // hidden.
        if (count <= 1) {
            binding.llDots.visibility = View.GONE
            return
        }

        binding.llDots.visibility = View.VISIBLE

        // Each dot is 6dp wide with 3dp margins on both sides, so the centres of neighbouring dots
        // sit 6 + 3 + 3 = 12dp apart.
        val dotSize = ConvertUtils.dp2px(6f)
        val dotMargin = ConvertUtils.dp2px(3f)

        for (i in 0 until count) {
            val dot = View(context)
            val drawable = GradientDrawable().apply {
                shape = GradientDrawable.OVAL
                setColor(Color.parseColor("#FF69B4"))
            }
            dot.background = drawable

            val layoutParams = LinearLayout.LayoutParams(dotSize, dotSize)
            layoutParams.marginStart = dotMargin
            layoutParams.marginEnd = dotMargin
            binding.llDots.addView(dot, layoutParams)
            dots.add(dot)
        }

        // 初始化选中第一个点
        selectDot(0)
    }

    /**
     * A position outside the dot range leaves every dot dimmed to 0.3.
     */
    fun selectDot(position: Int) {
        dots.forEachIndexed { index, dot ->
            dot.alpha = if (index == position) 1.0f else 0.3f
        }
    }

    private fun handlePageSelected(position: Int) {
        selectDot(position)
    }

    /**
     * 处理单按钮确定点击
     */
    private fun handleConfirmClick(view: View) {
        // Reads the payload at click time, so a null payload goes to the else branch.
        val rewardType = payload?.rewardType
        when (rewardType) {
            1 -> {
                dismiss()
            }
            2 -> {
                dismiss()
            }
            3 -> {
                // 去孵化：先触发孵化回调，再关闭弹窗
                onHatchClick?.invoke()
                dismiss()
            }
            else -> {
                dismiss()
            }
        }
    }

    /**
     * 处理双按钮中的确定点击
     */
    private fun handleDoubleConfirmClick(view: View) {
        // 确认：关闭弹窗
        dismiss()
    }

    /**
     * 处理双按钮中的「去孵化」点击（type == 4）
     */
    private fun handleHatchClick(view: View) {
        // 关闭当前弹窗，再触发孵化回调
        dismiss()
        // Here the callback runs after dismiss, the reverse of the type 3 path in
        // handleConfirmClick.
        onHatchClick?.invoke()
    }

    /**
     * When left null, both hatch buttons only close the popup.
     */
    var onHatchClick: (() -> Unit)? = null
}
