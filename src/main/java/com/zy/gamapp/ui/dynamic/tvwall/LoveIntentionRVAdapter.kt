/*
 * Feeds the love-intention wall. setData replaces the whole list and redraws it, and each row is a
 * LoveIntentionView built in code and filled by applyEvent with the record at its position.
 */
package com.zy.gamapp.ui.dynamic.tvwall

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.zy.gamapp.model.responseBean.CpWallListBean

/** The love-intention wall's cards, one LoveIntentionView a record. */
class LoveIntentionRVAdapter : RecyclerView.Adapter<LoveIntentionRVAdapter.Holder>() {
    private val items = ArrayList<CpWallListBean.CpEventBean>()

    class Holder(val view: LoveIntentionView) : RecyclerView.ViewHolder(view)

    /**
     * The records are copied into items, so later changes to the caller's list do not reach the
     * adapter until the next setData.
     */
    fun setData(data: List<CpWallListBean.CpEventBean>) {
        items.clear()
        items.addAll(data)
        notifyDataSetChanged()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): Holder {
        val view = LoveIntentionView(parent.context)
        view.layoutParams = RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        return Holder(view)
    }

    override fun onBindViewHolder(holder: Holder, position: Int) {
        holder.view.applyEvent(items[position])
    }

    override fun getItemCount(): Int = items.size
}
