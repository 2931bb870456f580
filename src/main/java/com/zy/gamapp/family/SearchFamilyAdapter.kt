/*
 * Binds each Family to one item_search_family row for search results. BaseQuickAdapter calls
 * convert per visible row, and LoadMoreModule adds load-more paging support.
 */
package com.zy.gamapp.family

import android.view.View
import android.widget.ImageView
import androidx.appcompat.widget.AppCompatTextView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.module.LoadMoreModule
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.google.android.material.imageview.ShapeableImageView
import com.zy.gamapp.R
import com.zy.gamapp.base.bindAvatarDecorate
import com.zy.gamapp.base.bindFamilyLevel
import com.zy.gamapp.utils.GlideKtxUtils
import com.zy.gamlib.base.ktx.toImageUrl

open class SearchFamilyAdapter : BaseQuickAdapter<Family, BaseViewHolder>(R.layout.item_search_family),
    LoadMoreModule {
    override fun convert(holder: BaseViewHolder, item: Family) {
        val imageView = holder.getView<ImageView>(R.id.avatar)
        // A null image URL is passed as an empty string to the image loader.
        GlideKtxUtils.loadImage(holder.itemView, item.coverImage.toImageUrl() ?: "", imageView)
        holder.getView<AppCompatTextView>(R.id.title).text = item.familyName
        // A null declaration becomes empty text, so a recycled row does not keep a previous
        // family's text.
        holder.getView<AppCompatTextView>(R.id.content).text = item.declaration ?: ""
        val tvTag3 = holder.getView<AppCompatTextView>(R.id.tvTag3)
        bindAvatarDecorate(
            item,
            holder.getView<ShapeableImageView>(R.id.avatarDecorate)
        )
        // Shows member count with the 人 suffix, e.g. memberNum 12 gives "12人".
        tvTag3.text = item.memberNum.toString() + "人"
        bindFamilyLevel(item, holder.getView<View>(R.id.level))
    }
}
