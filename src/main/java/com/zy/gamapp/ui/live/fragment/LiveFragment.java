/*
 * Hosts the live and party tab area: a topic request (code 138) decides which list pages become
 * ViewPager tabs, and the start-live, start-party and search buttons are then shown or hidden to
 * match the selected page. The live flags first come from the arguments written by newInstance,
 * and request 22 refreshes them on every onFragmentResume. Tapping either start button opens a
 * popup menu whose items depend on the current page; those items lead through permission requests
 * to the anchor or party-creation screens. EventBus delivers a tab-switch event and a sticky
 * announcement event, and the announcement handler queues a dialog through PopManager.
 */
package com.zy.gamapp.ui.live.fragment;

import core.AnalyticsTracker;

import android.Manifest;
import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;
import androidx.viewpager.widget.ViewPager;

import com.blankj.utilcode.util.JsonUtils;
import com.gyf.immersionbar.ImmersionBar;
import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.enums.PopupAnimation;
import com.tencent.liteav.login.UserInfo;
import com.tencent.qcloud.tim.uikit.config.CallConfig;
import com.tencent.qcloud.tim.uikit.config.YouMengtEventProvider;
import com.tencent.qcloud.tim.uikit.eventbus.MessageEvent;
import com.tencent.qcloud.tim.uikit.utils.ToastUtil;
import com.tencent.qcloud.tuicore.TUILogin;
import com.zy.gamapp.LiveDataBinding;
import com.zy.gamapp.R;
import com.zy.gamapp.base.BaseFragment;
import com.zy.gamapp.base.BasePresenter;
import com.zy.gamapp.dialogs.BaseSortDialog;
import com.zy.gamapp.family.Router;
import com.zy.gamapp.helper.DialogHelper;
import com.zy.gamapp.model.responseBean.AnnouncementResponse;
import com.zy.gamapp.model.responseBean.TopicResponse;
import com.zy.gamapp.network.model.responseBean.BaseResponse;
import com.zy.gamapp.network.ResponseCallback;
import com.zy.gamapp.network.WebUrlUtils;
import com.zy.gamapp.network.ApiClient;
import com.zy.gamapp.ui.adapter.LazyFragmentPagerAdapter;
import com.zy.gamapp.ui.home.announcement.AnnouncementDialog;
import com.zy.gamapp.ui.live.ShowLiveAnchorActivity;
import com.zy.gamapp.ui.mine.income.IncomeManActivity;
import com.zy.gamapp.ui.mine.income.IncomeWomenActivity;
import com.zy.gamapp.ui.mine.web.WebActivity;
import com.zy.gamapp.ui.video.UserVideoListFragment;
import com.zy.gamapp.ui.voiceroom.VoicePartyCreateActivity;
import com.zy.gamapp.ui.voiceroom.VoicePartyViewModel;
import com.zy.gamapp.ui.voiceroom.bean.MyRoomItem;
import com.zy.gamapp.ui.voiceroom.dialog.VoiceInPartyDialog;
import com.zy.gamapp.ui.voiceroom.fragment.VoicePartyListFragment;
import com.zy.gamapp.ui.voiceroom.search.PartyRoomSearchActivity;
import com.zy.gamapp.utils.PointReporter;
import com.zy.gamapp.utils.PermissionUtils;
import com.zy.gamlib.base.popmanager.PopManager;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import me.jessyan.autosize.utils.AutoSizeUtils;

import org.jetbrains.annotations.NotNull;

import live.LiveEntryHelper;

import org.greenrobot.eventbus.Subscribe;

import org.greenrobot.eventbus.ThreadMode;

public class LiveFragment extends BaseFragment<LiveDataBinding, BasePresenter> {

    /**
     * Tab pages in ViewPager order. setupTabs rebuilds this list, and currentPosition, the page
     * listener and the tab-switch event all index into it, so it must stay parallel to tabTitles.
     */
    private List<Fragment> fragments = new ArrayList<>();

    /**
     * Titles shown by the tab strip, parallel to fragments; setupTabs replaces the array, and its
     * length also sets the offscreen page limit.
     */
    private String[] tabTitles = {"直播"};

    /**
     * Kept so that a second tap while the popup is still showing returns early instead of stacking
     * another menu.
     */
    private BaseSortDialog sortDialog;
    /**
     * Index of the selected page in fragments. Only onPageSelected updates it, so it stays 0 until
     * a page change fires; showSortDialog reads it to pick the menu items.
     */
    private int currentPosition;
    /**
     * Consulted only when no topics arrive, to decide whether the single fallback live tab is
     * added.
     */
    private boolean liveOpenState;
    /**
     * Gates the start-live button on the live page and is passed into LiveListFragment when the
     * tabs are built.
     */
    private boolean liveEnterState;
    /**
     * Page used to judge button visibility when loadLiveState returns; setupTabs, the page
     * listener and the tab-switch event set it.
     */
    private Fragment currentFragment;

    /**
     * Filled from the request 22 response and sent as extras to ShowLiveAnchorActivity; null until
     * that response succeeds.
     */
    private String liveName;
    private String liveCoverUrl;
    private VoicePartyViewModel voicePartyViewModel;

    @Override
    public int getLayoutId() {
        return R.layout.fragment_live;
    }

    @Override
    public void bindPresenter() {

    }

    @Override
    public boolean openEventBus() {
        return true;
    }

    /**
     * Re-fetches the live flags on every resume so that button visibility follows server-side
     * changes.
     */
    @Override
    public void onFragmentResume() {
        super.onFragmentResume();
        loadLiveState();
    }

    /**
     * Last topic list handed to setupTabs; null after either failure path of loadTopics.
     */
    private List<TopicResponse.Topic> topics;


    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Sizes the top placeholder view to the status bar height for the immersive layout.
        ImmersionBar.setStatusBarView(this, dataBinding.topView);

        // Reads the flags from the bundle written by newInstance before loadTopics runs, so the
        // first setupTabs call sees them.
        Bundle arguments = getArguments();
        liveEnterState = arguments.getBoolean("liveEnterState");
        liveOpenState = arguments.getBoolean("liveOpenState");
        PointReporter.ReportPointCallback.reportPage("funpage");
        dataBinding.startLiveIv.setOnClickListener(this::onStartLiveClick);
        dataBinding.startPartyIv.setOnClickListener(this::onStartPartyClick);
        dataBinding.ivSearchParty.setOnClickListener(v -> {
            PartyRoomSearchActivity.launch(requireContext());
        });
        // Tabs are built asynchronously, so the ViewPager has no adapter until the topic response
        // arrives.
        loadTopics();
        AnalyticsTracker.getInstance().trackEvent(getContext(), YouMengtEventProvider.LIVE_TAB, "", "", "show");
    }

    /**
     * Blocks the menu while CallConfig.isCalling is set; otherwise opens the popup, whose items
     * depend on the current page.
     */
    private void onStartLiveClick(View view) {
        if (CallConfig.isCalling) {
            ToastUtil.toastShortMessage("通话中,请稍后再试");
            return;
        }
        showSortDialog();
    }

    /**
     * Same guard and same menu as the live button; the current page, not the button tapped,
     * decides between live and party items.
     */
    private void onStartPartyClick(View view) {
        if (CallConfig.isCalling) {
            ToastUtil.toastShortMessage("通话中,请稍后再试");
            return;
        }
        showSortDialog();
    }

    /**
     * Stores both flags in the arguments bundle that onViewCreated reads back.
     */
    public static LiveFragment newInstance(boolean liveOpenState, boolean liveEnterState) {
        LiveFragment liveFragment = new LiveFragment();
        Bundle bundle = new Bundle();
        bundle.putBoolean("liveOpenState", liveOpenState);
        bundle.putBoolean("liveEnterState", liveEnterState);
        liveFragment.setArguments(bundle);
        return liveFragment;

    }


    /**
     * Request 22 returns a JSON data string. Four fields are read from it, and the three buttons
     * are re-evaluated against currentFragment using the same rules as setupTabs and
     * onPageSelected. Both failure callbacks leave the previous flags and visibility untouched.
     */
    public void loadLiveState() {
        ApiClient.request(this, 22, "", null, BaseResponse.class, new ResponseCallback<BaseResponse>() {
            @Override
            public void onServerFailure(int code, String message) {
                super.onServerFailure(code, message);
            }

            @Override
            public void onSuccess(BaseResponse response) {
                liveEnterState = JsonUtils.getBoolean(response.getData(), "liveEnterState");
                liveOpenState = JsonUtils.getBoolean(response.getData(), "liveOpenState");
                liveName = JsonUtils.getString(response.getData(), "liveName");
                liveCoverUrl = JsonUtils.getString(response.getData(), "liveCoverUrl");
                // Example: with liveEnterState true and the live page current, startLiveIv becomes
                // visible; on the party page it turns INVISIBLE and the party and search buttons
                // appear instead.
                if (liveEnterState && currentFragment instanceof LiveListFragment)
                    dataBinding.startLiveIv.setVisibility(View.VISIBLE);
                else
                    dataBinding.startLiveIv.setVisibility(View.INVISIBLE);
                // Off the party page the search icon is set GONE, freeing its layout space, while
                // the start buttons are only INVISIBLE and keep theirs.
                if (currentFragment instanceof VoicePartyListFragment) {
                    dataBinding.startPartyIv.setVisibility(View.VISIBLE);
                    dataBinding.ivSearchParty.setVisibility(View.VISIBLE);
                } else {
                    dataBinding.startPartyIv.setVisibility(View.INVISIBLE);
                    dataBinding.ivSearchParty.setVisibility(View.GONE);
                }
            }

            @Override
            public void onFailure(int code, String message) {

            }
        });
    }

    /**
     * Sends the liveName and liveCoverUrl from the latest successful loadLiveState; both are null
     * if that request has not succeeded yet.
     */
    private void startAnchorActivity() {
        Intent intent = new Intent(getContext(), ShowLiveAnchorActivity.class);
        intent.putExtra("liveName", liveName);
        intent.putExtra("liveCoverUrl", liveCoverUrl);
        startActivity(intent);
    }

    /**
     * Shows an explanation dialog for the live permissions and requests them right away. On
     * success it prepares LiveEntryHelper and then opens the anchor screen; on permanent denial it
     * names the denied groups in a settings dialog.
     */
    private void requestPermission() {
        DialogHelper.getInstance().
                showPermissionDesDialog(getContext(), "相机，麦克风说明", "为了您直播过程中能够有正常的画面和声音，需要开启相机和麦克风权限，以保证您的直播能够正常进行。"
                        , PermissionUtils.LIVE_PERMISSIONS);
        PermissionUtils.requestPermissions(getActivity(), new PermissionUtils.PermissionCallback() {
            @Override
            public void onRequestSuccess() {
                LiveEntryHelper.prepare(getActivity());
                startAnchorActivity();
            }

            @Override
            public void onForwardToSettings(List<String> deniedForeverPermissions) {
                // Builds a label list: it starts from one space, and each matched group appends
                // its name plus a space; trim drops the outer spaces and replaceAll turns the
                // inner ones into separators. Example: both matched gives " 相机 麦克风 ", then "相机
                // 麦克风", then "相机、麦克风"; with no match the label is empty.
                String appName = " ";
                for (String deniedForeverPermission : deniedForeverPermissions) {
                    if (deniedForeverPermission.equals(Manifest.permission_group.CAMERA))
                        appName = appName + "相机 ";
                    if (deniedForeverPermission.equals(Manifest.permission_group.MICROPHONE))
                        appName = appName + "麦克风 ";
                }
                appName = appName.trim();
                if (appName.contains(" "))
                    appName = appName.replaceAll(" ", "、");
                DialogHelper.getInstance().showPermissionDialog(getActivity(), appName);
            }

            @Override
            public void onRequestFail() {

            }

            @Override
            public void onExplainResult(List<String> deniedPermissions) {

            }
        }, PermissionUtils.LIVE_PERMISSIONS);
    }

    /**
     * Same pattern as requestPermission, but for the microphone only; success opens
     * VoicePartyCreateActivity with the nickname and avatar that TUILogin holds.
     */
    private void showMicPermissionDialog() {
        DialogHelper.getInstance().
                showPermissionDesDialog(getContext(), "麦克风说明", "为了您语聊过程中能够正常上麦，需要麦克风权限，以保证您的语聊能够正常进行。"
                        , PermissionUtils.MICROPHONE_PERMISSIONS);
        PermissionUtils.requestPermissions(getActivity(), new PermissionUtils.PermissionCallback() {
            @Override
            public void onRequestSuccess() {
                VoicePartyCreateActivity.Companion.start(requireContext(), TUILogin.getNickName(), TUILogin.getFaceUrl());
            }

            @Override
            public void onForwardToSettings(List<String> deniedForeverPermissions) {
                // Only the microphone label can be added, so after trim there is no inner space
                // and no separator is inserted; the dialog gets that label or an empty string.
                String appName = " ";
                for (String deniedForeverPermission : deniedForeverPermissions) {
                    if (deniedForeverPermission.equals(Manifest.permission_group.MICROPHONE))
                        appName = appName + "麦克风 ";
                }
                appName = appName.trim();
                if (appName.contains(" "))
                    appName = appName.replaceAll(" ", "、");
                DialogHelper.getInstance().showPermissionDialog(getActivity(), appName);
            }

            @Override
            public void onRequestFail() {

            }

            @Override
            public void onExplainResult(List<String> deniedPermissions) {

            }
        }, PermissionUtils.MICROPHONE_PERMISSIONS);
    }

    /**
     * Creates the ViewModel lazily, scoped to this fragment, so repeated calls return the same
     * instance for the fragment's lifetime.
     */
    public VoicePartyViewModel getViewModel() {
        if (voicePartyViewModel == null) {
            voicePartyViewModel = new ViewModelProvider(this).get(VoicePartyViewModel.class);
        }
        return voicePartyViewModel;
    }


    /**
     * 展示派对创建/房间管理
     */
    private void showPartyDialog() {
        // The ViewModel loads the user's rooms and shows the in-party dialog. Its callback sends
        // create-new through the microphone permission flow, sends both join and closed to the
        // talk room by id, and opens a selected room in edit mode.
        getViewModel().loadMyRoomListAndShow(requireContext(), new VoiceInPartyDialog.Callback() {
            @Override
            public void onCreateNew() {
                showMicPermissionDialog();
            }

            @Override
            public void onJoinParty(long roomId) {
                Router.INSTANCE.routeToTalkLiveRoom(roomId);
            }

            @Override
            public void onRoomSelected(@NotNull MyRoomItem room) {
                VoicePartyCreateActivity.startForEdit(requireContext(),
                        room.getPartyTitle(),
                        room.getPartyAvatar(),
                        room.getPartyNo());
            }

            @Override
            public void onPartyClosed(long roomId) {
                Router.INSTANCE.routeToTalkLiveRoom(roomId);
            }
        });
    }


    /**
     * Builds a fresh menu on each call, choosing live or party items from
     * fragments.get(currentPosition), and shows it with XPopup.
     */
    private void showSortDialog() {
        if (sortDialog != null) {
            if (sortDialog.isShow())
                return;
        }
        sortDialog = new BaseSortDialog(getContext());
        // The menu labels double as the flags matched in the switch below, so renaming a label
        // requires renaming its case as well.
        if (fragments.get(currentPosition) instanceof LiveListFragment) {
            sortDialog.addItem("开始直播", R.mipmap.zentetec_ic_sort_start_live, false).
                    addItem("主播中心", R.mipmap.zentetec_ic_sort_liver, false);
        } else {
            sortDialog.addItem("创建派对", R.mipmap.zentetec_ic_voice_create, false).
                    addItem("数据中心", R.mipmap.zentetec_ic_voice_analysis, false);
        }


        sortDialog.setOnItemClickListener(new BaseSortDialog.OnItemClickListener() {
            @Override
            public void onItemClick(TextView text, String flag) {
                // Starting a live is gated three times: an active call shows a toast, while being
                // in a talk room or a LiveEntryHelper block returns silently. Permissions are
                // requested only after all three pass.
                switch (flag) {
                    case "开始直播":
                        if (CallConfig.isCalling) {
                            ToastUtil.toastShortMessage("通话中，无法直播");
                            return;
                        }
                        if (Router.INSTANCE.isInTalkLiveRoom()) {
                            return;
                        }
                        if (LiveEntryHelper.isBlocked()) {
                            return;
                        }
                        requestPermission();
                        break;
                    case "收益提现":
                        if (UserInfo.getInstance().isMan()) {
                            startActivity(IncomeManActivity.newIntent(getContext()));
                        } else {
                            startActivity(IncomeWomenActivity.newIntent(getContext()));
                        }
                        break;
                    case "主播中心":
                        WebActivity.startWithUrlAndTitle(getContext(), WebUrlUtils.buildUrlWithParams(WebUrlUtils.anchorUserUrl), "主播中心");
                        break;
                    case "创建派对": {
                        // Reports the click point before the room list loads and its dialog opens.
                        PointReporter.ReportPointCallback.reportClick("fun_room_create_click");
                        showPartyDialog();
                        break;
                    }
                    case "数据中心":
                        WebActivity.startWithUrlAndTitle(requireContext(), WebUrlUtils.buildUrlWithParams(WebUrlUtils.chatDetailsUrl), "数据中心");
                        break;
                }
            }
        });
        // Anchors the popup at startLiveIv, shifted 5dp left and 20dp up after AutoSizeUtils
        // converts the values, and scales it in from the top-right.
        new XPopup.Builder(getContext())
                .atView(dataBinding.startLiveIv)
                .offsetX(AutoSizeUtils.dp2px(getActivity(), -5))//弹窗在X轴左右偏移
                .offsetY(AutoSizeUtils.dp2px(getActivity(), -20))//弹窗在Y轴上下偏移
                .popupAnimation(PopupAnimation.ScaleAlphaFromRightTop)
                .navigationBarColor(0xFF000000)
                .asCustom(sortDialog)
                .show();
    }

    /**
     * Request 138. Every outcome ends in setupTabs; both failure paths pass null, so the fallback
     * live-tab rule applies.
     */
    public void loadTopics() {
        ApiClient.request(this, 138, "", null, TopicResponse.class, new ResponseCallback<TopicResponse>() {
            @Override
            public void onServerFailure(int code, String message) {
                super.onServerFailure(code, message);
                setupTabs(null);
            }

            @Override
            public void onSuccess(TopicResponse response) {
                List<TopicResponse.Topic> navigations = ((TopicResponse) response.getResponseBean()).getNavigations();
                setupTabs(navigations);
            }

            @Override
            public void onFailure(int code, String message) {
                setupTabs(null);
            }
        });
    }

    /**
     * Rebuilds fragments and titles from the topic codes: "voiceParty" maps to the party list,
     * "live" maps to the live list, and other codes are skipped. With no topics, only
     * liveOpenState decides whether a single live tab exists. Example: topics [live, voiceParty,
     * other] give two pages in that order, titled with the topics' names.
     */
    private void setupTabs(List<TopicResponse.Topic> topics) {
        this.topics = topics;
        // Fresh page instances are made on each call, and LiveListFragment receives the value
        // liveEnterState holds at this moment.
        LiveListFragment liveListFragment = LiveListFragment.newInstance(liveEnterState);
        VoicePartyListFragment voicePartyListFragment = VoicePartyListFragment.newInstance();
        UserVideoListFragment userVideoListFragment = new UserVideoListFragment();
        fragments.clear();
        if (topics == null || topics.isEmpty()) {
            //直播是否开
            if (liveOpenState) {
                tabTitles = new String[]{"直播"};
                fragments.add(liveListFragment);
            }
        } else {
            List<String> tabList = new ArrayList<>();
            for (int i = 0; i < topics.size(); i++) {
                TopicResponse.Topic topic = topics.get(i);
                if (topic.getCode().equals("voiceParty")) {
                    fragments.add(voicePartyListFragment);
                    tabList.add(topic.getName());
                } else if (topic.getCode().equals("live")) {
                    fragments.add(liveListFragment);
                    tabList.add(topic.getName());
                }
            }
            tabTitles = tabList.toArray(new String[0]);

        }
        dataBinding.viewPager.setAdapter(new LazyFragmentPagerAdapter(getChildFragmentManager(), fragments));
        // Keeps all pages in memory: with two tabs the limit is 1, so neither page is destroyed
        // when swiping.
        dataBinding.viewPager.setOffscreenPageLimit(tabTitles.length - 1);
        // The tab strip is bound only when at least one page exists.
        if (!fragments.isEmpty()) {
            dataBinding.tabLayout.setViewPager(dataBinding.viewPager, tabTitles);
        }
        // On each page change, records the position and page, applies the same button rules as
        // loadLiveState, and then restyles the titles.
        dataBinding.viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                currentPosition = position;
                currentFragment = fragments.get(position);
                if ((fragments.get(position) instanceof LiveListFragment) && liveEnterState) {
                    dataBinding.startLiveIv.setVisibility(View.VISIBLE);
                } else {
                    dataBinding.startLiveIv.setVisibility(View.INVISIBLE);
                }
                if (fragments.get(position) instanceof VoicePartyListFragment) {
                    dataBinding.startPartyIv.setVisibility(View.VISIBLE);
                    dataBinding.ivSearchParty.setVisibility(View.VISIBLE);
                } else {
                    dataBinding.startPartyIv.setVisibility(View.INVISIBLE);
                    dataBinding.ivSearchParty.setVisibility(View.GONE);
                }
                updateTabStyle(position);
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
        // Initial state, before any page event: the first page drives the buttons; with no pages,
        // currentFragment is null and all three buttons stay hidden.
        currentFragment = fragments.isEmpty() ? null : fragments.get(0);
        //初始显示开播按钮
        if ((currentFragment instanceof LiveListFragment) && liveEnterState) {
            dataBinding.startLiveIv.setVisibility(View.VISIBLE);
        } else {
            dataBinding.startLiveIv.setVisibility(View.INVISIBLE);
        }
        if (currentFragment instanceof VoicePartyListFragment) {
            dataBinding.startPartyIv.setVisibility(View.VISIBLE);
            dataBinding.ivSearchParty.setVisibility(View.VISIBLE);
        } else {
            dataBinding.startPartyIv.setVisibility(View.INVISIBLE);
            dataBinding.ivSearchParty.setVisibility(View.GONE);
        }
        if (!fragments.isEmpty()) {
            updateTabStyle(0);
        }
    }

    /**
     * The selected title is 20dp bold and the others are 15dp normal; this expects the tab strip
     * to have one title view per fragment.
     */
    private void updateTabStyle(int selectedPosition) {
        for (int i = 0; i < fragments.size(); i++) {
            TextView tabTextView = dataBinding.tabLayout.getTitleView(i);
            if (selectedPosition == i) {
                tabTextView.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 20f);
                tabTextView.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
            } else {
                tabTextView.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 15f);
                tabTextView.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
            }
        }
    }

    /**
     * Handles only event type 167. Its int value chooses a page kind (0 live, 1 party, 2 video),
     * and the first page of that kind is selected and restyled; if no such page exists, nothing
     * changes. Priority 1 puts this subscriber ahead of lower-priority ones.
     */
    @Subscribe(threadMode = ThreadMode.MAIN, priority = 1)
    public void onMessageEvent(MessageEvent event) {
        switch (event.getType()) {
            case 167:
                int topicPosition = event.getIntValue();
                for (int i = 0; i < fragments.size(); i++) {
                    if (topicPosition == 0 && (fragments.get(i) instanceof LiveListFragment)) {
                        // When the index changes, setCurrentItem also fires onPageSelected, which
                        // updates currentPosition and the buttons.
                        dataBinding.viewPager.setCurrentItem(i);
                        currentFragment = fragments.get(i);
                        updateTabStyle(i);
                        break;
                    }
                    if (topicPosition == 1 && (fragments.get(i) instanceof VoicePartyListFragment)) {
                        dataBinding.viewPager.setCurrentItem(i);
                        currentFragment = fragments.get(i);
                        updateTabStyle(i);
                        break;
                    }
                    if (topicPosition == 2 && (fragments.get(i) instanceof UserVideoListFragment)) {
                        dataBinding.viewPager.setCurrentItem(i);
                        currentFragment = fragments.get(i);
                        updateTabStyle(i);
                        break;
                    }
                }
                break;
        }
    }

    /**
     * Sticky, so an announcement posted before this fragment registered is still delivered. A
     * notice counts when its comma-separated popup positions contain "8". If any notice counts, a
     * dialog bound to this fragment's lifecycle is queued in PopManager under the "HomeActivity"
     * key.
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void onAnnouncementStickyEvent(AnnouncementResponse response) {
        List<AnnouncementResponse.Announcement> systemNotices = response.getSystemNotices();
        List<AnnouncementResponse.Announcement> tempData = new ArrayList<>();
        for (int i = 0; i < systemNotices.size(); i++) {
            AnnouncementResponse.Announcement announcement = systemNotices.get(i);
            String positions = announcement.getPopupPositions();
            // Strips one leading and one trailing comma before splitting; for example ",3,8,"
            // becomes "3,8", which splits into ["3", "8"] and matches.
            if (positions.startsWith(",")) {
                positions = positions.substring(1, positions.length());
            }
            if (positions.endsWith(",")) {
                positions = positions.substring(0, positions.length() - 1);
            }
            if (!TextUtils.isEmpty(positions)) {
                List<String> split = Arrays.asList(positions.split(","));
                if (split != null && split.contains("8")) {
                    tempData.add(announcement);
                }
            }
        }
        if (!tempData.isEmpty()) {
            AnnouncementDialog announcementDialog = new AnnouncementDialog(requireContext());
            announcementDialog.setList(systemNotices);
            announcementDialog.bindLifecycleOwner(this);
            announcementDialog.setPagePosition("8");
            PopManager.Companion.getInstance().addPop("HomeActivity", announcementDialog);
        }
    }
}
