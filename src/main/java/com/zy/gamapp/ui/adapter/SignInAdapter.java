/*
 * Numbers the days from the holder's position, so position 2 shows 第3天. A status of 5 replaces
 * that label with 已签, a status of 4 marks the row selected, and a null status does neither.
 */
package com.zy.gamapp.ui.adapter;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.zy.gamapp.R;
import com.zy.gamapp.model.responseBean.SignInResponse;

/** The days of the sign-in round: "day N", the day's reward and whether it is signed. */
public class SignInAdapter extends BaseQuickAdapter<SignInResponse.DaySignTasksBean, BaseViewHolder> {

    public SignInAdapter() {
        super(R.layout.item_sign_in_day);
    }

    @Override
    protected void convert(@NonNull BaseViewHolder holder, SignInResponse.DaySignTasksBean item) {
        int day = holder.getBindingAdapterPosition() + 1;
        Integer status = item.getStatus();
        holder.setText(R.id.tv_sign_day, status != null && status == 5 ? "已签" : "第" + day + "天");
        holder.setText(R.id.tv_sign_name, item.getTaskName());
        holder.itemView.setSelected(status != null && status == 4);
    }
}
