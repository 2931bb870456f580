package com.zy.gamapp.ui.adapter;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.zy.gamapp.R;
import com.zy.gamapp.model.responseBean.SignInResponse;

/**
 * The sign-in round on the mine page: the first signedDays days read "已签", and while a sign-in is
 * open (canSign) the next day is marked.
 */
public class MineSignInAdapter extends SignInAdapter {
    private int signedDays;
    private boolean canSign;

    public void setSignedDays(int signedDays) {
        this.signedDays = signedDays;
    }

    public void setCanSign(boolean canSign) {
        this.canSign = canSign;
    }

    @Override
    protected void convert(@NonNull BaseViewHolder holder, SignInResponse.DaySignTasksBean item) {
        super.convert(holder, item);
        int position = holder.getBindingAdapterPosition();
        if (position < signedDays) {
            holder.setText(R.id.tv_sign_day, "已签");
        }
        holder.itemView.setSelected(canSign && position == signedDays);
    }
}
