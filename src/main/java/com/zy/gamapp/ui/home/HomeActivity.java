package com.zy.gamapp.ui.home;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.RadioButton;
import android.widget.RelativeLayout;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import com.lxj.xpopup.XPopup;
import com.tencent.imsdk.v2.V2TIMManager;
import com.tencent.qcloud.tim.uikit.eventbus.MessageEvent;
import com.tencent.qcloud.tim.uikit.modules.chat.base.ChatInfo;
import com.tencent.qcloud.tim.uikit.utils.ToastUtil;
import com.zy.gamapp.HomeActivityDataBinding;
import com.zy.gamapp.R;
import com.zy.gamapp.base.BaseActivity;
import com.zy.gamapp.dialogs.BaseXpopup;
import com.zy.gamapp.model.responseBean.BannedRecord;
import com.zy.gamapp.model.responseBean.CheckTokenBean;
import com.zy.gamapp.model.responseBean.CheckUpdateResponse;
import com.zy.gamapp.model.responseBean.DiallingResponse;
import com.zy.gamapp.model.responseBean.LiveRoomResponse;
import com.zy.gamapp.model.responseBean.PushCallResponse;
import com.zy.gamapp.model.responseBean.SignInResponse;
import com.zy.gamapp.model.responseBean.UserFateResponse;
import com.zy.gamapp.model.responseBean.UserGuideBean;
import com.zy.gamapp.helper.DialogHelper;
import com.zy.gamapp.ui.chat.chat.ChatActivity;
import com.zy.gamapp.ui.chat.conversationfragment.ConversationFragment;
import com.zy.gamapp.ui.dynamic.FateFragment;
import com.zy.gamapp.ui.home.homefragment.ManHomeFragment;
import com.zy.gamapp.ui.live.fragment.LiveFragment;
import com.zy.gamapp.ui.mine.minefragment.NewMineFragment;
import com.zy.gamapp.utils.PointReporter;

import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import callback.DialogCallback;
import config.AppConfigManager;
import config.LiveConfig;
import push.OfflineMessageHelper;

/**
 * The home shell: the bottom tabs switch the tab fragments in fl_layout (each is made once, then
 * hidden and shown); a tab without a fragment is not offered. At start it logs in to IM, checks the session and loads the user's info; an
 * invalid session goes back to login. The message tab shows the IM unread total. Opened from an
 * offline push (OfflineMessageHelper), it opens that push's chat over home.
 */
public class HomeActivity extends BaseActivity<HomeActivityDataBinding, HomePresenter> implements HomeView {
    public static final String EXTRA_TAB = "tab";
    public static final int TAB_HOME = 0;
    public static final int TAB_VIDEO = 1;
    public static final int TAB_CONVERSATION = 2;
    public static final int TAB_MINE = 3;
    public static final int TAB_DYNAMIC = 4;

    /** The page shown: the tab index, or a conversation sub-page (5, 6) the message tab sets. */
    public static int selectedTabIndex = TAB_HOME;

    /** Where the user is in home, for the point reports. */
    public String source = "";
    public Fragment currentFragment;
    public final Fragment[] tabFragments = new Fragment[5];
    /** A notice waiting for IM login (sendWhenOnline). */
    public String pendingNotice;

    public static Intent createIntent(Context context) {
        return new Intent(context, HomeActivity.class);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_home;
    }

    @Override
    public void attachPresenter() {
        if (presenter == null) {
            presenter = new HomePresenter();
        }
        presenter.onAttach(this);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding.videoTabLayout.setVisibility(LiveConfig.isLiveOpen ? View.VISIBLE : View.GONE);
        RelativeLayout[] layouts = tabLayouts();
        RadioButton[] buttons = tabButtons();
        for (int i = 0; i < layouts.length; i++) {
            tabFragments[i] = createTabFragment(i);
            if (tabFragments[i] == null) {
                // A tab whose screen is not in the app is not offered.
                layouts[i].setVisibility(View.GONE);
            }
            RadioButton button = buttons[i];
            layouts[i].setOnClickListener(v -> button.setChecked(true));
        }
        binding.bottomTabs.setOnCheckedChangeListener((group, checkedId) -> {
            for (int i = 0; i < buttons.length; i++) {
                if (buttons[i].getId() == checkedId) {
                    showTab(i);
                }
            }
        });
        int tab = getIntent().getIntExtra(EXTRA_TAB, TAB_HOME);
        for (int i = 0; tabFragments[tab] == null && i < tabFragments.length; i++) {
            if (tabFragments[i] != null && layouts[i].getVisibility() == View.VISIBLE) tab = i; // the first tab offered
        }
        buttons[tab].setChecked(true);

        presenter.loginIm();
        AppConfigManager.load(); // the mine tab offers the family plaza as it says
        presenter.checkToken(this);
        presenter.loadUserInfo(this);
        presenter.loadNotices(this);
        presenter.startTokenCheck(this);
        presenter.checkNotificationPermission(this);
        PointReporter.INSTANCE.startTask(); // the analytics points recorded so far and from now on go to the server
        ChatInfo pushChat = (ChatInfo) getIntent().getSerializableExtra(OfflineMessageHelper.EXTRA_CHAT_INFO);
        if (pushChat != null) {
            ChatActivity.start(this, pushChat.getType(), pushChat.getId(), pushChat.getChatName());
        }
    }

    @Override
    public boolean isRegisterEventBus() {
        return true;
    }

    /**
     * A jump to a home tab (Router.appJump and the task dialog's jump type 4 post the tab's number
     * as the event's type). Type 1 is the pay-success event of the pay screens, so it switches no tab.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(MessageEvent event) {
        int tab = event.getType();
        if (tab > TAB_VIDEO && tab < tabFragments.length && tabFragments[tab] != null) {
            tabButtons()[tab].setChecked(true);
        }
    }

    private RelativeLayout[] tabLayouts() {
        return new RelativeLayout[]{binding.homeTabLayout, binding.videoTabLayout, binding.conversationTabLayout,
                binding.mineTabLayout, binding.dynamicTabLayout};
    }

    private RadioButton[] tabButtons() {
        return new RadioButton[]{binding.homeTab, binding.videoTab, binding.conversationTab, binding.mineTab,
                binding.dynamicTab};
    }

    /** The fragment of a tab; null when the tab has none in the app. */
    public Fragment createTabFragment(int tab) {
        switch (tab) {
            case TAB_HOME:
                return new ManHomeFragment();
            case TAB_VIDEO:
                return LiveFragment.newInstance(LiveConfig.isLiveOpen, false); // the fragment loads whether the user may go live
            case TAB_CONVERSATION:
                return new ConversationFragment();
            case TAB_MINE:
                return new NewMineFragment();
            case TAB_DYNAMIC:
                return new FateFragment();
            default:
                return null;
        }
    }

    public void showTab(int tab) {
        View[] icons = {binding.ivHome, binding.ivVideo, binding.ivMessage, binding.ivMine, binding.ivDynamic};
        for (int i = 0; i < icons.length; i++) {
            icons[i].setSelected(i == tab);
        }
        selectedTabIndex = tab;
        Fragment target = tabFragments[tab];
        if (target == null || target == currentFragment) return;
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        if (currentFragment != null) {
            transaction.hide(currentFragment);
        }
        if (target.isAdded()) {
            transaction.show(target);
        } else {
            transaction.add(R.id.fl_layout, target);
        }
        transaction.commitAllowingStateLoss();
        currentFragment = target;
    }

    /** Fates picked in a home pop: each gets a greeting over IM. */
    public static void handleUserFates(HomeActivity activity, List<UserFateResponse.UserFate> fates) {
        if (fates == null || fates.isEmpty()) return;
        for (UserFateResponse.UserFate fate : fates) {
            V2TIMManager.getInstance().sendC2CTextMessage(activity.getString(R.string.home_fate_greeting), fate.getUserId(), null);
        }
        ToastUtil.toastShortMessage(activity.getString(R.string.home_fate_greeted, fates.size()));
    }

    /** Shows the notice now when IM is logged in, else once it is. */
    public static void sendWhenOnline(HomeActivity activity, String notice) {
        if (V2TIMManager.getInstance().getLoginUser() != null) {
            activity.onNotice(notice);
        } else {
            activity.pendingNotice = notice;
        }
    }

    @Override
    public void onLoginResult(String uid, String token, int veri, String heads, boolean nick) {
        if (pendingNotice != null && V2TIMManager.getInstance().getLoginUser() != null) {
            onNotice(pendingNotice);
            pendingNotice = null;
        }
    }

    @Override
    public void onCountLoaded(int count) {
        updateUnread(count);
    }

    @Override
    public void updateUnread(int count) {
        binding.unreadLogo.setVisibility(count > 0 ? View.VISIBLE : View.GONE);
        binding.unreadLogo.setText(count > 99 ? "99+" : String.valueOf(count));
    }

    @Override
    public void onCheckToken(CheckTokenBean bean) {
        if (bean == null || !bean.getTokenValid()) {
            logout();
        }
    }

    /** The session is over: IM out, back to login. */
    public void logout() {
        V2TIMManager.getInstance().logout(null);
        DialogHelper.getInstance().logout(this);
        finish();
    }

    @Override
    public void onCheckUpdate(CheckUpdateResponse response) {
        if (response == null || TextUtils.isEmpty(response.getVersionName())) return;
        tip(getString(R.string.home_update_title, response.getVersionName()), response.getContent());
    }

    @Override
    public void onRefreshComplete() {
    }

    @Override
    public void onNotice(String online) {
        if (!TextUtils.isEmpty(online)) ToastUtil.toastShortMessage(online);
    }

    @Override
    public void onBanned(BannedRecord bannedRecord) {
        DialogHelper.getInstance().showBannedDialog(this, bannedRecord, new DialogCallback<Object>() {
            @Override
            public void cancel() {
                logout();
            }
        });
    }

    @Override
    public void onPushCall(PushCallResponse pushCallResponse) {
    }

    @Override
    public void onLiveRoom(LiveRoomResponse response) {
    }

    /** The mine tab's sign-in mark shows while a day's reward can be claimed. */
    @Override
    public void onSignIn(SignInResponse response) {
        boolean claimable = false;
        if (response != null && response.getDaySignTasks() != null) {
            for (SignInResponse.DaySignTasksBean task : response.getDaySignTasks()) {
                claimable |= task.getStatus() != null && task.getStatus() == 4;
            }
        }
        binding.signTag.setVisibility(claimable ? View.VISIBLE : View.GONE);
    }

    @Override
    public void onDaySignTask(SignInResponse.DaySignTasksBean tasksBeans, boolean show) {
        binding.signTag.setVisibility(show ? View.VISIBLE : View.GONE);
    }

    @Override
    public void showRealNameDialog() {
        DialogHelper.getInstance().showRealNameDialog(this);
    }

    @Override
    public void onMessage(String message) {
        showMessage(message);
    }

    @Override
    public void onUserFates(List<UserFateResponse.UserFate> list) {
        handleUserFates(this, list);
    }

    @Override
    public void onError2(String message) {
        showMessage(message);
    }

    @Override
    public void onUserGuide(UserGuideBean userGuideBean) {
        if (userGuideBean != null) tip(null, userGuideBean.getContent());
    }

    @Override
    public void onDialling(DiallingResponse response, int prompt, String billType) {
    }

    @Override
    public void onAuthRefresh() {
        presenter.loadUserInfo(this);
    }

    private void tip(String title, String content) {
        BaseXpopup popup = new BaseXpopup(this);
        if (title != null) popup.setTitle(title);
        popup.setContent(content);
        popup.setConfirmText(getString(R.string.i_know));
        new XPopup.Builder(this).asCustom(popup).show();
    }

    @Override
    public void onBackPressed() {
        moveTaskToBack(true);
    }
}
