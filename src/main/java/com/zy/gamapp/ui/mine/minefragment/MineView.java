/*
 * Callbacks through which MinePresenter hands profile data, tasks, medal wall, sign-in state and
 * upload results to the profile screen, on top of the base view's loading and message methods.
 */
package com.zy.gamapp.ui.mine.minefragment;

import com.zy.gamapp.base.BaseView;
import com.zy.gamapp.model.responseBean.MedalWallGallery;
import com.zy.gamapp.model.responseBean.MineResponse;
import com.zy.gamapp.model.responseBean.SignInResponse;
import com.zy.gamapp.model.responseBean.TaskResponse;
import com.zy.gamapp.model.responseBean.VipTaskResponse;

public interface MineView extends BaseView {
    void showMineInfo(MineResponse data);

    /**
     * 上传头像成功
     *
     * @param url 头像地址
     */
    void onAvatarUploaded(String url);

    void showTasks(TaskResponse data);
    /**
     * 显示VIP任务，加载失败时为 null
     */
    void showVipTasks(VipTaskResponse data);

    /**
     * 领取任务成功
     *
     */
    void onTaskRewardObtained();

    void showMedalWall(MedalWallGallery data);
    /**
     * 显示签到活动信息
     */
    void showSignInActivity(SignInResponse signInInfo);
    /**
     * 签到成功
     */
    void onSignInRewarded(SignInResponse signInInfo);

    /**
     * In MinePresenter only a failed sign-in activity load reports here; a failed sign-in shows a
     * toast instead.
     */
    void onSignInError(int code, String message);
}
