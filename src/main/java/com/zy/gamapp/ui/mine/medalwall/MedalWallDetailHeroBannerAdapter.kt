/*
 * Feeds a list of badges into a banner, one page per badge, inflated from
 * `item_medal_wall_banner_image`. Each page loads the badge's `iconUrl` through `toImageUrl` into
 * its image view and sets the image's opacity from the badge's status.
 */
package com.zy.gamapp.ui.mine.medalwall

import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.recyclerview.widget.RecyclerView
import com.zy.banner.adapter.BannerAdapter
import com.zy.gamapp.R
import com.zy.gamapp.model.responseBean.BadgeListItem
import com.zy.gamapp.utils.GlideKtxUtils
import com.zy.gamlib.base.ktx.toImageUrl
import viewktx.inflate

class MedalWallDetailHeroBannerAdapter(tabs: List<BadgeListItem>) :
    BannerAdapter<BadgeListItem, MedalWallDetailHeroBannerAdapter.ImageHolder>(tabs) {

    override fun onCreateHolder(parent: ViewGroup, viewType: Int): ImageHolder {
        val view = parent.inflate(R.layout.item_medal_wall_banner_image)
        return ImageHolder(view)
    }

    override fun onBindView(holder: ImageHolder, data: BadgeListItem?, position: Int, size: Int) {
        // A null item leaves the holder untouched: no image is loaded and the alpha is not
        // changed.
        if (data == null) {
            return
        }
        GlideKtxUtils.loadIcon(
            holder.imageView,
            data.iconUrl.toImageUrl(),
            holder.imageView,
        )
        // Dimmed unless the badge status is 1
        holder.imageView.alpha = if (data.status == 1) 1f else 0.38f
    }

    /**
     * Holds the single image view with id `image` from the banner page layout.
     */
    class ImageHolder(view: View) : RecyclerView.ViewHolder(view) {
        val imageView: ImageView = view.findViewById(R.id.image)
    }
}
