/*
 * Binds voice-party rows for a list whose look the caller sets: the three setters store colours as
 * strings, and each bind (convert) parses them and applies them with the party's title, audience
 * count and rounded cover.
 */
package com.zy.gamapp.ui.voiceroom.adapter

import android.graphics.Color
import android.widget.ImageView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.zy.gamapp.R
import com.zy.gamapp.ui.voiceroom.bean.VoicePartyList
import com.zy.gamapp.utils.ImageLoader

/**
 * Party rows (cover, title, online count). The rows' background is the set colour under the set
 * alpha (two hex digits), their text the set text colour.
 */
class VoiceListAdapter : BaseQuickAdapter<VoicePartyList, BaseViewHolder>(R.layout.item_voice_party_list) {
    private var itemAlpha = "FF"
    private var itemBackgroundColor = "#FFFFFF"
    private var itemTextColor = "#333333"

    /**
     * Takes effect at the next bind only, since nothing here refreshes rows already on screen.
     */
    fun setItemAlpha(alphaHex: String) { itemAlpha = alphaHex }

    fun setItemBackgroundColor(color: String) { itemBackgroundColor = color }

    fun setItemTextColor(color: String) { itemTextColor = color }

    override fun convert(holder: BaseViewHolder, item: VoicePartyList) {
        // The alpha digits go in front of the colour's six digits to form "#AARRGGBB": alpha "80"
        // with "#000000" gives "#80000000", a half-transparent black; a colour given without "#"
        // works the same.
        holder.itemView.setBackgroundColor(Color.parseColor("#" + itemAlpha + itemBackgroundColor.removePrefix("#")))
        holder.setText(R.id.tvPartyTitle, item.partyTitle.orEmpty())
        holder.setText(R.id.tvPartyCount, "${item.audienceCount}人在线")
        holder.setTextColor(R.id.tvPartyTitle, Color.parseColor(itemTextColor))
        holder.setTextColor(R.id.tvPartyCount, Color.parseColor(itemTextColor))
        ImageLoader.loadRoundImage(context, item.partyAvatar, holder.getView<ImageView>(R.id.ivPartyCover), 8)
    }
}
