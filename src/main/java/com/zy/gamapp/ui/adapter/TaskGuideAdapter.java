/*
 * The constructor registers tv_task_state as a child click view, so taps on the state button reach
 * the adapter's child click listener rather than the row's. Status 5 reads 已领取, and status 4 reads
 * 领取 with the button selected. Any other status reads 去完成.
 */
package com.zy.gamapp.ui.adapter;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.zy.gamapp.R;
import com.zy.gamapp.model.responseBean.TaskResponse;

/** The beginner tasks: name and a state button ("去完成", "领取", "已领取") that takes the tap. */
public class TaskGuideAdapter extends BaseQuickAdapter<TaskResponse.OpadTasks, BaseViewHolder> {

    public TaskGuideAdapter() {
        super(R.layout.item_task_new);
        addChildClickViewIds(R.id.tv_task_state);
    }

    @Override
    protected void convert(@NonNull BaseViewHolder holder, TaskResponse.OpadTasks item) {
        holder.setText(R.id.tv_task_name, item.getTaskName());
        holder.setText(R.id.tv_task_state, item.getStatus() == 5 ? "已领取" : item.getStatus() == 4 ? "领取" : "去完成");
        holder.getView(R.id.tv_task_state).setSelected(item.getStatus() == 4);
    }
}
