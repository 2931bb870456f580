/*
 * Binds each answered interview item into a row built from the layout given to the constructor.
 * The row shows the question and answer texts, and the detail flag decides whether the row itself
 * takes clicks.
 */
package com.zy.gamapp.ui.home.editprofile;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.zy.gamapp.R;
import com.zy.gamapp.model.responseBean.InterviewBean;

/** The interview's answered questions; in detail mode (someone's profile) the answers are read only. */
public class InterviewAnswerAdapter extends BaseQuickAdapter<InterviewBean.Interview, BaseViewHolder> {
    private boolean detailMode;

    public InterviewAnswerAdapter(int layoutResId) {
        super(layoutResId);
    }

    public void setDetailMode(boolean detailMode) {
        this.detailMode = detailMode;
    }

    @Override
    protected void convert(@NonNull BaseViewHolder holder, InterviewBean.Interview item) {
        holder.setText(R.id.tv_question, item.getQuestion());
        holder.setText(R.id.tv_answer, item.getAnswer());
        // Detail mode turns row clicks off. Rows already bound keep their old setting until they
        // are bound again, so setDetailMode belongs before the data is set.
        holder.itemView.setClickable(!detailMode);
    }
}
