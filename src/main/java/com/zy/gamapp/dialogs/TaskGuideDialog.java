/*
 * Centered dialog listing beginner tasks, where each row's button either claims a reward or jumps
 * to whatever the task points at. It first shows the TaskResponse given through setTaskResponse,
 * reloads the list from the server each time it resumes, and reloads again after each successful
 * claim. showTasks handles every empty result the same way: it shows a toast, tells
 * CompletionCallback and closes the dialog. Requests cast the context to LifecycleOwner, so the
 * dialog must be hosted where that cast holds.
 */
package com.zy.gamapp.dialogs;

import android.os.Bundle;
import android.util.ArrayMap;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;

import androidx.annotation.Nullable;
import androidx.lifecycle.LifecycleOwner;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.ScreenUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.tencent.qcloud.tim.uikit.eventbus.MessageEvent;
import com.tencent.qcloud.tim.uikit.utils.ToastUtil;
import com.zy.gamapp.R;
import com.zy.gamapp.base.BaseDialog;
import com.zy.gamapp.helper.DialogHelper;
import com.zy.gamapp.helper.FateMatchHelper;
import com.zy.gamapp.model.responseBean.TaskResponse;
import com.zy.gamapp.network.model.responseBean.BaseResponse;
import com.zy.gamapp.network.ResponseCallback;
import com.zy.gamapp.network.WebUrlUtils;
import com.zy.gamapp.network.ApiClient;
import com.zy.gamapp.ui.adapter.TaskGuideAdapter;
import com.zy.gamapp.ui.home.HomeActivity;
import com.zy.gamapp.utils.AppUtils;

import java.util.HashMap;
import java.util.List;

import app.chat.ChatRoomType;
import eventbus.EventBusHelper;

public class TaskGuideDialog extends BaseDialog {

    public ImageView closeImage;
    public RecyclerView taskRecycler;

    public TaskGuideAdapter adapter;
    public boolean initialized;
    public TaskResponse taskResponse;
    public CompletionCallback completionCallback;

    public interface CompletionCallback {
        void onAllTasksDone();
    }


    public void setCompletionCallback(CompletionCallback callback) {
        this.completionCallback = callback;
    }

    @Override
    public void bindPresenter() {

    }

    @Override
    public void initView(View view) {
        closeImage = view.findViewById(R.id.iv_close);
        taskRecycler = view.findViewById(R.id.task_rcv);
        closeImage.setOnClickListener(this::onCloseClick);
        adapter = new TaskGuideAdapter();
        RecyclerView.LayoutManager layoutManager = new LinearLayoutManager(getContext(), RecyclerView.VERTICAL, false);
        taskRecycler.setLayoutManager(layoutManager);
        taskRecycler.setAdapter(adapter);
        adapter.setOnItemChildClickListener(this::onTaskChildClick);
    }

    @Override
    public int getLayoutId() {
        return R.layout.dialog_task_guide;
    }

    @Override
    public int getThemeResId() {
        return R.style.Theme_Dialog;
    }

    @Override
    public void networkError(int code, String reason) {

    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // The window is centered, 80% of screen width and as tall as its content; on a 1080 px
        // wide screen that is 864 px.
        Window window = getDialog().getWindow();
        WindowManager.LayoutParams layoutLp = window.getAttributes();
        layoutLp.x = 0;
        layoutLp.y = 0;
        layoutLp.gravity = Gravity.CENTER;
        layoutLp.windowAnimations = R.style.MenuPopup;
        window.setAttributes(layoutLp);
        window.setLayout((int) (ScreenUtils.getScreenWidth() * 0.8), ViewGroup.LayoutParams.WRAP_CONTENT);
        // Shows the response set beforehand; if none was set, showTasks receives null and treats
        // it as all tasks done.
        showTasks(this.taskResponse);
    }

    private void onCloseClick(View v) {
        dismiss();
    }

    public void setTaskResponse(TaskResponse taskResponse) {
        this.taskResponse = taskResponse;
    }

    @Override
    public void onResume() {
        super.onResume();
        // The list is reloaded every time the dialog resumes, not only when it is first shown.
        fetchTasks();
    }

    /**
     * 从服务器加载任务列表
     */
    public final void fetchTasks() {
        ArrayMap<String, Object> params = new ArrayMap<>();
        // Every fetch asks for this one fixed sign sub-group.
        params.put("signSubGroupId", "man_beginner_day_sign_new");
        ApiClient.request((LifecycleOwner) getContext(), 114, "userTaskObtainRewardVo", params,
                TaskResponse.class, new ResponseCallback<TaskResponse>() {
                    @Override
                    public void onSuccess(TaskResponse body) {
                        showTasks(body.getResponseBean());
                    }

                    @Override
                    public void onFailure(int errorCode, String errorMsg) {
                        ToastUtil.toastShortMessage(errorMsg);
                    }
                });
    }

    public final void showTasks(TaskResponse body) {
        // A null body, a null list and an empty list are all treated as every task finished.
        if (body == null || body.getOpaTasks() == null || body.getOpaTasks().isEmpty()) {
            ToastUtil.toastShortMessage("新手任务已全部完成");
            if (completionCallback != null) {
                completionCallback.onAllTasksDone();
            }
            dismiss();
            return;
        }
        List<TaskResponse.OpadTasks> tasks = body.getOpaTasks();
        adapter.setList(tasks);
    }

    private void onTaskChildClick(BaseQuickAdapter adapter, View view, int position) {
        // Status 5 rows ignore taps, status 4 rows claim the reward, and any other status follows
        // the task's jump.
        TaskResponse.OpadTasks ymTasks = (TaskResponse.OpadTasks) adapter.getData().get(position);
        if (ymTasks.getStatus() == 5) return;
        // 领取
        if (ymTasks.getStatus() == 4) {
            claimReward(ymTasks.getTaskId());
        } else {
            handleTaskJump(ymTasks);
        }
    }

    public final void handleTaskJump(TaskResponse.OpadTasks ymTasks) {
        // Tasks whose id contains the sign prefix do nothing when tapped.
        if (ymTasks.getTaskId().contains("man_beginner_day_sign") || ymTasks.getTaskId().contains("man_beginner_day_sign_new")) {
            return;
        }
        //跳网页，需参数
        if (ymTasks.getJumpType() == 1) {
            if (ymTasks.getJumpUrl().startsWith("http"))
                WebUrlUtils.openWebPage(getContext(), ymTasks.getJumpUrl(), "", "任务列表", new HashMap<>());

        } else if (ymTasks.getJumpType() == 2) {
            // Jump type 2 starts the match flow for this single task id, and otherwise starts an
            // activity only when the URL names an activity class.
            if (ymTasks.getTaskId().equals("man_beginner_match_video")) {
                FateMatchHelper.getInstance().checkAndStartFateMatch(getContext());
                return;
            }
            if (AppUtils.isActivityClassName(ymTasks.getJumpUrl())) {
                AppUtils.startActivityFromUrl(getContext(), ymTasks.getJumpUrl());
            }
        } else if (ymTasks.getJumpType() == 3) {
            // Jump type 3 maps two fixed URL keys to the recharge and VIP dialogs; any other key
            // does nothing.
            if (ymTasks.getJumpUrl().equals("recharge_dialog")) {
                //充值弹窗
                DialogHelper.getInstance().showRechargeDialog(getContext(), "OTHER", ChatRoomType.INSTANCE.consumeRequiredDiamond());
            } else if (ymTasks.getJumpUrl().equals("buy_vip_dialog")) {
                //VIP弹窗
                DialogHelper.getInstance().showBuyVipDialog(getContext(), "");
            }
        } else if (ymTasks.getJumpType() == 4) {
            // Jump type 4 reads the URL as a number; a result of 0 posts no event but still closes
            // every activity except HomeActivity.
            int targetTabPosition = AppUtils.parseIntOrZero(ymTasks.getJumpUrl());
            if (targetTabPosition != 0)
                EventBusHelper.getInstance().post(new MessageEvent(targetTabPosition));

            ActivityUtils.finishOtherActivities(HomeActivity.class);
        }
        else {
            // Any other jump type posts event 23, closes every activity except HomeActivity, and
            // is the only branch that also dismisses this dialog.
            EventBusHelper.getInstance().post(new MessageEvent(23));
            ActivityUtils.finishOtherActivities(HomeActivity.class);
            dismiss();
        }
    }

    public final void claimReward(String taskId) {
        ArrayMap<String, Object> params = new ArrayMap<>();
        params.put("taskId", taskId);
        ApiClient.request((LifecycleOwner) getContext(), 186, "userTaskObtainRewardVo", params,
                BaseResponse.class,
                new ResponseCallback<BaseResponse>() {
                    @Override
                    public void onSuccess(BaseResponse body) {
                        ToastUtil.toastShortMessage("奖励领取成功");

                        // 强制刷新任务列表并重新判断是否需要关闭
                        fetchTasks();
                    }

                    // A failed claim only shows the error; the list is not reloaded, so the row
                    // keeps its current status.
                    @Override
                    public void onFailure(int errorCode, String errorMsg) {
                        ToastUtil.toastShortMessage(errorMsg);
                    }
                });
    }
}
