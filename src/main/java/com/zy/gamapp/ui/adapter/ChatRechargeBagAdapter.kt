/*
 * Binds each gift bag member of a recharge response into item_chat_recharge_bag: its picture loads
 * through ImageLoader with the adapter's context, then the title and the numUnit text are set on
 * the same holder.
 */
package com.zy.gamapp.ui.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.zy.gamapp.R
import com.zy.gamapp.model.responseBean.RechargeResponse
import com.zy.gamapp.utils.ImageLoader

/** The items of the limited-time recharge bag: picture, name and amount. */
class ChatRechargeBagAdapter :
    BaseQuickAdapter<RechargeResponse.GiftBagMember, BaseViewHolder>(R.layout.item_chat_recharge_bag) {
    override fun convert(holder: BaseViewHolder, item: RechargeResponse.GiftBagMember) {
        ImageLoader.loadImage(context, holder.getView(R.id.iv_bag_img), item.imgUrl)
        holder.setText(R.id.tv_bag_title, item.title)
            .setText(R.id.tv_bag_num, item.numUnit)
    }
}
