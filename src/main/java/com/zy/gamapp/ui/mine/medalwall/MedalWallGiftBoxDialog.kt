/*
 * Popup attached to an anchor that shows gift icons with their tips in a vertical grid. Callers
 * set `data` before the popup is created and may call `setRootSize` to size the root view.
 * `onCreate` copies the gifts, derives the column count from how many there are, and hands the
 * copy to a new `ImageAdapter`. The width is capped at the screen width.
 */
package com.zy.gamapp.ui.mine.medalwall

import android.content.Context
import android.view.View
import android.widget.ImageView
import androidx.recyclerview.widget.GridLayoutManager
import com.blankj.utilcode.util.ScreenUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.zy.gamapp.R
import com.zy.gamapp.databinding.MedalWallGiftBoxBinding
import com.zy.gamapp.dialogs.BaseAttachPopupWindow
import com.zy.gamapp.model.responseBean.GiftItem
import com.zy.gamapp.utils.GlideKtxUtils
import me.jessyan.autosize.utils.AutoSizeUtils

class MedalWallGiftBoxDialog(context: Context) : BaseAttachPopupWindow<MedalWallGiftBoxBinding, String>(context) {
    /**
     * Null until `onCreate` builds it.
     */
    var imageAdapter: ImageAdapter? = null
    /**
     * Read only in `onCreate`, so assignments made after creation do not reach the grid.
     */
    var data: List<GiftItem>? = null
    /**
     * Each unit becomes 80 dp converted to pixels. For example, (2, 3) gives 160 dp by 240 dp. The
     * existing layout params are changed in place, and `requestLayout` applies them.
     */
    fun setRootSize(widthPx: Int, heightPx: Int) {
        dataBinding.rootView.layoutParams.width = AutoSizeUtils.dp2px(context, (widthPx*80).toFloat())
        dataBinding.rootView.layoutParams.height = AutoSizeUtils.dp2px(context, (heightPx*80).toFloat())
        dataBinding.rootView.requestLayout()
    }

    override fun onCreate() {
        super.onCreate()
        // A null list becomes an empty grid rather than an error.
        val giftList = data?.toMutableList() ?: mutableListOf()
        // Two columns for exactly four gifts, three for five or more
        val col = giftList.size.let {
            if (it >= 4) {
                when (it) {
                    4 -> {
                        2
                    }

                    else -> {
                        val row = it % 3
                        it / 3
                        3
                    }
                }
            } else {
                // With fewer than four gifts there is one column per gift, so 3 gifts give 3
                // columns. Zero gifts still give 1 column, because `GridLayoutManager` rejects a
                // span count below 1.
                maxOf(it, 1)
            }
        }
        val gridLayoutManager = GridLayoutManager(context, col)
        gridLayoutManager.orientation = GridLayoutManager.VERTICAL
        dataBinding.itemRcv.setLayoutManager(gridLayoutManager)
        // Disables the overscroll glow on the grid.
        dataBinding.itemRcv.overScrollMode = View.OVER_SCROLL_NEVER

        imageAdapter = ImageAdapter()
        dataBinding.itemRcv.setAdapter(imageAdapter)
        imageAdapter?.setNewInstance(giftList)
    }

    override fun getMaxWidth(): Int {
        return ScreenUtils.getScreenWidth()
    }

    override fun getImplLayoutId(): Int {
        return R.layout.dialog_medal_wall_giftbox
    }

    /**
     * Loads `itemIcon` as given, with no URL conversion, and shows `itemTip` as the gift's label.
     */
    class ImageAdapter : BaseQuickAdapter<GiftItem, BaseViewHolder>(R.layout.item_medal_wall_giftbox) {
        override fun convert(holder: BaseViewHolder, item: GiftItem) {
            val iconView = holder.getView<ImageView>(R.id.iv_gift)
            GlideKtxUtils.loadIcon( iconView, item.itemIcon, iconView)

            holder.setText(R.id.tv_gift_name, item.itemTip)
        }
    }
}
