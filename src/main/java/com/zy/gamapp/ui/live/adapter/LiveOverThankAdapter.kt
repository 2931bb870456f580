/*
 * Binds the rows of the ended live's thank list. A full bind sets the name, with a thanked suffix
 * when isSend is true, loads the avatar and draws the tick. A partial bind with payloads redraws
 * only the tick, so toggling isCheck and notifying with a payload leaves the avatar unreloaded.
 */
package com.zy.gamapp.ui.live.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.zy.gamapp.R
import com.zy.gamapp.ui.live.bean.LiveThankResponse
import com.zy.gamapp.utils.GlideKtxUtils

/** The ended live's viewers to thank: avatar, name and a tick (taps on both reach the dialog). */
class LiveOverThankAdapter :
    BaseQuickAdapter<LiveThankResponse.ThankUser, BaseViewHolder>(R.layout.item_live_over_thank) {

    init {
        addChildClickViewIds(R.id.ivCheck, R.id.ivHead)
    }

    override fun convert(holder: BaseViewHolder, item: LiveThankResponse.ThankUser) {
        holder.setText(R.id.tvName, if (item.isSend) item.nickName + "（已感谢）" else item.nickName)
        GlideKtxUtils.loadIcon(holder.itemView, item.headImgUrl, holder.getView(R.id.ivHead))
        showCheck(holder, item)
    }

    /** A "check" payload redraws the tick alone. */
    override fun convert(holder: BaseViewHolder, item: LiveThankResponse.ThankUser, payloads: List<Any>) {
        // The payload contents are not read; any partial bind only repaints the tick.
        showCheck(holder, item)
    }

    /**
     * The image follows isCheck alone, so a row changes only after setCheck and a notify.
     */
    private fun showCheck(holder: BaseViewHolder, item: LiveThankResponse.ThankUser) {
        holder.setImageResource(R.id.ivCheck,
            if (item.isCheck) R.mipmap.zentetec_ic_hobby_selected else R.mipmap.zentetec_ic_hobby_unselected)
    }
}
