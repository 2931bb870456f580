/*
 * Binds each ConversationInfo to an item_conversation row; BaseQuickAdapter calls convert for each
 * position it shows. ConversationLayout fills the list and turns taps into conversation clicks.
 */
package com.tencent.qcloud.tim.uikit.modules.conversation;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;

import com.blankj.utilcode.util.TimeUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.tencent.qcloud.tim.uikit.modules.conversation.base.ConversationInfo;
import com.zy.gamapp.R;
import com.zy.gamapp.utils.ImageLoader;

/** The conversation list's rows: avatar, name, last message, its time and the unread count. */
public class ConversationListAdapter extends BaseQuickAdapter<ConversationInfo, BaseViewHolder> {

    public ConversationListAdapter() {
        super(R.layout.item_conversation);
    }

    @Override
    protected void convert(@NonNull BaseViewHolder holder, ConversationInfo item) {
        // IM timestamps are in seconds, so multiplying by 1000 gives the millis TimeUtils formats
        // as "MM-dd HH:mm". Unread counts above 99 read "99+" (for example, 120 gives "99+"), and
        // zero hides the badge. Without a last message, both the text and the time are empty.
        holder.setText(R.id.tv_conversation_name, item.getTitle())
                .setText(R.id.tv_conversation_message, item.getLastMessage() == null ? "" : String.valueOf(item.getLastMessage().getExtra()))
                .setText(R.id.tv_conversation_time, item.getLastMessage() == null ? ""
                        : TimeUtils.millis2String(item.getLastMessage().getTimMessage().getTimestamp() * 1000, "MM-dd HH:mm"))
                .setText(R.id.tv_conversation_unread, item.getUnRead() > 99 ? "99+" : String.valueOf(item.getUnRead()))
                .setGone(R.id.tv_conversation_unread, item.getUnRead() == 0)
                .setGone(R.id.iv_conversation_online, !item.isOnline());
        // Only the first icon is used. An empty list, a null entry or a blank string all hand
        // ImageLoader null rather than an empty URL.
        Object icon = item.getIconUrlList().isEmpty() ? null : item.getIconUrlList().get(0);
        ImageView avatar = holder.getView(R.id.iv_conversation_avatar);
        ImageLoader.loadImage(avatar.getContext(), avatar, icon == null || TextUtils.isEmpty(icon.toString()) ? null : icon.toString());
    }
}
