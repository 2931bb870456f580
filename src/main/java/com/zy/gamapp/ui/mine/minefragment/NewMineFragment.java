/*
 * Runs the profile ("mine") tab: it fills the header, counters, entry items, sign-in area and
 * banner from the results of MinePresenter, view-model and ApiClient requests. onViewCreated binds
 * the clicks, sets up the views and issues the first loads. Each onFragmentResume asks for VIP
 * tasks, and showVipTasks then asks for sign-in data. So the tabList that drives the sign-in tabs
 * is rebuilt in that order, VIP tab first. EventBus is registered in onViewCreated and
 * unregistered in onDestroy, and its events start reloads. Timestamps and flags kept per user in
 * SPUtils limit how often the reminder popups appear.
 */
package com.zy.gamapp.ui.mine.minefragment;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.graphics.Typeface;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.ArrayMap;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.Observer;
import androidx.lifecycle.OnLifecycleEvent;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.GridLayoutManager;

import com.blankj.utilcode.util.ClipboardUtils;
import com.blankj.utilcode.util.GsonUtils;
import com.blankj.utilcode.util.SPUtils;
import com.blankj.utilcode.util.UriUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.lxj.xpopup.XPopup;
import com.tencent.liteav.login.UserInfo;
import com.tencent.qcloud.tim.uikit.eventbus.MessageEvent;
import com.tencent.qcloud.tim.uikit.utils.ToastUtil;
import com.tencent.qcloud.tim.uikit.utils.DateTimeUtil;
import com.zy.gamapp.MineFragmentDataBinding;
import com.zy.gamapp.R;
import com.zy.gamapp.base.BaseFragment;
import com.zy.gamapp.base.LiveRequestCallback;
import com.zy.gamapp.business.BusinessViewModel;
import com.zy.gamapp.business.DailyTaskEntity;
import com.zy.gamapp.dialogs.BaseProfileDialog;
import com.zy.gamlib.base.view.DeleteDialog;
import com.zy.gamapp.dialogs.FateMatchVideoEndDialog;
import com.zy.gamapp.dialogs.SignInDialog;
import com.zy.gamapp.dialogs.SignInDialogCallbacks;
import com.zy.gamapp.dialogs.SignInSuccessDialog;
import com.zy.gamapp.family.FamilyPlazaActivity;
import com.zy.gamapp.helper.BeginnerGuideHelper;
import com.zy.gamapp.helper.DialogHelper;
import com.zy.gamapp.model.responseBean.AnnouncementResponse;
import com.zy.gamapp.model.responseBean.BannerBean;
import com.zy.gamapp.model.responseBean.BannerResponse;
import com.zy.gamapp.model.responseBean.DressUp;
import com.zy.gamapp.model.responseBean.MedalWallGallery;
import com.zy.gamapp.model.responseBean.MineResponse;
import com.zy.gamapp.model.responseBean.SignInResponse;
import com.zy.gamapp.model.responseBean.TaskResponse;
import com.zy.gamapp.model.responseBean.VipTaskResponse;
import com.zy.gamapp.network.ApiClient;
import com.zy.gamapp.network.ResponseCallback;
import com.zy.gamapp.network.WebUrlUtils;
import com.zy.gamapp.network.model.GamResponse;
import com.zy.gamapp.redpackage.ResourceManager;
import com.zy.gamapp.ui.adapter.MineSignInAdapter;
import com.zy.gamapp.ui.chat.greet.GreetEditActivity;
import com.zy.gamapp.ui.daily.DailyTaskActivity;
import com.zy.gamapp.ui.dynamic.NewMyDynamicActivity;
import com.zy.gamapp.ui.home.announcement.AnnouncementDialog;
import com.zy.gamapp.ui.home.editprofile.NewEditProfileActivity;
import com.zy.gamapp.ui.home.guard.GuardListActivity;
import com.zy.gamapp.ui.mine.CloseFriendActivity;
import com.zy.gamapp.ui.mine.certification.CertificationActivity;
import com.zy.gamapp.ui.mine.drill.DrillActivity;
import com.zy.gamapp.ui.mine.editInfo.EditInfoViewModel;
import com.zy.gamapp.ui.mine.giftwall.GiftWallActivity;
import com.zy.gamapp.ui.mine.income.IncomeManActivity;
import com.zy.gamapp.ui.mine.income.IncomeWomenActivity;
import com.zy.gamapp.ui.mine.invite.BindInviteCodeApplyActivity;
import com.zy.gamapp.ui.mine.invite.InviteCodeActivity;
import com.zy.gamapp.ui.mine.medalwall.MedalWallActivity;
import com.zy.gamapp.ui.mine.medalwall.MedalWallDetailViewModel;
import com.zy.gamapp.ui.mine.myLike.MyLikeActivity;
import com.zy.gamapp.ui.mine.recharge.RechargeActivity;
import com.zy.gamapp.ui.mine.setting.SettingActivity;
import com.zy.gamapp.ui.mine.vip.BuyVipActivity;
import com.zy.gamapp.ui.mine.web.WebActivity;
import com.zy.gamapp.ui.mine.wholikeme.WhoLikeMeActivity;
import com.zy.gamapp.ui.mine.wholookme.VisitorsActivity;
import com.zy.gamapp.ui.noble.NobleActivity;
import com.zy.gamapp.utils.AppUtils;
import com.zy.gamapp.utils.DateTimeUtils;
import com.zy.gamapp.utils.GlideKtxUtils;
import com.zy.gamapp.utils.ImageCompressUtils;
import com.zy.gamapp.utils.PointReporter;
import com.zy.gamlib.base.popmanager.PopManager;

import app.pay.PayInfo;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import me.jessyan.autosize.utils.AutoSizeUtils;

import eventbus.EventBusHelper;
import org.greenrobot.eventbus.Subscribe;

import config.AppState;

import tablayout.TabEntity2;
import tablayout.TabSelectListener;

import org.greenrobot.eventbus.ThreadMode;

/**
 * 我的Fragment
 */
public class NewMineFragment extends BaseFragment<MineFragmentDataBinding, MinePresenter> implements MineView {
    public static final String TAG = NewMineFragment.class.getSimpleName();

    //签到相关
    public int signDays;
    /**
     * True once today's VIP reward is taken. It comes from the VIP task response and is also set
     * right after a reward is obtained, so a second tap on vip_sign_btn shows a toast instead of
     * sending another request.
     */
    public boolean vipRewarded;
    /**
     * Task id from the last VIP task response, sent to obtainTaskReward when the VIP sign button
     * is tapped.
     */
    public String taskId;
    /**
     * Reward image from the VIP task response, reused as the icon of the reward dialog in
     * onTaskRewardObtained.
     */
    public String rewardImgUrl;
    /**
     * Working flag for showMineInfo only. It is cleared before and after the decoration scan, so
     * it never carries over between calls.
     */
    public boolean hasDecorAvatar;
    /**
     * Created lazily by loadDailyTask, and a non-null value means the daily task query has already
     * been sent.
     */
    public BusinessViewModel businessViewModel;//任务数据


    public String taskIcon;
    public String taskName;
    public String userNote;
    /**
     * Stays null until the daily task query succeeds, and is passed to DailyTaskActivity as it is,
     * null included.
     */
    public DailyTaskEntity dailyTask;
    /**
     * Holds the upload-avatar dialog only while it is alive. It is cleared by the dialog's
     * ON_DESTROY observer, after an avatar is picked, and in onDestroy.
     */
    public UploadHeadDialogFragment uploadHeadDialog;
    /**
     * Set in onViewCreated after initView. onAvatarUploaded skips the profile update while it is
     * still null.
     */
    public EditInfoViewModel editInfoViewModel;


    /**
     * Every day cell leads to the same daily task page, whatever its position, just like the sign
     * button.
     */
    private void onSignItemClick(BaseQuickAdapter adapter, View view, int i) {
        DailyTaskActivity.start(requireActivity(), dailyTask);
        PointReporter.Companion.reportClick("me_checkin_click");

    }


    /**
     * Queries daily tasks only on the first call, because later calls find businessViewModel
     * already set and do nothing. The view model is scoped to this fragment through
     * ViewModelProvider(this). A failed query leaves dailyTask null and is not retried here.
     */
    public final void loadDailyTask() {
        if (businessViewModel == null) {
            businessViewModel = new ViewModelProvider(this).get(BusinessViewModel.class);
            businessViewModel.queryDailyTasks(new LiveRequestCallback<DailyTaskEntity>(this) {
                @Override
                public void onSuccessful(@NonNull GamResponse<DailyTaskEntity> response) {
                    super.onSuccessful(response);
                    dailyTask = response.getData();
                }

            });
        }

    }

    //家族广场
    public final void openFamilyPlaza() {
        PointReporter.Companion.reportClick("my_family_square_click");
        Intent intent = new Intent(requireActivity(), FamilyPlazaActivity.class);
        startActivity(intent);
    }


    /**
     * Seq of the last day task with status 4 seen by showSignInActivity. The sign-in dialog's
     * claim action sends it to presenter.signIn.
     */
    public String signSeq;
    /**
     * Rebuilt on every showSignInActivity, so the grid never keeps the click listener or counts
     * from an earlier load.
     */
    public MineSignInAdapter signAdapter;
    /**
     * Tab objects are built once in initView and are then added and removed by reference. initView
     * must therefore run before the VIP or sign-in callbacks.
     */
    public TabEntity2 signTab;
    public TabEntity2 vipSignTab;
    /**
     * Tab order follows the order in which the callbacks arrive, because each callback removes its
     * tab and adds it back at the end. After the usual chain (showVipTasks, then
     * showSignInActivity) the list is [VIP, sign-in], and each tab appears at most once.
     */
    public ArrayList<TabEntity2> tabList = new ArrayList<>();
    /**
     * True when at least one day task has status 4. It decides whether the sign button reads "去签到"
     * or shows the signed-day count.
     */
    public boolean hasPendingSign;//判断是否有任务可以直接签到


    @Override
    public void onSignInRewarded(SignInResponse signInResponse) {
        SignInSuccessDialog dialog = new SignInSuccessDialog(getContext());
        // The extra member line is added only for male users, and only while vipSignShown is
        // false.
        if (!vipSignShown) { //如果没有展示过VIP签到
            if (UserInfo.getInstance().isMan()) {
                dialog.setExtraText("会员每天可获得免费视频机会");
            }
        }
        dialog.setIconSource(taskIcon).setNote(userNote).setTaskName(taskName).setRewards(signInResponse.getRewardList()).setActionListener(new SignInSuccessDialog.SuccessActionListener() {
            @Override
            public void onTaskAction() {
                // The task page opens only when AppUtils.checkAccess passes. Otherwise the tap
                // does nothing.
                if (!AppUtils.checkAccess(getContext())) return;
                DailyTaskActivity.start(getContext(), dailyTask);
            }

            @Override
            public void onVipAction() {
                //跳转购买会员页面
                NewMineFragment.this.startActivity(BuyVipActivity.newIntent(getContext()));
            }
        });

        new XPopup.Builder(getContext()
        ).navigationBarColor(Color.BLACK).asCustom(dialog).show();


        // The count is capped at 7. For example, 6 becomes 7, and 7 stays 7.
        if (signDays >= 7) {
            signDays = 7;
        } else {
            signDays++;
        }
        dataBinding.signBtn.setSelected(true);
        dataBinding.signBtn.setText(String.format("已签%s天", signDays));

        // Reloads the sign-in data so the server's statuses overwrite the local count and button
        // state.
        presenter.loadSignInActivity(this);
    }

    @Override
    public void showTasks(TaskResponse taskResponse) {

    }

    @Override
    public void onSignInError(int code, String msg) {

    }

    /**
     * Clears the loading flag that showVipTasks sets, since a failed request would never reach
     * showSignInActivity to clear it.
     */
    @Override
    public void onError(String error) {
        super.onError(error);
        signLoading = false;
    }


    /**
     * Shows the bind-phone prompt at most once a week per user. The last shown time is kept under
     * a per-user SPUtils key and compared with the current time.
     */
    public void showBindPhoneDialog() {
        long sevenDaysAgoMillis = SPUtils.getInstance(UserInfo.getInstance().getUserId()).getLong("sp_seven_day_ago");
        if (!DateTimeUtils.isMoreThanWeekApart(sevenDaysAgoMillis, System.currentTimeMillis()))
            return;

        DeleteDialog deleteDialog = new DeleteDialog(getContext());
        deleteDialog.setSureTxt("前往绑定");
        deleteDialog.setCancelTxt("取消");
        deleteDialog.setTitle("温馨提示");
        deleteDialog.setContent("绑定手机号能更好地保护您的账号，防止您的账号丢失。是否绑定？");
        // The confirm callback opens the certification page through the context.
        deleteDialog.setCallBack(() -> {

            startCertificationWithContext();

        });
        new XPopup.Builder(getContext()
        ).navigationBarColor(Color.BLACK).asCustom(deleteDialog).show();
        // The timestamp is saved as soon as the dialog shows, so cancelling also starts the
        // one-week wait.
        SPUtils.getInstance(UserInfo.getInstance().getUserId()).put("sp_seven_day_ago", System.currentTimeMillis());
    }


    /**
     * Does nothing unless the gallery asks for a popup. Otherwise the view model's dialog lists
     * the new badges.
     */
    @Override
    public void showMedalWall(MedalWallGallery gallery) {
        boolean hasPopup = gallery.getHasPopup();
        if (!hasPopup) return;

        MedalWallDetailViewModel viewModel = new MedalWallDetailViewModel();
        viewModel.showNewRecordDialog(requireContext(), gallery.getBadges());
    }

    /**
     * Creates and attaches the presenter only when none exists, so calling it again keeps the
     * current presenter and its attachment.
     */
    @Override
    public void bindPresenter() {
        if (isPresenterEmpty()) {
            presenter = new MinePresenter();
            presenter.onAttach(this);
        }
    }


    /**
     * Set true after showVipTasks asks for sign-in data, and set false when showSignInActivity or
     * onError runs.
     */
    public boolean signLoading;

    /**
     * Called from onViewCreated after the clicks are bound. It sets the visibility of items that
     * depend on gender and verification, builds the two sign-in tab entities, and may show the
     * upload or certification reminder.
     */
    public final void initView() {

        // The goddess item is hidden for men, or when the per-user invalid-mode flag is set.
        // Otherwise it is shown.
        if (UserInfo.getInstance().isMan() || SPUtils.getInstance(UserInfo.getInstance().getUserId()).getBoolean("sp_is_invalid_mode")) {
            dataBinding.itemGoddess.setVisibility(View.GONE);
        } else {
            dataBinding.itemGoddess.setVisibility(View.VISIBLE);
        }
        checkUploadHead();


        // The tab entities have titles only, and both icons return 0. selectSignTab styles them
        // and the tab layout displays them.
        signTab = new TabEntity2() {

            @Override
            public String getTabTitle() {
                return "钻石签到";
            }

            @Override
            public int getTabSelectedIcon() {
                return 0;
            }

            @Override
            public int getTabUnselectedIcon() {
                return 0;
            }
        };
        vipSignTab = new TabEntity2() {

            @Override
            public String getTabTitle() {
                return "会员签到";
            }

            @Override
            public int getTabSelectedIcon() {
                return 0;
            }

            @Override
            public int getTabUnselectedIcon() {
                return 0;
            }
        };

        // The real-person verification item is visible until AppUtils reports the user as fully
        // verified.
        if (!AppUtils.isFullyVerified()) {
            dataBinding.itemAuthenticate.setVisibility(View.VISIBLE);
        } else {
            dataBinding.itemAuthenticate.setVisibility(View.GONE);
        }


        ResourceManager.getInstance().preload();
    }


    /**
     * Read only by onSignInRewarded to decide whether the member hint is added.
     */
    public boolean vipSignShown;

    /**
     * Uses the app-wide SPUtils store, not the per-user one, so the fees guide shows at most once
     * per install. It is shown only to non-male users, and the flag is saved right after the guide
     * is shown.
     */
    public final void showFeesBeginnerGuide() {
        boolean isShowBeginnerGuide = SPUtils.getInstance().getBoolean("sp_is_show_fees_beginner_guide");
        if (!isShowBeginnerGuide && !UserInfo.getInstance().isMan()) {
            BeginnerGuideHelper.getInstance().showGuide(getActivity(), R.mipmap.zentetec_ic_beginner_guide5, "fees");
            SPUtils.getInstance().put("sp_is_show_fees_beginner_guide", true);
        }
    }

    /**
     * The first decoration of type 2 gets an animated decorated avatar. If there is none, a plain
     * avatar with a 2 dp white stroke is shown. The rest of the method maps response flags to text
     * and View visibility.
     */
    @Override
    public void showMineInfo(MineResponse mineResponse) {
        hasDecorAvatar = false;

        if (mineResponse.getUserBaseInfo().getDecorateList() != null && mineResponse.getUserBaseInfo().getDecorateList().size() > 0) {
            for (DressUp dressUp : mineResponse.getUserBaseInfo().getDecorateList()) {
                if (dressUp.getType() == 2) {
                    hasDecorAvatar = true;
                    // Stops any running avatar animation before loading the new one, so the two do
                    // not overlap.
                    dataBinding.headImg.stop();
                    dataBinding.headImg.loadAvatar(mineResponse.getUserBaseInfo().getHeadImgUrl());
                    dataBinding.headImg.playNoTag(presenter.getDecorateUrl(dressUp));

                    break;
                }
            }
        }
        // The cached avatar in UserInfo is updated only when the server sent a non-empty URL.
        if (!TextUtils.isEmpty(mineResponse.getUserBaseInfo().getHeadImgUrl())) {
            UserInfo.getInstance().setAvatar(mineResponse.getUserBaseInfo().getHeadImgUrl());
        }

        dataBinding.medalWallTv.setText(mineResponse.getBadgeCount() + "勋章");
        AppUtils.setInviteUrl(mineResponse.getInviteUrl());
        if (!hasDecorAvatar) {
            dataBinding.headImg.stop();
            dataBinding.headImg.loadAvatar(mineResponse.getUserBaseInfo().getHeadImgUrl());
            dataBinding.headImg.setStroke(ColorStateList.valueOf(Color.WHITE), AutoSizeUtils.dp2px(getContext(), 2));
        }
        hasDecorAvatar = false;
        // The real-person verification popup shows every time the response asks for it, with no
        // local throttling.
        if (mineResponse.isRealHumanAuthPopup()) {
            showRealHumanAuthDialog();
        }
        dataBinding.charmTv.setText("魅力Lv." + mineResponse.getUserInfo().getCharmLevel());
        dataBinding.richTv.setText("豪气Lv." + mineResponse.getUserInfo().getRichLevel());
        if (!mineResponse.isFinishedFirstRecharge()) {//没有完成首冲
            dataBinding.firstCharge.setVisibility(View.VISIBLE);
        } else {
            dataBinding.firstCharge.setVisibility(View.GONE);
        }
        if (mineResponse.getShowInvite() == 0) {
            dataBinding.inviteTv.setVisibility(View.GONE);
        } else {
            dataBinding.inviteTv.setVisibility(View.VISIBLE);
        }
        if (mineResponse.isShowBindInviteCode()) {
            dataBinding.itemBindInviteCode.setVisibility(View.VISIBLE);

        } else {
            dataBinding.itemBindInviteCode.setVisibility(View.GONE);
        }


        // isBind controls only the "apply to bind invite code" item, separately from
        // itemBindInviteCode.
        if (mineResponse.isBind()) {//申请绑定邀请码
            dataBinding.itemBindInviteApply.setVisibility(View.VISIBLE);

        } else {
            dataBinding.itemBindInviteApply.setVisibility(View.GONE);
        }

        dataBinding.nicknameTv.setText(mineResponse.getUserBaseInfo().getNickName());
        UserInfo.getInstance().setName(mineResponse.getUserBaseInfo().getNickName());
        UserInfo.getInstance().setAge(mineResponse.getUserBaseInfo().getBirthday());

        dataBinding.userId.setText(String.format("ID:%d", mineResponse.getUserBaseInfo().getUserId()));
        dataBinding.myLikedNumber.setText(String.valueOf(mineResponse.getILikeCount()));
        dataBinding.whoLikeMeNumber.setText(String.valueOf(mineResponse.getLikeMeCount()));
        dataBinding.whoLookedMeNumber.setText(String.valueOf(mineResponse.getViewMeCount()));

        // A nickname status of 1 shows the nickname state icon. Any other value hides it.
        if (mineResponse.getUserBaseInfo().getNickNameStatus() == 1) {
            dataBinding.ivNickState.setVisibility(View.VISIBLE);
        } else {
            dataBinding.ivNickState.setVisibility(View.GONE);
        }

        if (mineResponse.isHaveTaskRewardToObtain()) {//有任务奖励可以领取显示小红点
            dataBinding.newTaskTip.setVisibility(View.VISIBLE);
        } else {
            dataBinding.newTaskTip.setVisibility(View.GONE);
        }
        if (!mineResponse.isFinishedFirstRecharge()) {//没有完成首冲
            dataBinding.firstCharge.setVisibility(View.VISIBLE);
        } else {
            dataBinding.firstCharge.setVisibility(View.GONE);
        }
        if (mineResponse.getShowInvite() == 0) {
            dataBinding.inviteTv.setVisibility(View.GONE);
        } else {
            dataBinding.inviteTv.setVisibility(View.VISIBLE);
        }
        if (mineResponse.isShowBindInviteCode()) {
            dataBinding.itemBindInviteCode.setVisibility(View.VISIBLE);
        } else {
            dataBinding.itemBindInviteCode.setVisibility(View.GONE);
        }
        if (mineResponse.getUserBaseInfo().isVipChecked()) {//vip
            dataBinding.buyVipBtn.setText("查看特权");
            dataBinding.ivVip.setVisibility(View.VISIBLE);
        } else {
            dataBinding.buyVipBtn.setText("立即开通");
            dataBinding.ivVip.setVisibility(View.GONE);
        }
        if (mineResponse.isExistBeginnerTask()) {//新手任务可以领取
            dataBinding.editPersonalInformation.setText("领奖励");
        } else {
            dataBinding.editPersonalInformation.setText("编辑资料");
        }
        // Even when the server asks for it, showBindPhoneDialog still applies its own weekly
        // limit.
        if (mineResponse.getPoupBindPhone()) {//绑定手机号
            showBindPhoneDialog();
        }
        if (mineResponse.getNobleShow() == 1) {
            dataBinding.llPrivilegeEntrance.setVisibility(View.VISIBLE);
        } else {
            dataBinding.llPrivilegeEntrance.setVisibility(View.GONE);
        }
        // Crystal entry: tip state 1 shows the "即将失效" label, state 2 shows "领礼包", and any other
        // state hides the label.
        if (mineResponse.getCrystalShow() == 1) {
            dataBinding.llDrillEntrance.setVisibility(View.VISIBLE);
            if (mineResponse.getCrystalTipState() == 1) {
                dataBinding.ivDrillLabel.setText("即将失效");
                dataBinding.ivDrillLabel.setVisibility(View.VISIBLE);
            } else if (mineResponse.getCrystalTipState() == 2) {
                dataBinding.ivDrillLabel.setText("领礼包");
                dataBinding.ivDrillLabel.setVisibility(View.VISIBLE);
            } else {
                dataBinding.ivDrillLabel.setVisibility(View.GONE);
            }
        } else {
            dataBinding.llDrillEntrance.setVisibility(View.GONE);
        }
    }

    @Override
    public void onTaskRewardObtained() {
        vipRewarded = true;
        SignInSuccessDialog dialog = new SignInSuccessDialog(getContext());
        dialog
                .setIconSource(rewardImgUrl)
                .setNoteVisibility(8)
                .setButtonText("确定")
                .setCongratsText("恭喜获得以下奖励");
        new XPopup.Builder(getContext()
        ).navigationBarColor(Color.BLACK).asCustom(dialog).show();

        presenter.loadVipTasks(this);
    }

    /**
     * 切换tab，控制文字大小与状态
     *
     * @param index 选中的索引
     */
    public final void selectSignTab(int index) {
        // Walks tabList by index and assumes the tab layout holds one title view per entry, which
        // setTabData in showSignInActivity sets up.
        for (int i = 0; i < tabList.size(); i++) {
            TextView tabView = dataBinding.tabLayout.getTitleView(i);
            if (index == i) {
                // setTextSize uses sp units here. The selected tab gets 15 sp in bold, and the
                // others get 13 sp in normal weight.
                tabView.setTextSize(15);
                tabView.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
            } else {
                tabView.setTextSize(13);
                tabView.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
            }
        }
    }


    /**
     * The confirm button opens the certification page. The dialog is shown through XPopup with a
     * black navigation bar, like the other popups here.
     */
    public void showRealHumanAuthDialog() {
        BaseProfileDialog dialog = new BaseProfileDialog(getContext());
        dialog.setIcon(R.mipmap.zentetec_ic_mine_certification);
        dialog.setContent("真人认证\n回复率更高");
        dialog.setLineSpacing(0, 1.5f);
        dialog.setButtonText("去认证");
        dialog.setContentMargins(0, 21, 0, 18);
        dialog.setOnConfirmListener(() -> {
            openCertificationPage();
        });

        new XPopup.Builder(getContext()
        ).navigationBarColor(Color.BLACK).asCustom(dialog).show();
    }

    private void openCertificationPage() {
        Intent intent = CertificationActivity.newIntent(getContext());
        startActivity(intent);
    }


    @Override
    public void showSignInActivity(SignInResponse signInResponse) {
        if (signInResponse != null && signInResponse.getDaySignTasks() != null && !signInResponse.getDaySignTasks().isEmpty()) {
            List<SignInResponse.DaySignTasksBean> taskBeanList = signInResponse.getDaySignTasks();
            signDays = 0;
            hasPendingSign = false;
            for (SignInResponse.DaySignTasksBean taskBean : taskBeanList) {
                if (taskBean.getStatus() == 4) {
                    hasPendingSign = true;
                    signSeq = taskBean.getSeq();
                    taskIcon = taskBean.getTaskIcon();
                    taskName = taskBean.getTaskName();
                    userNote = taskBean.getUserNote();
                }
                if (taskBean.getStatus() == 5) {
                    signDays += 1;
                }
            }
            if (!hasPendingSign) {
                dataBinding.signBtn.setSelected(true);
                dataBinding.signBtn.setText(String.format("已签%s天", signDays));

            } else {
                dataBinding.signBtn.setSelected(false);
                dataBinding.signBtn.setText("去签到");
            }

            // Remove, then add: this keeps a single sign-in tab and moves it to the end of the
            // list.
            tabList.remove(signTab);
            tabList.add(signTab);

            signAdapter = new MineSignInAdapter();
            signAdapter.setSignedDays(signDays);
            signAdapter.setCanSign(hasPendingSign);
            // Seven columns, so a week of day tasks fills one row.
            GridLayoutManager layoutManager = new GridLayoutManager(getContext(), 7);
            dataBinding.signRcv.setLayoutManager(layoutManager);
            dataBinding.signRcv.setAdapter(signAdapter);
            signAdapter.setList(signInResponse.getDaySignTasks());
            signAdapter.setOnItemClickListener((baseQuickAdapter, view, i) -> onSignItemClick(baseQuickAdapter, view, i));
        }
        signLoading = false;
        // With no tabs from either response, the whole sign-in area is hidden and no tab listener
        // is set.
        if (this.tabList.isEmpty()) {
            dataBinding.signLayout.setVisibility(View.GONE);
            return;
        }
        dataBinding.signLayout.setVisibility(View.VISIBLE);
        dataBinding.tabLayout.setFirstDraw(true);
        dataBinding.tabLayout.setTabData(tabList);
        dataBinding.tabLayout.setOnTabSelectListener(new TabSelectListener() {
            @Override
            public void onTabSelect(int position) {
                selectSignTab(position);
                // The listener chooses by position: position 0 shows the new-user panel and hides
                // the grid, and any other position shows the grid and the sign button.
                if (position == 0) {
                    dataBinding.signBtn.setVisibility(View.INVISIBLE);
                    dataBinding.signRcv.setVisibility(View.GONE);
                    dataBinding.clNewUserSign.setVisibility(View.VISIBLE);
                } else {
                    dataBinding.signBtn.setVisibility(View.VISIBLE);
                    dataBinding.signRcv.setVisibility(View.VISIBLE);
                    dataBinding.clNewUserSign.setVisibility(View.GONE);
                }
            }

            @Override
            public void onTabReselect(int position) {

            }
        });
        // Styles the first tab as selected, to match the initial panel state set just below.
        selectSignTab(0);

        // The first state chooses by the title of the first tab, not by position. With the VIP tab
        // first, the new-user panel shows. Otherwise the sign grid shows.
        if (tabList.get(0).getTabTitle().equals("会员签到")) {
            dataBinding.signBtn.setVisibility(View.INVISIBLE);
            dataBinding.signRcv.setVisibility(View.GONE);
            dataBinding.clNewUserSign.setVisibility(View.VISIBLE);
        } else {
            dataBinding.signBtn.setVisibility(View.VISIBLE);
            dataBinding.signRcv.setVisibility(View.VISIBLE);
            dataBinding.clNewUserSign.setVisibility(View.GONE);
        }
    }

    /**
     * Turns the picked Uri into a file, compresses it, and shows a loading state before starting
     * the upload. onAvatarUploaded hides the loading. The upload dialog is dismissed and cleared
     * right after the upload is requested.
     */
    public void onAvatarPicked(Uri imageUri) {
        File file = UriUtils.uri2File(imageUri);
        File compressedFile = ImageCompressUtils.compressImageFile(requireActivity(), file);
        showLoading("头像上传中");
        // 上传图片到服务器并更新用户头像
        presenter.uploadAvatar(compressedFile);


        if (uploadHeadDialog != null) {
            uploadHeadDialog.dismiss();

            uploadHeadDialog = null;
        }
    }


    /**
     * Counts banner request failures in a row. It goes back to 0 only after a successful response
     * that carries a banner list.
     */
    public int retryCount = 0;

    /**
     * On failure the request is repeated while retryCount is below 3. With the counter at 0 that
     * means up to three retries, four attempts in all. A success without a list does not reset the
     * counter.
     */
    public void loadBanners() {
        ArrayMap<String, Object> param = new ArrayMap<>();
        param.put("type", 102);
        ApiClient.request(this, 93, "appBanner", param, BannerResponse.class, new ResponseCallback<BannerResponse>() {
            @Override
            public void onSuccess(BannerResponse data) {
                if (data.getResponseBean() != null && data.getResponseBean().getAppBannerList() != null) {
                    setBanners(data.getResponseBean().getAppBannerList());
                    retryCount = 0;
                }
            }

            @Override
            public void onFailure(int code, String desc) {
                if (retryCount < 3) {
                    retryCount++;
                    loadBanners();
                }
            }
        });

    }

    @Override
    public void showVipTasks(VipTaskResponse vipTaskResponse) {
        if (vipTaskResponse != null) {
            tabList.remove(vipSignTab);
            tabList.add(vipSignTab);
            vipRewarded = vipTaskResponse.isReward();
            taskId = vipTaskResponse.getTaskId();
            rewardImgUrl = vipTaskResponse.getRewardImgUrl();
            GlideKtxUtils.loadImage(this, vipTaskResponse.getRewardImgUrl(), dataBinding.vipSignIcon);
            dataBinding.vipRewardNumTv.setText(vipTaskResponse.getCanRewardDesc());
            dataBinding.vipRewardDesTv.setText(vipTaskResponse.getRewardDesc());
            // The button's selected state follows whether the reward is already taken.
            dataBinding.vipSignBtn.setSelected(vipTaskResponse.isReward());
            if (TextUtils.isEmpty(vipTaskResponse.getRewardTips())) {
                dataBinding.vipSignTipIv.setVisibility(View.GONE);

            } else {
                // The tip icon is shown only when the response has non-empty reward tips.
                dataBinding.vipSignTipIv.setVisibility(View.VISIBLE);
            }
        }
        presenter.loadSignInActivity(this);
        signLoading = true;
    }

    /**
     * Hides the banner when the list is null or empty. The list is still passed to setData in
     * either case.
     */
    public void setBanners(List<BannerBean> appBannerList) {
        if (appBannerList == null || appBannerList.isEmpty()) {
            dataBinding.banner.setVisibility(View.GONE);
        }
        dataBinding.banner.setData(appBannerList);
    }

    /**
     * Both branches share the per-user "sp_upload_head_time" key and its 24-hour gap. Users who
     * fail isMaleOrCertified get the general certification dialog, and the rest get the
     * upload-avatar dialog when shouldShowUploadHead allows it. The time is saved before the
     * dialog shows.
     */
    public final void checkUploadHead() {
        if (!AppUtils.isMaleOrCertified()) {
            long uploadHeadTime = SPUtils.getInstance(UserInfo.getInstance().getUserId()).getLong("sp_upload_head_time", 0);
            //两次弹窗提醒之间间隔超过24小时
            if (DateTimeUtil.isOver24Hours(uploadHeadTime)) {
                SPUtils.getInstance(UserInfo.getInstance().getUserId()).put("sp_upload_head_time", System.currentTimeMillis());
                DialogHelper.getInstance().showGeneralCertificationDialog(getContext());
            }
            return;
        }
        if (!AppUtils.shouldShowUploadHead()) return;

        long uploadHeadTime = SPUtils.getInstance(UserInfo.getInstance().getUserId()).getLong("sp_upload_head_time", 0);
        //两次弹窗提醒之间间隔超过24小时
        if (DateTimeUtil.isOver24Hours(uploadHeadTime)) {
            SPUtils.getInstance(UserInfo.getInstance().getUserId()).put("sp_upload_head_time", System.currentTimeMillis());
            uploadHeadDialog = UploadHeadDialogFragment.Companion.newInstance();
            // Clears the field when the dialog is destroyed, however it closes, so later dismiss
            // calls never reach a dead dialog.
            uploadHeadDialog.getLifecycle().addObserver(new LifecycleObserver() {
                @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
                public void onDestroy() {
                    uploadHeadDialog = null;
                }
            });
            // The child fragment manager ties the dialog to this fragment's lifetime.
            uploadHeadDialog.show(getChildFragmentManager(), "UploadHeadDialogFragment");
        }
    }


    @Override
    public void onAvatarUploaded(String avatarUrl) {
        hideLoading();
        if (TextUtils.isEmpty(avatarUrl) || editInfoViewModel == null) {
            return;
        }
        ArrayMap<String, Object> param = new ArrayMap<>();
        param.put("headImgUrl", avatarUrl);
        editInfoViewModel.updateUserInfo(param);
    }

    // 签到弹窗
    public SignInDialog signInDialog;

    /**
     * Does nothing while a sign-in dialog is already showing. A claim ignores the tapped day and
     * its VIP flag, and always signs with the signSeq from the last showSignInActivity.
     */
    public void showSignInDialog(List<SignInResponse.DaySignTasksBean> allDays) {
        if (signInDialog != null && signInDialog.isShow()) return;
        signInDialog = new SignInDialog(getContext());
        signInDialog.setSignInData(allDays, new SignInDialog.EventBusHelper() {
            @Override
            public void onClaim(SignInResponse.DaySignTasksBean daySignTasksBean, boolean isVip) {
                presenter.signIn(getActivity(), signSeq);
            }

            @Override
            public void onPopupSkipped() {
                SignInDialogCallbacks.onPopupSkipped(this);
            }

            @Override
            public void onDismiss(boolean fromSkip) {

            }
        });
        new XPopup.Builder(getContext()).navigationBarColor(Color.BLACK).asCustom(signInDialog).show();
    }

    @SuppressLint("NonConstantResourceId")
    @Override
    public void onClick(View view) {
        switch (view.getId()) {

            case R.id.familyItem: {//家族广场
                openFamilyPlaza();
                break;
            }
            case R.id.edit_personal_information:
            case R.id.head_img:
                PointReporter.Companion.reportClick("msg_top_profile_click");
                startActivity(NewEditProfileActivity.newIntent(getContext(), "PreviewActivity"));
                break;
            case R.id.recharge_tv:
                PointReporter.Companion.reportClick("me_recharge_click");
                startActivity(RechargeActivity.newIntent(getContext()));
                break;
            case R.id.invite_tv://邀请
                PointReporter.Companion.reportClick("me_invite_click");
                WebActivity.startWithUrlAndTitle(getContext(), WebUrlUtils.buildUrlWithParams(AppUtils.getInviteUrl()), "邀请");
                break;
            case R.id.itemMyActivity: {//我的动态
                startActivity(NewMyDynamicActivity.newIntent(getContext()));
                PointReporter.Companion.reportClick("me_mymoment_click");
                break;
            }
            case R.id.my_income_tv:
                PointReporter.Companion.reportClick("me_reward_click");
                // Men and women are sent to different income pages.
                if (UserInfo.getInstance().isMan())
                    startActivity(IncomeManActivity.newIntent(getContext()));//男生收益
                else
                    startActivity(IncomeWomenActivity.newIntent(getContext()));//女生收益
                break;
            case R.id.itemAuthenticate: {//真人认证
                PointReporter.Companion.reportClick("me_auth_click");
                startActivity(CertificationActivity.newIntent(getContext()));


                break;
            }
            case R.id.itemDressUp: {//装扮商城
                WebActivity.startWithUrlAndTitle(getContext(), WebUrlUtils.buildUrlWithParams(WebUrlUtils.dressShopUrl), "装扮商城");

                PointReporter.Companion.reportClick("me_decorate_click");
                break;
            }
            case R.id.itemHelper: {//帮助与反馈
                WebActivity.startWithUrlAndTitle(getContext(), WebUrlUtils.buildUrlWithParams(WebUrlUtils.feedbackUrl), "帮助与反馈");
                PointReporter.Companion.reportClick("me_qahelp_click");
                break;
            }
            case R.id.itemSetting: {//设置
                startActivity(SettingActivity.newIntent(getContext()));
                PointReporter.Companion.reportClick("me_setting_click");
                break;
            }
            case R.id.i_like_layout:
                startActivity(MyLikeActivity.newIntent(getContext()));
                break;
            case R.id.who_like_me_layout:
                startActivity(WhoLikeMeActivity.newIntent(getContext()));
                break;
            case R.id.who_looked_me_layout:
                startActivity(VisitorsActivity.newIntent(getContext()));
                break;
            case R.id.itemGiftWall: {
                GiftWallActivity.Companion.start(requireActivity(), UserInfo.getInstance().getUserId());
                break;
            }
            case R.id.medal_wall_ll:
            case R.id.itemMedalWall:
                MedalWallActivity.Companion.start(requireContext(), UserInfo.getInstance().getUserId());
                break;
            case R.id.itemRecorder:
                PointReporter.Companion.reportClick("me_sayhisetting_click");

                // The click is reported before the greet access check, so it is counted even when
                // the editor does not open.
                if (!AppUtils.checkGreetAccess(getContext())) return;
                startActivity(GreetEditActivity.newIntent(getContext()));
                break;

            case R.id.iv_copy:
                // Copies the current user's id and confirms with a short toast.
                ClipboardUtils.copyText(UserInfo.getInstance().getUserId());
                ToastUtil.toastShortMessage("复制成功");
                break;
            case R.id.friend_layout:
                CloseFriendActivity.start(getContext());
                break;
            case R.id.itemGuard: {
                GuardListActivity.start(getContext());
                PointReporter.Companion.reportClick("me_guard_click");

                break;
            }
            case R.id.buy_vip_btn:
                Intent intent = BuyVipActivity.newIntent(getContext());
                startActivity(intent);
                PointReporter.Companion.reportClick("me_vip_click");
                break;
            case R.id.charm_tv: {//魅力等级详情
                // The level pages differ only in their base URL and the tab index passed to
                // buildTabUrl (1 for charm, 0 for wealth), and both use an empty title.
                WebActivity.startWithUrlAndTitle(getContext(), WebUrlUtils.buildTabUrl(WebUrlUtils.charmLevelDetailsUrl, 1), "");
            }
            break;
            case R.id.rich_tv: {//豪气等级详情
                WebActivity.startWithUrlAndTitle(getContext(), WebUrlUtils.buildTabUrl(WebUrlUtils.richDetailsUrl, 0), "");
            }
            break;
            case R.id.sign_btn: {//签到
                DailyTaskActivity.start(requireActivity(), dailyTask);
                PointReporter.Companion.reportClick("me_checkin_click");
                break;
            }
            case R.id.ll_privilege_entrance: //特权
                startActivity(new Intent(requireActivity(), NobleActivity.class));
                PointReporter.Companion.reportClick("me_noble_click");
                break;
            case R.id.ll_drill_entrance: //钻石
                PointReporter.Companion.reportClick("me_crystalpri_click");
                DrillActivity.Companion.start(getContext());
                break;
            case R.id.itemGoddess://女神特权
                PointReporter.Companion.reportClick("me_activepri_click");
                if (!AppUtils.checkAccess(getContext())) return;
                WebActivity.startWithUrlAndTitle(getContext(), WebUrlUtils.buildUrlWithParams(WebUrlUtils.activePrivilegeUrl), "活跃特权");
                break;
            case R.id.vip_sign_btn://会员签到
                // A VIP reward already taken only shows a toast. Otherwise the saved taskId is
                // sent for the reward.
                if (vipRewarded) {
                    ToastUtil.toastShortMessage("已签到");
                    return;
                }
                presenter.obtainTaskReward(taskId);
                break;
            case R.id.itemBindInviteCode://输入邀请码
                InviteCodeActivity.start(getContext());
                break;
            case R.id.itemBindInviteApply://申请绑定邀请码
                BindInviteCodeApplyActivity.start(getContext());
                break;
            case R.id.itemTask://任务
                PointReporter.Companion.reportClick("me_task_click");

                DailyTaskActivity.start(getActivity(), dailyTask);
                break;
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (uploadHeadDialog != null) {
            uploadHeadDialog.dismissAllowingStateLoss();
            uploadHeadDialog = null;
        }
        EventBusHelper.getInstance().unregister(this);
    }

    @Override
    public void onFragmentResume() {
        super.onFragmentResume();
        presenter.loadVipTasks(this);

        if (dataBinding.familyItem.getVisibility() == View.VISIBLE) {
            PointReporter.Companion.reportShow("my_family_square_show");
        }

    }

    //我的 page 打点
    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        PointReporter.Companion.reportShow("mepage");
        __bindClicks(view);
        initView();
        editInfoViewModel = new ViewModelProvider(this).get(EditInfoViewModel.class);

        EventBusHelper.getInstance().register(this);
        presenter.loadMineInfo(this);
        presenter.loadMedalWall(this);
        loadBanners();
        // Only ever makes the greet entry visible, for non-male users with the app-wide greet
        // flag. Nothing here hides it.
        if (!UserInfo.getInstance().isMan() && SPUtils.getInstance().getBoolean("sp_show_greet_fun"))
            dataBinding.itemRecorder.setVisibility(View.VISIBLE);

        // presenter.onStartLoad runs on this user's first visit to the tab. After that, the
        // per-user flag skips it unless a type-40 event asks for it.
        if (!SPUtils.getInstance(UserInfo.getInstance().getUserId()).getBoolean("sp_is_first_open_mine")) {
            presenter.onStartLoad(this);
            SPUtils.getInstance(UserInfo.getInstance().getUserId()).put("sp_is_first_open_mine", true);
        }

        if (!AppUtils.isFamilyEnabled()) {
            dataBinding.familyItem.setVisibility(View.GONE);
        } else {
            dataBinding.familyItem.setVisibility(View.VISIBLE);
        }

        // 边框颜色
        dataBinding.itemMedalWall.setBorderColor(Color.parseColor("#EE2257"));

        // 每日任务
        loadDailyTask();

        showFeesBeginnerGuide();

        // 是否有新的勋章
        AppState.newMedalFlag.observe(getViewLifecycleOwner(), new Observer<Boolean>() {
            @Override
            public void onChanged(Boolean aBoolean) {
                // true shows "New" on the medal wall item, and false clears the badge text.
                dataBinding.itemMedalWall.setBadgeText(aBoolean ? "New" : "");
            }
        });
    }

    /**
     * Builds a reward dialog configured with the given texts and a taskId parameter. The user
     * cannot close it by tapping outside or pressing back.
     */
    public void showRewardDialog(String content, String diamond, String rewardTaskId) {
        FateMatchVideoEndDialog dialog = new FateMatchVideoEndDialog(getContext());
        dialog.setRedContent(content);
        dialog.setRedDiamond(diamond);
        dialog.setRequestCode(52);
        dialog.setInterfaceType(1);
        dialog.setRequestKey("userTaskObtainRewardVo");
        ArrayMap<String, Object> param = new ArrayMap<>();
        param.put("taskId", rewardTaskId);
        dialog.setArrayMap(param);
        new XPopup.Builder(getContext()).navigationBarColor(Color.BLACK).dismissOnTouchOutside(Boolean.FALSE).dismissOnBackPressed(Boolean.FALSE).asCustom(dialog).show();
    }

    /**
     * Starts the certification page through the context, not through the fragment.
     */
    private void startCertificationWithContext() {
        Intent intent = CertificationActivity.newIntent(getContext());
        getContext().startActivity(intent);
    }

    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void onAnnouncementStickyEvent(AnnouncementResponse announcementResponse) {

        List<AnnouncementResponse.Announcement> systemNotices = announcementResponse.getSystemNotices();

        List<AnnouncementResponse.Announcement> announcements = new ArrayList<>();
        for (int i = 0; i < systemNotices.size(); i++) {
            AnnouncementResponse.Announcement announcement = systemNotices.get(i);
            String appAdsPositionId = announcement.getPopupPositions();
            if (appAdsPositionId.startsWith(",")) {
                appAdsPositionId = appAdsPositionId.substring(1, appAdsPositionId.length());
            }
            if (appAdsPositionId.endsWith(",")) {
                appAdsPositionId = appAdsPositionId.substring(0, appAdsPositionId.length() - 1);
            }

            if (!TextUtils.isEmpty(appAdsPositionId)) {
                List<String> positions = Arrays.asList(appAdsPositionId.split(","));
                if (positions != null && positions.contains("4")) {
                    announcements.add(announcement);
                }
            }
        }
        if (!announcements.isEmpty()) {
            AnnouncementDialog announcementDialog = new AnnouncementDialog(requireContext());
            announcementDialog.setList(systemNotices);
            announcementDialog.setLifecycleOwner(this);
            announcementDialog.setPagePosition("4");
            PopManager.Companion.getInstance().addPop("HomeActivity", announcementDialog);
        }
    }


    @Override
    public void onResume() {
        super.onResume();
    }

    /**
     * Wrapped as a method so it can be posted as a delayed Runnable.
     */
    private void requestMineData() {
        presenter.loadMineInfo(this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(MessageEvent event) {
        if (event.getType() == 12) {
            event.getIntValue();
            presenter.loadMineInfo(this);
        } else if (event.getType() == 40 && event.getStringValue().equals("NewMineFragment")) {
            presenter.onStartLoad(this);
        } else if (event.getType() == 1) {
            String orderInfo = event.getStringValue();
            SPUtils.getInstance(UserInfo.getInstance().getUserId()).put("sp_is_pay", true);

            if (TextUtils.isEmpty(orderInfo)) {
                return;
            }
            PayInfo.PayInfoItem payInfoItem = GsonUtils.fromJson(orderInfo, PayInfo.PayInfoItem.class);
            if (payInfoItem.getType().equals("buyVip") || payInfoItem.getType().equals("buyNoble")) {
                presenter.loadMineInfo(this);
                presenter.loadVipTasks(this);
            }
        } else if (event.getType() == 130) {
            handler.postDelayed(this::requestMineData, 800);
        }
    }

    /**
     * Lists the same 32 ids that onClick switches on. Keep the two in step when adding or removing
     * an entry.
     */
    public final void __bindClicks(View view) {
        setUpClickEvent(new int[]{R.id.my_income_tv, R.id.head_img, R.id.recharge_tv, R.id.invite_tv,
                R.id.itemMyActivity, R.id.itemAuthenticate, R.id.itemDressUp, R.id.itemHelper,
                R.id.itemSetting, R.id.edit_personal_information, R.id.i_like_layout, R.id.who_like_me_layout,
                R.id.who_looked_me_layout, R.id.itemGiftWall, R.id.iv_copy, R.id.itemRecorder,
                R.id.friend_layout, R.id.itemGuard, R.id.buy_vip_btn, R.id.charm_tv, R.id.rich_tv,
                R.id.sign_btn, R.id.itemGoddess, R.id.itemBindInviteCode, R.id.vip_sign_btn,
                R.id.itemBindInviteApply, R.id.itemTask, R.id.familyItem, R.id.ll_privilege_entrance,
                R.id.ll_drill_entrance, R.id.medal_wall_ll, R.id.itemMedalWall});
    }

    public final void __bindViews(View view) {
    }

    @Override
    public void butterknife(View view) {
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_mine;
    }

}
