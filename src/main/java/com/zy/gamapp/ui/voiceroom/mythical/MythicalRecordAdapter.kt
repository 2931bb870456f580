/*
 * Binds each MythicalRankItem to one row of the record layout: the record name, falling back to
 * name when blank, then the damage with a crit marker, then the time split onto two lines.
 * LoadMoreModule lets the owning list attach a paging footer.
 */
package com.zy.gamapp.ui.voiceroom.mythical

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.zy.gamapp.R
import com.zy.gamapp.base.formatNumber
import com.chad.library.adapter.base.module.LoadMoreModule

class MythicalRecordAdapter : BaseQuickAdapter<MythicalRankItem, BaseViewHolder>(
    R.layout.zentetec_item_mythical_record
), LoadMoreModule {

    override fun convert(holder: BaseViewHolder, item: MythicalRankItem) {
        holder.setText(R.id.tvRecordName, item.recordName.ifBlank { item.name })
        holder.setText(R.id.tvRecordDamage, formatDamage(item.damageValue, item.crit))
        holder.setText(R.id.tvRecordTime, formatTime(item.recordTime))
    }

    private fun formatDamage(value: Long, crit: Boolean): String {
        val text = when {
            // Values above Int.MAX_VALUE cannot go through the Int formatter, so they show raw
            // digits; for example, 3000000000 prints as is.
            value > Int.MAX_VALUE -> value.toString()
            else -> value.toInt().formatNumber()
        }
        return if (crit) "$text(暴击)" else text
    }

    private fun formatTime(time: String): String {
        // The blank check runs after the replace, so an all-space time still becomes "--".
        return time.replace(" ", "\n").ifBlank { "--" }
    }
}
