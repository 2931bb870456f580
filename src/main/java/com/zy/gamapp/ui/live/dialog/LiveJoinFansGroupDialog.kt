/*
 * Shows a centered popup with a title, an optional remark or level line, a button and two avatars.
 * Callers set the public properties and the click listener before the popup is created, because
 * onCreate copies them into the bound views only once. Layout depends on what is set: an empty
 * content hides the remark and raises the title to 18, and a non-null spanStr replaces the remark
 * with the level line at title size 15.
 */
package com.zy.gamapp.ui.live.dialog

import android.content.Context
import android.text.SpannableStringBuilder
import android.view.View

import com.lxj.xpopup.core.CenterPopupView
import com.zy.gamapp.R
import com.zy.gamapp.databinding.DialogJoinFansGroupBinding
import com.zy.gamapp.utils.ImageLoader

/**
 * 加入粉丝团提示框
 */
class LiveJoinFansGroupDialog(context: Context) : CenterPopupView(context) {

    private lateinit var binding: DialogJoinFansGroupBinding

    var title: String? = null
    var anchorHeadUrl: String? = null
    var myHeadUrl: String? = null
    var spanStr: SpannableStringBuilder? = null
    var content: String? = null
    var btnText: String? = null
    private var clickListener: View.OnClickListener? = null

    fun setClickListener(onClickListener: View.OnClickListener) {
        clickListener = onClickListener
    }

    override fun onCreate() {
        super.onCreate()
        binding = DialogJoinFansGroupBinding.bind(popupImplView)
        if (title != null) {
            binding.tvTitle.text = title
        }
        if (content != null) {
            binding.tvRemark.text = content
        }
        if (btnText != null) {
            binding.tvJoinFansGroup.text = btnText
        }
        // Checked after the text copies, so an empty but non-null content still hides the remark
        // even though it was assigned just above.
        if (content.isNullOrEmpty()) {
            binding.tvRemark.visibility = GONE
            binding.tvTitle.textSize = 18f
        }
        // Runs last, so it overrides the branch above: with spanStr set, the title is always 15
        // and the remark hidden, whatever content holds.
        if (spanStr != null) {
            binding.tvLevel.visibility = View.VISIBLE
            binding.tvTitle.textSize = 15f
            binding.tvRemark.visibility = GONE
            binding.tvLevel.text = spanStr
        }
        // The listener is read only here, so setClickListener after onCreate does not reach the
        // button.
        binding.tvJoinFansGroup.setOnClickListener(clickListener)
        ImageLoader.loadImage(context, binding.ivMyHead, myHeadUrl)
        ImageLoader.loadImage(context, binding.ivAnchorHead, anchorHeadUrl)

    }

    override fun getImplLayoutId(): Int {
        return R.layout.dialog_join_fans_group
    }

}
