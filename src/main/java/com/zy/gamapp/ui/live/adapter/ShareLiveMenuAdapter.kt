/*
 * Binds each share target to a single TextView that carries both the name and the icon.
 */
package com.zy.gamapp.ui.live.adapter

import android.widget.TextView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.zy.gamapp.R
import com.zy.gamapp.ui.live.bean.ShareMenu

/** The share targets row: each target's icon above its name. */
class ShareLiveMenuAdapter : BaseQuickAdapter<ShareMenu, BaseViewHolder>(R.layout.item_share_menu) {
    override fun convert(holder: BaseViewHolder, item: ShareMenu) {
        val name = holder.getView<TextView>(R.id.tv_name)
        name.text = item.name
        // The arguments are left, top, right and bottom resource ids, and 0 means none, so the
        // icon sits above the text.
        name.setCompoundDrawablesWithIntrinsicBounds(0, item.resourceId, 0, 0)
    }
}
