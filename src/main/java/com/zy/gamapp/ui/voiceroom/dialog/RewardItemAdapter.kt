/*
 * Binds a fixed list of reward items to rows, and each row shows an image loaded with Glide and a
 * name label. The list is given at construction, and the adapter has no method to replace it.
 */
package com.zy.gamapp.ui.voiceroom.dialog

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.zy.gamapp.databinding.ItemRewardPopupBinding
import com.zy.gamapp.ui.voiceroom.bean.RewardItem

class RewardItemAdapter(private val items: List<RewardItem>) :
        RecyclerView.Adapter<RewardItemAdapter.VH>() {

    public class VH(val binding: ItemRewardPopupBinding) : RecyclerView.ViewHolder(binding.root)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): VH {
        val binding = ItemRewardPopupBinding.inflate(
                LayoutInflater.from(parent.context), parent, false
        )
        /**
         * Replaces the inflated layout params so that each row fills the parent in both
         * directions.
         */
        binding.root.layoutParams = ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT
        )
        return VH(binding)
    }

    override fun onBindViewHolder(holder: VH, position: Int) {
        val item = items[position]
        Glide.with(holder.itemView.context)
                .load(item.imgUrl)
                .into(holder.binding.ivRewardIcon)

        // The count is added only when it is positive: name "Rose" with num 3 shows "Rose X3",
        // while 0 or less shows the name alone.
        holder.binding.tvRewardName.text = if (item.num > 0) {
            "${item.name} X${item.num}"
        } else {
            item.name
        }
    }

    override fun getItemCount(): Int = items.size
}
