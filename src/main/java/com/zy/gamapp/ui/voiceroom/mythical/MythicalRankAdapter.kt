/*
 * Binds MythicalRankItem rows into the item layout, with LoadMoreModule enabling paged appends.
 * Each bind sets rank, name, damage and avatar, and shows an icon instead of the number for ranks
 * 1 to 3.
 */
package com.zy.gamapp.ui.voiceroom.mythical

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.module.LoadMoreModule
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.zy.gamapp.R
import com.zy.gamapp.base.formatDamage
import com.zy.gamapp.utils.ImageLoader

open class MythicalRankAdapter :
    BaseQuickAdapter<MythicalRankItem, BaseViewHolder>(R.layout.zentetec_item_mythical_rank),
    LoadMoreModule {

    override fun convert(holder: BaseViewHolder, item: MythicalRankItem) {
        // A rank of 0 or below, which is also the model default when the key is absent, shows a
        // dash.
        holder.setText(R.id.tvRank, if (item.rank > 0) item.rank.toString() else "-")
        holder.setText(R.id.tvName, item.name)
        // Values that fit in an Int go through formatDamage; larger ones, such as 3000000000,
        // print as raw digits.
        holder.setText(
            R.id.tvDamage,
            if (item.damageValue <= Int.MAX_VALUE) item.damageValue.toInt().formatDamage() else item.damageValue.toString(),
        )

        val rankView = holder.getView<TextView>(R.id.tvRank)
        val rankIcon = holder.getView<ImageView>(R.id.ivRankIcon)
        val iconRes = when (item.rank) {
            1 -> R.mipmap.zentetec_ic_mythical_rank_1
            2 -> R.mipmap.zentetec_ic_mythical_rank_2
            3 -> R.mipmap.zentetec_ic_mythical_rank_3
            else -> null
        }

        // Both views are set on every branch because holders are recycled. INVISIBLE keeps the
        // number's space, while GONE drops the icon's.
        if (iconRes != null) {
            rankIcon.visibility = View.VISIBLE
            rankIcon.setImageResource(iconRes)
            rankView.visibility = View.INVISIBLE
        } else {
            rankIcon.visibility = View.GONE
            rankView.visibility = View.VISIBLE
        }

        ImageLoader.load(holder.itemView, holder.getView(R.id.ivAvatar), item.avatar)
    }
}
