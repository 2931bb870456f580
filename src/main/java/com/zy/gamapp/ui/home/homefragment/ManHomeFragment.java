/*
 * Builds the home screen: a tab strip over a ViewPager of feed pages, a top pager of entry cards,
 * a rolling gift ticker and two floating popups, one on the unread message ticker and one on the
 * task icon. onViewCreated binds views and clicks, shows both popups, installs a one-tab
 * placeholder pager and asks HomePresenter for tasks, tabs, banners and the ticker. The presenter
 * answers through the HomeView callbacks; showTopics rebuilds the tabs. currentTabId and
 * defaultTabId are shared by setupTabs and onPageSelected to decide when the filter icon shows.
 * Sticky EventBus messages drive task reloads, the message popup, the filter dialog and the video
 * flag on the match card, while lifecycle methods pause, reattach and release the popups.
 */
package com.zy.gamapp.ui.home.homefragment;

import core.AnalyticsTracker;
import app.core.LocationManager;

import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.blankj.utilcode.util.BarUtils;
import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.ScreenUtils;
import com.gyf.immersionbar.ImmersionBar;
import com.lxj.xpopup.XPopup;
import com.tencent.liteav.login.UserInfo;
import com.tencent.qcloud.tim.uikit.component.AudioPlayer;
import com.tencent.qcloud.tim.uikit.config.YouMengtEventProvider;
import com.tencent.qcloud.tim.uikit.eventbus.MessageEvent;
import com.tencent.qcloud.tim.uikit.modules.conversation.ConversationManagerKit;
import com.tencent.qcloud.tim.uikit.utils.TimerDispatchHelper;
import com.zy.gamapp.MenHomeDataBinding;
import com.zy.gamapp.R;
import com.zy.gamapp.base.BaseFragment;
import com.zy.gamapp.base.ClickListenerWrapper;
import com.zy.gamapp.dialogs.HomeUserFilterDialog;
import com.zy.gamapp.dialogs.TaskGuideDialog;
import com.zy.gamapp.model.HomeTop;
import com.zy.gamapp.model.HomeTopBean;
import com.zy.gamapp.model.requestBean.HomeFilterBean;
import com.zy.gamapp.model.responseBean.AnnouncementResponse;
import com.zy.gamapp.model.responseBean.BannerBean;
import com.zy.gamapp.model.responseBean.FateMatchResponse;
import com.zy.gamapp.model.responseBean.TaskResponse;
import com.zy.gamapp.model.responseBean.TopicResponse;
import com.zy.gamapp.model.responseBean.TvLoopResponse;
import com.zy.gamapp.newui.NearbyFragmentV2;
import com.zy.gamapp.network.WebUrlUtils;
import com.zy.gamapp.ui.adapter.LazyFragmentPagerAdapter;
import com.zy.gamapp.ui.home.announcement.AnnouncementDialog;
import com.zy.gamapp.ui.mine.web.WebActivity;
import com.zy.gamapp.ui.wiget.TaskBollView;
import com.zy.gamapp.utils.CommonUtils;
import com.zy.gamapp.utils.PointReporter;
import com.zy.gamapp.utils.ThreadUtils;
import com.zy.gamapp.widgets.CustomTabLayout;
import com.zy.gamapp.widgets.NewMessageLoopView;
import com.zy.gamapp.widgets.TVLoopView;
import com.zy.gamlib.base.popmanager.PopManager;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import me.jessyan.autosize.AutoSize;
import me.jessyan.autosize.internal.CustomAdapt;
import me.jessyan.autosize.utils.AutoSizeUtils;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.EventBus;

import popup.PopupController;

import org.greenrobot.eventbus.ThreadMode;

public class ManHomeFragment extends BaseFragment<MenHomeDataBinding, HomePresenter>
        implements HomeView, ViewPager.OnPageChangeListener, CustomAdapt {

    public ViewPager homeViewPager;
    public NewMessageLoopView messageLoopView;
    public PopupController messageLoopPopup;
    public PopupController taskGuidePopup;
    /**
     * Cleared by event 104 and set again by event 105; onHiddenChanged shows the message popup
     * again only while this is true.
     */
    public boolean popupAllowed = true;

    /**
     * Server id of the tab on screen, not its index; being static it is shared by all instances of
     * this fragment. Written by setupTabs and onPageSelected.
     */
    public static int currentTabId;
    /**
     * Tab id on which the filter icon may show; setupTabs sets it to 1 on the fallback path or
     * when a server tab has id 1, and otherwise it keeps its earlier value, 0 on a first build.
     */
    public int defaultTabId = 0;
    /**
     * Together with isBaseOnWidth, makes AutoSize scale this screen against a 375 dp wide design,
     * the same width passed to autoConvertDensity in onCreateView.
     */
    @Override
    public float getSizeInDp() {
        return 375;
    }

    @Override
    public boolean isBaseOnWidth() {
        return true;
    }

    public void initView() {
    }

    /**
     * Pages handed to the pager adapter; setupTabs appends one page for each shown tab alongside
     * its id in tabIds and its title in tabTitles.
     */
    public final List<Fragment> fragments = new ArrayList<>();
    /**
     * Tab position to the label sent with the tab show event in updateTabStyle; a position whose
     * id has no label here yields null from get.
     */
    public Map<Integer, String> tabNames = new HashMap<>();


    @Override
    public void showBanners(List<BannerBean> list) {

    }

    /**
     * isNew replaces the ticker's items; otherwise the new list is appended after the existing
     * ones.
     */
    @Override
    public void showTvLoop(List<TvLoopResponse.GiftTvListBean> list, boolean isNew) {
        if (isNew) {
            tvLoopView.setItems(getActivity(), list);
        } else {
            tvLoopView.appendItems(list);
        }
    }
    /**
     * Registers a timer under the id "home_tv" with a count of 60; only onTimeEnd acts, reloading
     * the ticker with the view's current timestamp string. Started from hideLoading and removed by
     * the same id in onDestroy.
     */
    private void startTvTimer() {
        TimerDispatchHelper.getInstance().addTimer("home_tv", 60, new TimerDispatchHelper.OnTimerDispatchListener() {
            @Override
            public void onExecution(String id, int count) {

            }

            @Override
            public void onTimeEnd(String id) {
                if (id.equals("home_tv")) {
                    // No reload once the fragment has no activity.
                    if (getActivity() == null) {
                        return;
                    }
                    if (dataBinding.tvLoopView != null) {
                        presenter.loadTvLoop(ManHomeFragment.this, dataBinding.tvLoopView.getTimestampStr());
                    }
                }
            }
        });
    }

    public HomeUserFilterDialog filterDialog;

    @Override
    public void showTopics(TopicResponse topicResponse) {
        setupTabs(topicResponse);
    }

    public boolean fateVideoOn = false;

    public final String[] presetTitles = new String[]{"交友","活跃"};

    /**
     * tabTitles and tabIds run in parallel: entry i is the title and server id of page i.
     */
    public String[] tabTitles = {};
    public List<Integer> tabIds = new ArrayList<>();

    public ImageView filterIcon;
    public ImageView kefuIcon;
    public TaskGuideDialog taskGuideDialog;



    /**
     * With no tabs in the response, falls back to two fixed pages with ids 1 and 4 and default id
     * 1. Otherwise each server tab becomes a NearbyFragmentV2 page, except ids 5 and 6, which
     * become BeautyMaleUserFragment pages for male users and are skipped entirely for others. The
     * last tab flagged selected sets chooseIndex; with none flagged, index 0 is used.
     */
    public final void setupTabs(TopicResponse topicResponse) {
        int chooseIndex = 0;
        tabIds.clear();
        if (topicResponse == null || topicResponse.getHomeTabs() == null || topicResponse.getHomeTabs().isEmpty()) {
            tabTitles = new String[]{"推荐", "新人"};
            Fragment fragment1 = NearbyFragmentV2.newInstance(1, "recommend");
            Fragment fragment2 = NearbyFragmentV2.newInstance(4, "newcomer");
            fragments.add(fragment1);
            fragments.add(fragment2);
            tabIds.add(1);
            tabIds.add(4);
            tabNames.put(0, "推荐tab");
            tabNames.put(1, "新人tab");
            defaultTabId = 1;
            chooseIndex = 0;
        } else {
            List<String> backTabTitles = new ArrayList<>();
            for (int i = 0; i < topicResponse.getHomeTabs().size(); i++) {
                int id = topicResponse.getHomeTabs().get(i).getId();
                TopicResponse.Topic topic = topicResponse.getHomeTabs().get(i);
                boolean isChoose = topicResponse.getHomeTabs().get(i).isSelected();
               if (id == 5 || id == 6){
                   if (UserInfo.getInstance().isMan()) {
                       Fragment nearbyFragment = BeautyMaleUserFragment.Companion.newInstance(id, topic.getCode());
                       fragments.add(nearbyFragment);
                   }else {
                       // continue also skips the title, id and label below, so later tabs shift
                       // down one position.
                       continue;
                   }
                } else {
                   Fragment nearbyFragment = NearbyFragmentV2.newInstance(topic.getId(), topic.getCode());
                   fragments.add(nearbyFragment);
               }
                backTabTitles.add(topicResponse.getHomeTabs().get(i).getRemake());
                tabIds.add(id);
                // Index comes from tabIds rather than i because skipped tabs leave gaps. Example:
                // server ids 1, 5, 2 for a non-male user give tabIds [1, 2], so the id 2 tab sits
                // at index 1, not 2.
                int tabIndex = tabIds.size() - 1;
                if (isChoose) {
                    chooseIndex = tabIndex;
                }
                // Only id 1 makes itself the default tab.
                if (id == 1){
                    tabNames.put(tabIndex, "推荐tab");
                    defaultTabId = id;
                }
                if (id == 2){
                    tabNames.put(tabIndex, "附近tab");
                }
                if (id == 4){
                    tabNames.put(tabIndex, "新人tab");
                }
                if(id ==3){
                    tabNames.put(tabIndex, "优质tab");
                }
            }
            tabTitles = backTabTitles.toArray(new String[0]);
        }

        // The chosen tab's id decides the filter icon: visible only on the default tab for a male
        // user.
        currentTabId = tabIds.get(chooseIndex);

        if(defaultTabId==currentTabId  && UserInfo.getInstance().isMan()) {
            dataBinding.ivFilter.setVisibility(View.VISIBLE);
        }else{
            dataBinding.ivFilter.setVisibility(View.GONE);
        }

        // The adapter gets the pages before the tab layout binds the titles and the pager is
        // refreshed; setCurrentItem then moves to the chosen page and updateTabStyle enlarges its
        // title and reports the show event.
        pagerAdapter.setFragments(fragments);
        tabLayout.setupWithViewPager(homeViewPager, tabTitles);
        pagerAdapter.notifyDataSetChanged();
        homeViewPager.setCurrentItem(chooseIndex);
        updateTabStyle(chooseIndex);

    }


    /**
     * The icon shows only when at least one task exists; the dialog is rebuilt on each call, even
     * for a null response, and its completion callback hides the icon and pauses the task popup.
     */
    @Override
    public void showTasks(TaskResponse taskResponse) {
        if (taskResponse != null && taskResponse.getOpaTasks() != null && !taskResponse.getOpaTasks().isEmpty()) {
            taskGuideIcon.setVisibility(View.VISIBLE);
        } else {
            taskGuideIcon.setVisibility(View.GONE);
        }
        taskGuideDialog = new TaskGuideDialog();
        taskGuideDialog.setTaskResponse(taskResponse);
        taskGuideDialog.setCompletionCallback(() -> hideTaskGuideIcon());
    }

    /**
     * Stamps the response with the video flag last set by event 169 before the top pager gets it.
     */
    @Override
    public void showFateMatch(FateMatchResponse response) {
        response.setVideo(fateVideoOn);
        dataBinding.manTopPagerView.setFateMatch(response);
    }

    /**
     * Hides the top pager for a null or empty list, and stops there for null. A "video_match"
     * entry takes over the match data the pager already holds, so it carries into the new entries.
     * Entries are grouped by chunkList with a size of 4 and each group becomes one HomeTopBean
     * page.
     */
    @Override
    public void showTopBanner(ArrayList<HomeTop> item) {

        if (item == null || item.isEmpty()) {
            dataBinding.manTopPagerView.setVisibility(View.GONE);
        } else {
            dataBinding.manTopPagerView.setVisibility(View.VISIBLE);
        }
        if (item == null) {
            return;
        }
        for (int i = 0; i < item.size(); i++) {
            HomeTop oldData = item.get(i);
            if (oldData.getKey().equals("video_match")) {
                if (dataBinding.manTopPagerView.getFateData() != null) {
                    oldData.setFateData(dataBinding.manTopPagerView.getFateData());
                }
            }
        }
        ArrayList<ArrayList<HomeTop>> hotSubIndexes = CommonUtils.chunkList(item, 4);
        ArrayList<HomeTopBean> datas = new ArrayList<>();
        for (int i = 0; i < hotSubIndexes.size(); i++) {
            ArrayList<HomeTop> currentList = hotSubIndexes.get(i);
            HomeTopBean homeTopBean = new HomeTopBean();
            homeTopBean.setList(currentList);
            datas.add(homeTopBean);
        }
        dataBinding.manTopPagerView.setData(datas);
    }

    /**
     * The ticker timer starts only once the presenter reports loading done, and is set up on the
     * main thread.
     */
    @Override
    public void hideLoading() {
        ThreadUtils.runOnMainThread(() -> {
            startTvTimer();
        });
    }

    public boolean hasOverlay(List<View> views) {
        return false;
    }

    public int getTopOffset(List<View> overlayViews){
        return 0;
    }

    /**
     * Creates and attaches the presenter only when none exists, so later calls keep the current
     * one.
     */
    @Override
    public void bindPresenter() {
        if (isPresenterEmpty()) {
            presenter = new HomePresenter();
            presenter.onAttach(this);
        }
    }

    public CustomTabLayout tabLayout;
    public LazyFragmentPagerAdapter pagerAdapter;
    public TVLoopView tvLoopView;
    public View topView;


    @Override
    public int getLayoutId() {
        return R.layout.fragment_men_home;
    }

    /**
     * Every page index gets a tab style: the selected one 21 and bold, the rest 15 and normal.
     * Then a tab show event is logged with the label tabNames holds for that position.
     */
    public final void updateTabStyle(int selectedPosition) {
        for (int i = 0; i < fragments.size(); i++) {
            TextView tab = tabLayout.getTabView(i);
            if (selectedPosition == i) {
                tab.setTextSize(21);
                tab.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
            } else {
                tab.setTextSize(15);
                tab.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
            }
        }
        AnalyticsTracker.getInstance().trackEvent(getContext(), YouMengtEventProvider.HOMEPAGE_TAB, "", "", "show", tabNames.get(selectedPosition));
    }


    public ImageView taskGuideIcon;

    /**
     * onViewCreated calls this first; the pager, popups and click code read these fields
     * afterwards.
     */
    public final void bindViews(View root) {
        tabLayout = root.findViewById(R.id.tabLayout);
        homeViewPager = root.findViewById(R.id.home_vp);
        filterIcon = root.findViewById(R.id.iv_filter);
        kefuIcon = root.findViewById(R.id.iv_kefu);
        tvLoopView = root.findViewById(R.id.tvLoopView);
        topView = root.findViewById(R.id.topView);
        messageLoopView = root.findViewById(R.id.newMessageLoopView);
        taskGuideIcon = root.findViewById(R.id.task_guide_iv);
    }

    /**
     * Runs on the main thread since it changes a view; it also pauses the task popup, so
     * showTaskGuidePopup must have built it.
     */
    private void hideTaskGuideIcon() {
        ThreadUtils.runOnMainThread(new Runnable() {
            @Override
            public void run() {
                taskGuideIcon.setVisibility(View.GONE);
                taskGuidePopup.pause();
            }
        });
    }

    /**
     * Each click goes through ClickListenerWrapper; the rank button has no field and is looked up
     * only here.
     */
    public final void bindClicks(View root) {
        root.findViewById(R.id.iv_filter).setOnClickListener(new ClickListenerWrapper(this::onFilterClick));
        root.findViewById(R.id.task_guide_iv).setOnClickListener(new ClickListenerWrapper(this::onTaskGuideClick));
        root.findViewById(R.id.iv_rank).setOnClickListener(new ClickListenerWrapper(this::onRankClick));
    }

    /**
     * Anchors a popup on the task icon. Width is screen width minus 75 dp; height is 68% of screen
     * height minus the nav bar when visible. Example: a 1080 x 2340 px screen at 3 px per dp with
     * a 126 px nav bar gives 1080 - 225 = 855 by 1591 - 126 = 1465. Returns early without a view
     * or activity.
     */
    public final void showTaskGuidePopup() {
        if (taskGuideIcon == null || getActivity() == null) return;
        taskGuidePopup = new PopupController.Builder(getContext(), taskGuideIcon)
                .setFocusable(false)
                .setTouchable(true)
                .setOutsideTouchable(false)
                .setSize(
                        ScreenUtils.getScreenWidth() - AutoSizeUtils.dp2px(getActivity(), 75),
                        (int) (ScreenUtils.getScreenHeight() * 0.68) - (BarUtils.isNavBarVisible(getActivity()) ? BarUtils.getNavBarHeight() : 0)

                )
                .build();

        taskGuidePopup.show();

    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
    }

    /**
     * Maps the page index to its tab id; the size check keeps the previous id when the index is
     * past the end of tabIds.
     */
    @Override
    public void onPageSelected(int position) {
        if (tabIds.size() > position) {
            currentTabId = tabIds.get(position);
        }
        // Stops before styling while the tab layout has no pager bound.
        if (dataBinding.tabLayout.viewPager == null) {
            return;
        }
        updateTabStyle(position);
        if(currentTabId==defaultTabId  && UserInfo.getInstance().isMan()) {
            filterIcon.setVisibility(View.VISIBLE);
        }else{
            filterIcon.setVisibility(View.GONE);
        }

        // Leaving page 0 closes the filter dialog if it is open.
        if (position != 0) {
            if (filterDialog != null && filterDialog.isShow()) {
                new XPopup.Builder(getContext())
                        .navigationBarColor(Color.BLACK)
                        .o00N00N0o(true)
                        .oo0o0Non0N(0)
                        .asCustom(filterDialog).dismiss();
            }
        }

        // Any playing audio stops on every page change.
        AudioPlayer.getInstance().stopPlay();
        // Tab ids 5 and 6 each report their own click point.
        if (currentTabId == 5){
            PointReporter.INSTANCE.reportClick("pretty_tag_click");
        }
        if (currentTabId == 6){
            PointReporter.INSTANCE.reportClick("special_offer_click");
        }
    }

    @Override
    public void onPageScrollStateChanged(int state) {

    }


    /**
     * Reports the homepage show at once and three more show points one second later through the
     * handler. The 375 dp density is applied before the base class inflates the layout, so the
     * views are sized with it.
     */
    @Override
    @Nullable
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        PointReporter.INSTANCE.reportShow("homepage");
        handler.postDelayed(() -> {
            PointReporter reporter = PointReporter.INSTANCE;
            reporter.reportShow("home_match_user_show");
            reporter.reportShow("home_daily_task_show");
            reporter.reportShow("home_customer_show");
        }, 1000L);
        if (getActivity() != null) {
            AutoSize.autoConvertDensity(getActivity(), 375.0F, true);
        }
        return super.onCreateView(inflater, container, savedInstanceState);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        bindViews(view);
        bindClicks(view);
        ImmersionBar.setStatusBarView(this, topView);

        // Both popups are built here, after bindViews, since they anchor on bound views.
        showTaskGuidePopup();

        homeViewPager.addOnPageChangeListener(this);

        // ViewPager keeps two pages on each side of the current one alive.
        homeViewPager.setOffscreenPageLimit(2);


        homeViewPager.setCurrentItem(0);

        initView();
        // A single placeholder tab is shown until showTopics rebuilds the tabs.
        setupPager();
        // Location is read before loadTopics, which sends it; without a fix both stay 0.0.
        getLocation();

        presenter.loadTasks(this);
        presenter.loadTopics(this,latitude,longitude);
        presenter.loadBanners(this);

        updateTabStyle(0);

        TaskBollView taskBollView = view.findViewById(R.id.taskBollView);
        taskBollView.bindHost(this);

        // Non-male users get INVISIBLE here, which keeps the icon's space, while setupTabs and
        // onPageSelected use GONE.
        filterIcon.setVisibility(UserInfo.getInstance().isMan() ? View.VISIBLE : View.INVISIBLE);
        presenter.loadTvLoop(this,tvLoopView.getTimestampStr());

        showMessagePopup();
    }

    /**
     * Same pattern as the task popup, anchored on the message ticker: width is screen width minus
     * 151 dp, height 78% of the screen minus any visible nav bar.
     */
    public final void showMessagePopup() {

        if (messageLoopView == null || getActivity() == null) return;

        messageLoopPopup = new PopupController.Builder(getContext(), messageLoopView)
                .setFocusable(false)
                .setTouchable(true)
                .setOutsideTouchable(false)
                .setSize(
                        ScreenUtils.getScreenWidth() - AutoSizeUtils.dp2px(getActivity(), 151),
                        (int) (ScreenUtils.getScreenHeight() * 0.78) - (BarUtils.isNavBarVisible(getActivity()) ? BarUtils.getNavBarHeight() : 0)
                )
                .build();

        messageLoopPopup.show();

    }

    /**
     * Creates the adapter that setupTabs reuses and shows one recommend page with id 1. The local
     * list is not the fragments field, so setupTabs later starts from an empty field.
     */
    public final void setupPager() {
        pagerAdapter = new LazyFragmentPagerAdapter(getChildFragmentManager());
        dataBinding.homeVp.setAdapter(pagerAdapter);
        List<Fragment> fragments = new ArrayList<>();
        fragments.add(NearbyFragmentV2.newInstance(1, "recommend"));
        pagerAdapter.setFragments(fragments);
        dataBinding.tabLayout.setupWithViewPager(dataBinding.homeVp, new String[]{"推荐"});
        pagerAdapter.notifyDataSetChanged();
    }


    public void openFilter() {
        showFilterDialog();
    }

    /**
     * The dialog is built once and reused, with onFilterChanged as its callback; touching outside
     * does not close it.
     */
    public void showFilterDialog() {
        if (filterDialog == null) {
            filterDialog = new HomeUserFilterDialog(getContext());
            filterDialog.setCallback(this::onFilterChanged);
        }
        new XPopup.Builder(getContext())
                .navigationBarColor(Color.BLACK)
                .dismissOnTouchOutside(Boolean.FALSE)
                .o00N00N0o(true)
                .oo0o0Non0N(0)
                .asCustom(filterDialog).show();
    }

    /**
     * Keeps notices whose position string contains "1" once one leading and one trailing comma are
     * trimmed; for example ",1,3," becomes "1,3" and matches, while "2,13" does not. When any
     * notice matches, a dialog with page position "1" is queued in PopManager under
     * "HomeActivity". Being sticky, the last posted response is also delivered when this fragment
     * registers.
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void onAnnouncementStickyEvent(AnnouncementResponse response) {
        List<AnnouncementResponse.Announcement> list = response.getSystemNotices();
        List<AnnouncementResponse.Announcement> resultList = new ArrayList<>();
        for (int i = 0; i < list.size(); i++) {
            AnnouncementResponse.Announcement item = list.get(i);
            String pos = item.getPopupPositions();
            if (pos.startsWith(",")) {
                pos = pos.substring(1, pos.length());
            }
            if (pos.endsWith(",")) {
                pos = pos.substring(0, pos.length() - 1);
            }
            if (!TextUtils.isEmpty(pos)) {
                List<String> posList = Arrays.asList(pos.split(","));
                if (posList != null && posList.contains("1")) {
                    resultList.add(item);
                }
            }
        }
        if (!resultList.isEmpty()) {
            AnnouncementDialog dialog = new AnnouncementDialog(requireContext());
            dialog.setList(list);
            dialog.setFragment(this);
            dialog.setPagePosition("1");
            PopManager.Companion.getInstance().addPop("HomeActivity",dialog);
        }
    }

    @Override
    public boolean openEventBus() {
        return true;
    }

    /**
     * Dispatches on the event type. Types 19 and 61 return at once; the other checks each compare
     * one type, so at most one of them acts. The subscription is sticky, so the last event is
     * delivered again on registration; type 88 removes itself to avoid that.
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void onMessageEvent(MessageEvent event) {
        if (event.getType() == 19) {
            presenter.loadTasks(this);
            return;
        }
        if (event.getType() == 61) {
            // The ticker and its popup come back when unread messages exist; otherwise both are
            // hidden.
            ArrayList unReadMessages = ConversationManagerKit.getInstance().getUnReadMessageList();
            LogUtils.v("ManHomeFragment" , "onMessageEvent unReadMessageList size = " + unReadMessages.size());
            if (unReadMessages.size() > 0) {
                messageLoopView.setMessages(getActivity(),unReadMessages);
                messageLoopView.setVisibility(View.VISIBLE);
                messageLoopPopup.resume();
            } else {
                messageLoopView.setVisibility(View.GONE);
                messageLoopPopup.dismiss();
            }
            return;
        }
        if (event.getType() == 43) {
            initView();
        }
        if (event.getType() == 85) {
            showFilterDialog();
        }
        if (event.getType() == 86) {
            // nothing to do for this type
        }
        if (event.getType() == 88) {
            // Returns if either the ticker or its popup is missing, which is also the case after
            // onDestroyView releases the popup.
            if (messageLoopView == null || messageLoopPopup == null) return;
            messageLoopView.setVisibility(View.GONE);
            messageLoopPopup.dismiss();
            EventBus.getDefault().removeStickyEvent(event);
        }

        //隐藏悬浮
        if(event.getType() == 104){
            // Also blocks reshowing in onHiddenChanged until type 105 arrives.
            if(messageLoopView != null && messageLoopPopup != null){
                messageLoopPopup.pause();
                popupAllowed = false;
            }
        }
        //显示悬浮
        if(event.getType() == 105){
            popupAllowed = true;
        }

        // An int value of 1 turns video off both in the flag and in any match data the pager
        // holds; any other value only sets the flag, which showFateMatch applies on its next call.
        if(event.getType() == 169){
            if(event.getIntValue() == 1){
                fateVideoOn = false;
                FateMatchResponse fateData = dataBinding.manTopPagerView.getFateData();
                if (fateData != null) {
                    fateData.setVideo(false);
                }
            }else{
                fateVideoOn = true;
            }
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // The presenter refreshes on every resume, not only the first.
        presenter.resumeLoad(this);
    }

    @Override
    public void onPause() {
        super.onPause();
        // Audio stops whenever the fragment pauses, as it does on each page change.
        AudioPlayer.getInstance().stopPlay();
    }

    public double latitude;
    public double longitude;

    /**
     * Leaves latitude and longitude unchanged when no location is available.
     */
    public final void getLocation() {
        if (LocationManager.getTencentLocation() != null) {
            latitude = LocationManager.getTencentLocation().getLatitude();
            longitude = LocationManager.getTencentLocation().getLongitude();
        }
    }

    /**
     * Opens only after the certification check passes, once showTasks has built the dialog, and
     * while it is not already visible.
     */
    public void showTaskGuideDialog() {
        if (!CommonUtils.checkCertificationDialogs(getContext())) return;
        if (taskGuideDialog != null && !taskGuideDialog.isVisible()) {
            taskGuideDialog.show(getChildFragmentManager(), "task_guide");
        }
    }

    private void onRankClick(View view) {
        // Opens the ranks page in WebActivity with the URL built by buildUrlWithParams.
        WebActivity.startWithUrlAndTitle(requireContext(), WebUrlUtils.buildUrlWithParams(WebUrlUtils.ranksUrl),"榜单");
    }

    private void onFilterClick(View view) {
        openFilter();
    }

    private void onTaskGuideClick(View view) {
        showTaskGuideDialog();
    }

    @Override
    public void onFragmentResume() {
        super.onFragmentResume();
    }


    /**
     * When hidden, both popups are released and paused; when shown, each is reattached to its
     * anchor and shown again, the message popup only while popupAllowed holds.
     */
    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        if (hidden) {
            if (messageLoopPopup != null) {
                messageLoopPopup.release();
                messageLoopPopup.pause();
            }
            if (taskGuidePopup != null) {
                taskGuidePopup.release();
                taskGuidePopup.pause();
            }
        } else {
            if (messageLoopPopup != null && popupAllowed) {
                messageLoopPopup.attach(messageLoopView);
                messageLoopPopup.show();
            }
            if (taskGuidePopup != null) {
                taskGuidePopup.attach(taskGuideIcon);
                taskGuidePopup.show();
            }
        }
    }

    /**
     * Releases and nulls both popups before their anchor views go; onDestroy repeats the same
     * steps, and the null checks make that second pass do nothing.
     */
    @Override
    public void onDestroyView() {
        if (messageLoopPopup != null) {
            messageLoopPopup.release();
            messageLoopPopup = null;
        }
        if (taskGuidePopup != null) {
            taskGuidePopup.release();
            taskGuidePopup = null;
        }
        super.onDestroyView();
    }

    /**
     * Also removes the ticker timer by its id and drops the task dialog.
     */
    @Override
    public void onDestroy() {
        if (messageLoopPopup != null) {
            messageLoopPopup.release();
            messageLoopPopup = null;
        }
        if (taskGuidePopup != null) {
            taskGuidePopup.release();
            taskGuidePopup = null;
        }
        TimerDispatchHelper.getInstance().removeTimer("home_tv");
        if (taskGuideDialog != null) {
            taskGuideDialog = null;
        }
        super.onDestroy();
    }


    /**
     * Swaps the filter icon to its selected or plain image, then posts the chosen filter as a type
     * 41 MessageEvent.
     */
    private void onFilterChanged(HomeFilterBean homeFilterBean, boolean isSelect) {
        if (!isSelect) {
            filterIcon.setImageResource(R.mipmap.zentetec_ic_home_filter);
        } else {
            filterIcon.setImageResource(R.mipmap.zentetec_ic_home_filter_sel);
        }
        EventBus.getDefault().post(new MessageEvent(41, homeFilterBean));
    }
}
