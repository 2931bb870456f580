/*
 * Shows each saved search keyword string as the tvKeyword text of one history row.
 */
package com.zy.gamapp.ui.voiceroom.search

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.zy.gamapp.R

class SearchHistoryAdapter : BaseQuickAdapter<String, BaseViewHolder>(
    R.layout.item_party_room_search_history
) {
    override fun convert(holder: BaseViewHolder, item: String) {
        holder.setText(R.id.tvKeyword, item)
    }
}
