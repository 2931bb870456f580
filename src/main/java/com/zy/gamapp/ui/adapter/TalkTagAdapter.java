/*
 * Binds each topic as "#title" in the last colour set and shows iv_topic_check while the topic's
 * deleted flag is true. The payload overload lets a change notified with a payload refresh only
 * the check mark, leaving title and colour untouched.
 */
package com.zy.gamapp.ui.adapter;

import android.graphics.Color;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.module.LoadMoreModule;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.tencent.qcloud.tim.uikit.modules.bean.TopicBean;
import com.zy.gamapp.R;

import java.util.List;

/** The topic rows of the topic picker; a chosen topic (its deleted flag) shows checked. */
public class TalkTagAdapter extends BaseQuickAdapter<TopicBean, BaseViewHolder> implements LoadMoreModule {
    private int textColor = Color.BLACK;

    public TalkTagAdapter(int layoutResId) {
        super(layoutResId);
    }

    public void setTextColor(String color) {
        // Color.parseColor accepts forms such as "#RRGGBB" and throws IllegalArgumentException on
        // a string it cannot parse. The new colour reaches only rows bound after this call.
        textColor = Color.parseColor(color);
    }

    @Override
    protected void convert(@NonNull BaseViewHolder holder, TopicBean item) {
        holder.setText(R.id.tv_topic_title, "#" + item.getTitle())
                .setTextColor(R.id.tv_topic_title, textColor)
                .setVisible(R.id.iv_topic_check, item.isDeleted());
    }

    @Override
    protected void convert(@NonNull BaseViewHolder holder, TopicBean item, @NonNull List<?> payloads) {
        // Runs instead of the full convert when the change carries a payload, so choosing a topic
        // does not rebind its text.
        holder.setVisible(R.id.iv_topic_check, item.isDeleted());
    }
}
