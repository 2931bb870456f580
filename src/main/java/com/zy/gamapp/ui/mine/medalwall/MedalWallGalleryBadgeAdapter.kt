/*
 * Binds badges into gallery cells. Each cell shows the icon with a placeholder, the badge name,
 * and the new and wearing labels. Icon, name and wearing label are all dimmed when the badge's
 * status is not 1. `userId` says whose gallery is shown and gates the new label. Changing
 * `placeholderRes` redraws every cell.
 */
package com.zy.gamapp.ui.mine.medalwall

import android.view.View
import android.widget.ImageView
import androidx.annotation.DrawableRes
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.tencent.liteav.login.UserInfo
import com.zy.gamapp.R
import com.zy.gamapp.model.responseBean.BadgeListItem
import com.zy.gamapp.utils.GlideKtxUtils
import com.zy.gamlib.base.ktx.toIconUrl

class MedalWallGalleryBadgeAdapter :
    BaseQuickAdapter<BadgeListItem, BaseViewHolder>(R.layout.item_medal_wall_gallery_badge) {

    var userId: String?=null


    /**
     * A value of 0 means no custom placeholder, so `convert` falls back to the star cluster
     * drawable. Setting the same value again skips the redraw.
     */
    @DrawableRes
    var placeholderRes: Int = 0
        set(value) {
            if (field == value) {
                return
            }
            field = value
            notifyDataSetChanged()
        }

    override fun convert(holder: BaseViewHolder, item: BadgeListItem) {
        val iconView = holder.getView<ImageView>(R.id.iv_badge)
        GlideKtxUtils.loadBadgeIcon(
            iconView,
            item.iconUrl.toIconUrl(),
            iconView,
            if (placeholderRes != 0) placeholderRes else R.drawable.medalwall_detail_tab_star_cluster,
        )
        // A name that is empty or only whitespace is replaced by the badge code.
        val badgeName = item.badgeName
        holder.setText(
            R.id.tv_badge_name,
            if (badgeName.isBlank()) item.badgeCode else badgeName,
        )
        val bindingAdapterPosition = holder.bindingAdapterPosition.takeIf { it != RecyclerView.NO_POSITION }
            ?: holder.layoutPosition

        val isWorn = item.isWorn == 1
        val unlocked = item.status == 1
        val iconAlpha = if (unlocked) 1f else 0.38f
        // Locked badges use 0.38 on the icon and wearing label but 0.45 on the name, so the name
        // stays a little more legible.
        val nameAlpha = if (unlocked) 1f else 0.45f
        // The new label needs both a pending flag and `userId` equal to the logged-in user's id,
        // so viewing another user's gallery hides it.
        holder.setVisible(R.id.tv_badge_new, item.hasPending && userId==UserInfo.getInstance().getUserId())
        // The wearing label follows `isWorn` alone, so a locked badge can still show it, dimmed.
        holder.setVisible(R.id.tv_badge_wearing, isWorn)
        iconView.alpha = iconAlpha
        holder.getView<View>(R.id.tv_badge_name).alpha = nameAlpha
        holder.getView<View>(R.id.tv_badge_wearing).alpha = iconAlpha
    }
}
