/*
 * Shows filter type names as a selectable list in which exactly one row, the first at start, has
 * the checked background. `setTypeNames` replaces the list and redraws it. A tap stores the tapped
 * index as `selectedPosition`, redraws every row so the checked background moves, then passes that
 * index to the `OnFilterSelectedListener`.
 */
package com.zy.gamapp.ui.mine.income

import android.annotation.SuppressLint
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.zy.gamapp.R
import com.zy.gamapp.base.setThrottleClickListener

class CrystalFilterTypeAdapter : RecyclerView.Adapter<CrystalFilterTypeAdapter.CrystalFilterTypeViewHolder>() {

    /**
     * Receives the index in the current type name list of the row just tapped.
     */
    interface OnFilterSelectedListener {
        fun onResult(position: Int)
    }

    /**
     * Starts at 0, so the first row looks checked before any tap. `setTypeNames` does not reset
     * it, so a new list keeps the old index, and an index past the new end checks no row.
     */
    private var selectedPosition = 0
    private var filterListener: OnFilterSelectedListener? = null

    private var typeNames: List<String> = mutableListOf()

    fun setTypeNames(typeNames: List<String>) {
        this.typeNames = typeNames
        notifyDataSetChanged()
    }

    fun setFilterListener(filterListener: OnFilterSelectedListener?) {
        this.filterListener = filterListener
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): CrystalFilterTypeViewHolder {
        val layoutInflater = LayoutInflater.from(parent.context)
        val view = layoutInflater.inflate(R.layout.item_crystal_type, parent, false)
        return CrystalFilterTypeViewHolder(view)
    }

    override fun getItemCount(): Int {
        return typeNames.size
    }

    /**
     * The click lambda captures `position`, but `notifyDataSetChanged` after each tap rebinds
     * every row, so each handler is re-set with its current position.
     */
    override fun onBindViewHolder(holder: CrystalFilterTypeViewHolder, @SuppressLint("RecyclerView") position: Int) {
        holder.typeText.text = typeNames[position]
        if (position == selectedPosition) {
            holder.typeText.setBackgroundResource(R.drawable.zentetec_bg_recharge_checked_item)
        } else {
            holder.typeText.setBackgroundResource(R.drawable.zentetec_bg_recharge_unchecked_item)
        }
        holder.itemView.setThrottleClickListener(100) {
            selectedPosition = position
            // A full redraw is needed so the previously checked row returns to the unchecked
            // background. Tapping the already checked row still redraws and notifies.
            notifyDataSetChanged()
            filterListener?.onResult(selectedPosition)
        }
    }

    class CrystalFilterTypeViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

        val typeText: TextView = itemView.findViewById(R.id.tv_filter_type)

    }

}
