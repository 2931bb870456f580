/*
 * Runs the chat tab of the home screen: a two-page pager of conversation and friend lists with a
 * sort button, a greeting button, a more menu, a floating banner and a daily-task entry.
 * onViewCreated binds views once, builds the child pages and wires the buttons, then asks the
 * presenter and the ChatViewModel for data that comes back through the ConversationView callbacks
 * such as onBannersLoaded, showGreetDialog and showRecommendFamily. The child pages are driven
 * only through EventBus MessageEvent posts: sort changes, page switches and clear or mark-read
 * requests. Sticky subscriptions feed warnings, page jumps and announcements back in. sortType,
 * currentTab, fates and banners are shared between the dialogs, the event handler and the resume
 * logic.
 */
package com.zy.gamapp.ui.chat.conversationfragment;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffColorFilter;
import android.graphics.Typeface;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;
import androidx.viewpager.widget.ViewPager;

import com.blankj.utilcode.util.ConvertUtils;
import com.blankj.utilcode.util.SPUtils;
import com.blankj.utilcode.util.ScreenUtils;
import com.blankj.utilcode.util.StringUtils;
import com.flyco.tablayout.widget.MsgView;
import com.gyf.immersionbar.ImmersionBar;
import com.lxj.xpopup.XPopup;
import com.tencent.liteav.login.UserInfo;
import com.tencent.qcloud.tim.uikit.eventbus.MessageEvent;
import com.tencent.qcloud.tim.uikit.utils.DoubleClickUtils;
import com.tencent.qcloud.tim.uikit.utils.TimerDispatchHelper;
import com.zy.banner.transformer.AlphaPageTransformer;
import com.zy.gamapp.ConversationFragmentDataBinding;
import com.zy.gamapp.R;
import com.zy.gamapp.base.BaseFragment;
import com.zy.gamapp.base.MainKt;
import com.zy.gamapp.base.ClickListenerWrapper;
import com.zy.gamapp.base.LiveRequestCallback;
import com.zy.gamapp.base.OwnerInfoCallback;
import com.zy.gamapp.business.PriviegeJump;
import com.zy.gamapp.databinding.FamilyRecommendItemBinding;
import com.zy.gamapp.databinding.UniversalPlazaRecommendItemBinding;
import com.zy.gamapp.dialogs.BaseBottomPopup;
import com.zy.gamapp.dialogs.BaseProfileDialog;
import com.zy.gamapp.dialogs.BaseXpopup;
import com.zy.gamapp.dialogs.ConversationManageDialog;
import com.zy.gamlib.base.view.DeleteDialog;
import com.zy.gamapp.dialogs.TabChangeListener;
import com.zy.gamapp.family.BridgeHelper;
import com.zy.gamapp.family.BusinessDialog;
import com.zy.gamapp.family.Family;
import com.zy.gamapp.family.FamilyRecommendNew;
import com.zy.gamapp.family.Router;
import com.zy.gamapp.helper.DialogHelper;
import com.zy.gamapp.helper.NoticeHelper;
import com.zy.gamapp.model.responseBean.AnnouncementResponse;
import com.zy.gamapp.model.responseBean.BannerBean;
import com.zy.gamapp.model.responseBean.FlirtResponse;
import com.zy.gamapp.network.model.GamResponse;
import com.zy.gamapp.network.WebUrlUtils;
import com.zy.gamapp.pvp.ChatViewModel;
import com.zy.gamapp.ui.ImageBannerAdapter;
import com.zy.gamapp.ui.adapter.LazyFragmentPagerAdapter0;
import com.zy.gamapp.ui.chat.conversation.CloseFriendsFragment;
import com.zy.gamapp.ui.chat.conversation.ConversationManagerActivity;
import com.zy.gamapp.ui.chat.conversation.ExposureActivity;
import com.zy.gamapp.ui.chat.conversation.NewConversationFragment;
import com.zy.gamapp.ui.chat.conversation.SearchActivity;
import com.zy.gamapp.ui.chat.greet.GreetManDialog;
import com.zy.gamapp.ui.chat.greet.GreetWomenDialog;
import com.zy.gamapp.ui.home.HomeActivity;
import com.zy.gamapp.ui.home.announcement.AnnouncementDialog;
import com.zy.gamapp.ui.home.editprofile.NewEditProfileActivity;
import com.zy.gamapp.ui.mine.setting.NotificationSettingActivity;
import com.zy.gamapp.ui.mine.web.WebActivity;
import com.zy.gamapp.utils.GlideKtxUtils;
import com.zy.gamapp.utils.AppUtils;
import com.zy.gamapp.utils.PointReporter;
import com.zy.gamapp.widgets.CustomTabLayout;
import com.zy.gamlib.base.ktx.ImageUrlKt;
import com.zy.gamlib.base.popmanager.PopManager;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import kotlin.Unit;

import me.jessyan.autosize.AutoSize;
import me.jessyan.autosize.internal.CustomAdapt;
import me.jessyan.autosize.utils.AutoSizeUtils;

import functions.NoArgFunction;
import functions.ViewFunction;

import conversationmvp.ClearRecordsClickListener;
import conversationmvp.ConversationPresenter;
import conversationmvp.ConversationView;
import conversationmvp.TimerCallback;

import eventbus.EventBusHelper;
import org.greenrobot.eventbus.Subscribe;

import floatview.FloatBannerHelper;

import msgview.MsgViewHelper;

import app.chat.ChatRoomType;

import click.DebouncedClickListener;

import org.greenrobot.eventbus.ThreadMode;

public class ConversationFragment extends BaseFragment<ConversationFragmentDataBinding, ConversationPresenter> implements ConversationView, CustomAdapt {

    /**
     * Assigned only when a non-empty list arrives in onBannersLoaded, right before helper is
     * built, so a non-null value here means helper is non-null too.
     */
    public List<BannerBean> banners;
    public FloatBannerHelper helper;
    /**
     * Replaced on each showGreetDialog call and handed to the greet dialogs; a null list from the
     * response leaves it empty.
     */
    public List<FlirtResponse.UserFates> fates = new ArrayList<>();
    public CustomTabLayout conversationTabs;
    public ViewPager conversationVp;
    /**
     * Pager position kept by onPageSelected and read by the type 51 event branch.
     */
    public int currentTab = 0;
    public List<Fragment> fragments = new ArrayList<>();
    public int[] titles = new int[]{R.string.conversation_tab1, R.string.conversation_tab2, R.string.conversation_tab3};
    /**
     * Tab labels actually bound to conversationTabs in onViewCreated; their count matches the two
     * pages built by initFragments.
     */
    public String[] titles2 = new String[]{"消息", "好友"};
    public ImageView ivSort;
    public ImageView sayHelloImg;
    public ImageView ivMore;
    public View topView;
    /**
     * 1 is the default order, which leaves the sort icon untinted; any other value from the sort
     * dialog tints it red and lets the type 94 branch start the conversation_time timer.
     */
    public int sortType = 1;//默认1
    public boolean showOnline;
    /**
     * Reused across showSortDialog calls so the previous instance can be destroyed before a new
     * one is created.
     */
    public ConversationManageDialog dialog;
    public ChatViewModel mViewModel;
    /**
     * Makes onViewCreated's setup run once per fragment instance, so a recreated view does not add
     * the child fragments to the list a second time.
     */
    public boolean hasInjected = false;

    private void loadConversations() {
        presenter.loadConversations(this);
    }

    // Static bridges for callers outside this class
    public static void callResetSortAndNotify(ConversationFragment fragment, String tag) {
        fragment.resetSortAndNotifyFrom(tag);
    }

    /**
     * Bridge for the private loadConversations, which hands this fragment to the presenter as the
     * view to update.
     */
    public static void triggerLoadConversations(ConversationFragment fragment) {
        fragment.loadConversations();
    }

    public final void requestFlirtList() {
        ChatViewModel vm = getChatViewModel();
        if (vm == null) return;
        // Does nothing while the fragment is detached, because getChatViewModel returns null then.
        vm.loadFlirtList(new OwnerInfoCallback<>(this));
    }

    /**
     * Appends two pages in the order the pager shows them: index 0 is the conversation list, index
     * 1 the close friends list; updateTabStyles loops over this list's size.
     */
    public final void initFragments() {
        NewConversationFragment conversationFragment = new NewConversationFragment();
        CloseFriendsFragment closeFriendsFragment = new CloseFriendsFragment();
        fragments.add(conversationFragment);
        fragments.add(closeFriendsFragment);
    }

    private void onSortClick(View view) {
        showSortDialog();
    }

    private void onSayHelloClick(View view) {
        requestSayHello();
    }

    private void onMoreClick(View view) {
        showBottomMenu();
    }

    /**
     * Restores the default sort locally, then posts a type 90 event with value 1, the same event
     * the sort dialog sends, so listeners also go back to the default order.
     */
    private void resetSortAndNotifyFrom(String tag) {
        resetSortType();
        EventBusHelper.getInstance().post(new MessageEvent(90, 1));
    }

    /**
     * Redirect dispatch order: an empty URL is ignored, two exact keys open the recharge or VIP
     * purchase dialog, an http prefix opens a web page with the current user id as myUid, and a
     * string naming an activity class starts that activity; anything else is ignored.
     */
    private void onBannerClick(Object item, int position, View view) {
        BannerBean bannerBean = (BannerBean) item;
        if (TextUtils.isEmpty(bannerBean.getRedirectUrl())) return;
        if (bannerBean.getRedirectUrl().equals("recharge_dialog")) {
            DialogHelper.getInstance().showRechargeDialog(getContext(), ChatRoomType.INSTANCE.getRoomType(), ChatRoomType.INSTANCE.consumeRequiredDiamond());
        } else if (bannerBean.getRedirectUrl().equals("buy_vip_dialog")) {
            DialogHelper.getInstance().showBuyVipDialog(getContext(), "");
        } else if (bannerBean.getRedirectUrl().startsWith("http")) {
            Map<String,String> map = new HashMap<>();
            map.put("myUid",UserInfo.getInstance().getUserId());
            WebUrlUtils.openWebPage(getContext(), bannerBean.getRedirectUrl(), bannerBean.getTitle(), "banner",map);
        } else if (AppUtils.isActivityClassName(bannerBean.getRedirectUrl())) {
            AppUtils.startActivityFromUrl(getContext(), bannerBean.getRedirectUrl());
        }
    }

    /**
     * Matches by label instead of by index because showBottomMenu may leave out the search entry,
     * which shifts the positions of the other items.
     */
    private void onMoreItemClick(List<String> list, int position) {
        if (list.get(position).equals("搜索用户")) {
            SearchActivity.start(getContext());
        } else if (list.get(position).equals("一键已读")) {
            showMarkAllReadDialog();
        } else if (list.get(position).equals("会话管理")) {
            ConversationManagerActivity.start(getContext(), 0);
        }
    }

    public final void resetSortType() {
        sortType = 1;
        dataBinding.ivSort.clearColorFilter();

    }

    /**
     * Shown only once: the global preference flag is set right after the guide is first shown, and
     * guest mode never shows it.
     */
    public void showClearGuide() {
        if (!SPUtils.getInstance().getBoolean("sp_first_clear_conversation_guide") && !AppUtils.isGuestMode()) {
            //引导
            NoticeHelper.getInstance().showGuide(ConversationFragment.this, R.mipmap.zentetec_ic_beginner_guide6, "clear");
            SPUtils.getInstance().put("sp_first_clear_conversation_guide", true);
        }

    }

    public void showSortDialog() {
        // Sorting applies only to the conversation page (index 0); a second tap within 500 ms is
        // dropped.
        if (conversationVp.getCurrentItem() != 0 || getActivity() == null || DoubleClickUtils.isFastDoubleClickL(500)) {
            return;
        }
        if (dialog != null) {
            dialog.destroy();
            dialog = null;
        }
        dialog = new ConversationManageDialog(getActivity());
        dialog.setSortType(sortType);
        dialog.setCallback(new TabChangeListener() {
            @Override
            public void onTabSelected(int currentTab) {
                // The chosen tab becomes the new sort value; 1 clears the tint and any other value
                // tints the icon red, then a type 90 event carries the value to the list pages.
                sortType = currentTab;
                if (currentTab == 1) {
                    dataBinding.ivSort.clearColorFilter();
                } else {
                    PorterDuffColorFilter colorFilter = new PorterDuffColorFilter(getContext().getResources().getColor(R.color.red_74), PorterDuff.Mode.SRC_IN);
                    dataBinding.ivSort.setColorFilter(colorFilter);
                }

                MessageEvent messageEvent = new MessageEvent(90, currentTab);
                EventBusHelper.getInstance().post(messageEvent);
            }

            @Override
            public void onTabChanged(int currentTab) {
                // Menu actions chosen inside the sort dialog are routed through the same
                // dispatcher used for action codes 1 to 6.
                handleMoreAction(currentTab);
            }
        });
        new XPopup.Builder(getActivity()).navigationBarColor(Color.BLACK).asCustom(dialog).show();
    }


    /**
     * Strings longer than four characters lose their first five: "ABCDEFG" becomes "FG" and a
     * five-character string becomes empty, while shorter or empty content is shown as is.
     */
    public void showWarningPopup(String content) {
        if (!TextUtils.isEmpty(content)) {
            int length = content.length();
            if (length > 4) {
                content = content.substring(5, length);
            }
        }

        BaseXpopup pop = new BaseXpopup(getContext());
        pop.setTitle("警告");
        pop.setEnable(false);
        pop.setConfirmText("我知道了");
        pop.setContent(content);
        // The popup can only be closed through its button, since touch outside and back are
        // disabled, and the button is disabled at first (setEnable(false)) with a 3000 ms
        // countdown started on it.
        pop.startCountDown(3000, "我知道了", false);
        XPopup.Builder builder = new XPopup.Builder(getContext());
        builder.dismissOnTouchOutside(false).dismissOnBackPressed(false).asCustom(pop).show();
    }

    @Override
    public void onErrorMessage(String message) {
    }

    @Override
    public boolean openEventBus() {
        return true;
    }

    /**
     * Falls back to 0, the conversation page, when the binding or pager is not available.
     */
    public int getCurrentPage() {
        if (dataBinding != null && dataBinding.conversationVp != null) {
            return dataBinding.conversationVp.getCurrentItem();
        }
        return 0;
    }

    public final void showMarkAllReadDialog() {
        DeleteDialog dialog = new DeleteDialog(getContext());
        dialog.setTitle("标记全部信息为已读");
        dialog.setTitleMargins(0, 24, 0, 0);
        dialog.setContent("未读消息气泡会清除但消息不会丢失");
        dialog.setContentColor(Color.parseColor("#E6141414"));
        dialog.setContentMargins(26, 20, 26, 24);
        dialog.setSureTxt("确定已读");
        dialog.setCancelTxt("再考虑下");
        // A static method reference fits the no-argument callback; confirming posts a type 45
        // event for the list pages to handle.
        dialog.setCallBack(ConversationFragment::notifyMarkAllRead);
        new XPopup.Builder(getContext()).navigationBarColor(Color.BLACK).asCustom(dialog).show();
    }

    /**
     * Builds the helper only on first use, then shows it on every call. Width is the screen width
     * minus 94 dp and height is 47% of the screen height: on a 1080 x 2400 px screen at density 3
     * that gives 1080 - 282 = 798 by 1128 px.
     */
    public final void initBannerHelper() {
        if (helper == null) {
            helper = new FloatBannerHelper.Builder(getContext(), dataBinding.flBanner)
                    .setLoop(false)
                    .setAutoPlay(true)
                    .setShowIndicator(false)
                    .setRoundCorner(true)
                    .setSize(ScreenUtils.getScreenWidth() - AutoSizeUtils.dp2px(getActivity(), 94), (int) (ScreenUtils.getScreenHeight() * 0.47))
                    .build();

        }
        helper.show();
    }

    @Override
    public void onBannersLoaded(List<BannerBean> bannerBeans) {
        // A null or empty list leaves banners and the banner view untouched; banners is assigned
        // before initBannerHelper so onFragmentResume can rely on helper existing.
        if (bannerBeans != null && !bannerBeans.isEmpty()) {
            this.banners = bannerBeans;
            initBannerHelper();
            dataBinding.flBanner.setVisibility(View.VISIBLE);
            dataBinding.banner.setLoopTime(3000);
            dataBinding.banner.setPageTransformer(new AlphaPageTransformer(0.5f));
            dataBinding.banner.setGalleryEffect(AutoSizeUtils.dp2px(getContext(), 5), AutoSizeUtils.dp2px(getContext(), 5));
            dataBinding.banner.setIndicator(dataBinding.indicator, false);
            dataBinding.banner.setAdapter(new ImageBannerAdapter(bannerBeans));

            dataBinding.banner.setOnBannerListener((item, position, view) -> {
                onBannerClick(item, position, view);
            });
        }
    }

    /**
     * The search entry is omitted when the per-user preference sp_is_invalid_mode is set, so the
     * list holds either two or three labels.
     */
    public void showBottomMenu() {
        if (DoubleClickUtils.isFastDoubleClick()) {
            return;
        }
        BaseBottomPopup popup = new BaseBottomPopup(getContext());
        List<String> list = new ArrayList<>();
        if (!SPUtils.getInstance(UserInfo.getInstance().getUserId()).getBoolean("sp_is_invalid_mode")) {
            list.add("搜索用户");
        }
        list.add("一键已读");
        list.add("会话管理");
        popup.setList(list);
        // Position -1 leaves no item preselected in the popup.
        popup.setClickPosition(-1);
        popup.setBottomPopupItemClickListener(position -> onMoreItemClick(list, position));
        new XPopup.Builder(getActivity()).navigationBarColor(Color.BLACK).asCustom(popup).show();
    }

    public final void showCleanHistoryDialog() {
        DeleteDialog dialog = new DeleteDialog(getContext());
        dialog.setTitle("清理历史消息");
        dialog.setTitleMargins(0, 24, 0, 0);
        dialog.setContent("确认要清理最近7天内未联系过的异性消息吗？");
        dialog.setContentColor(Color.parseColor("#E6141414"));
        dialog.setContentMargins(26, 20, 26, 24);
        dialog.setSureTxt("确定清理");
        dialog.setCancelTxt("再考虑下");
        // Confirming posts a type 44 event; the clearing itself happens in whoever subscribes to
        // it.
        dialog.setCallBack(ConversationFragment::notifyClearAll);
        new XPopup.Builder(getContext()).navigationBarColor(Color.BLACK).asCustom(dialog).show();
    }

    /**
     * Returns early without a context. The popup cannot be dismissed by outside touch or back, so
     * a choice must go through the buttons handled by ClearRecordsClickListener.
     */
    public final void showClearAllConfirm() {
        if (getContext() == null) return;
        BaseXpopup baseXpopup = new BaseXpopup(getContext());
        baseXpopup.setContent("确认删除全部通话记录吗？长按可单条删除喔~");
        baseXpopup.setTitle("温馨提示");
        baseXpopup.setCancelText("取消");
        baseXpopup.setConfirmText("确认");
        baseXpopup.clearTitleBold();
        baseXpopup.setOnBtnClickListener(new ClearRecordsClickListener(this));
        new XPopup.Builder(getContext())
                .dismissOnTouchOutside(false)
                .dismissOnBackPressed(false)
                .navigationBarColor(Color.BLACK)
                .asCustom(baseXpopup).show();
    }

    public static void notifyClearAll() {
        EventBusHelper.getInstance().post(new MessageEvent(44));
    }

    public static void notifyMarkAllRead() {
        EventBusHelper.getInstance().post(new MessageEvent(45));
    }

    /**
     * Sticky, so an announcement posted before this fragment registered is still delivered on
     * registration.
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void onAnnouncementStickyEvent(AnnouncementResponse msg) {
        List<AnnouncementResponse.Announcement> systemNotices = msg.getSystemNotices();
        List<AnnouncementResponse.Announcement> tempNotices = new ArrayList<>();
        for (int i = 0; i < systemNotices.size(); i++) {
            AnnouncementResponse.Announcement announcement = systemNotices.get(i);
            String popupPositions = announcement.getPopupPositions();
            // One leading and one trailing comma are removed before splitting: ",1,3," becomes
            // "1,3", giving ["1","3"], which contains "3". A lone "," becomes empty after the
            // first strip and the notice is skipped.
            if (popupPositions.startsWith(",")) {
                popupPositions = popupPositions.substring(1, popupPositions.length());
            }
            if (popupPositions.endsWith(",")) {
                popupPositions = popupPositions.substring(0, popupPositions.length() - 1);
            }
            if (TextUtils.isEmpty(popupPositions)) {
                continue;
            }
            List<String> strings = Arrays.asList(popupPositions.split(","));

            // Position entries are compared as exact strings, so an entry with surrounding spaces
            // such as " 3" does not match.
            if (strings != null && strings.contains("3")) {
                tempNotices.add(announcement);
            }
        }
        // When at least one notice targets position 3, the dialog is queued with the popup manager
        // under the HomeActivity key rather than shown directly, and its page position is set to
        // "3".
        if (!tempNotices.isEmpty()) {
            AnnouncementDialog dialog = new AnnouncementDialog(requireContext());
            dialog.setList(systemNotices);
            dialog.setParentFragment(ConversationFragment.this);
            dialog.setPagePosition("3");
            PopManager.Companion.getInstance().addPop("HomeActivity", dialog);
        }
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // The page-show report and the density conversion to a 375 dp design width run before
        // super inflates the layout, so the inflated views use the adapted density.
        PointReporter.INSTANCE.reportShow("messagepage");
        if (getActivity() != null) {
            AutoSize.autoConvertDensity(getActivity(), 375, true);
        }
        return super.onCreateView(inflater, container, savedInstanceState);
    }

    @Override
    public void bindPresenter() {
        // Creates and attaches the presenter only if none exists yet.
        if (isPresenterEmpty()) {
            presenter = new ConversationPresenter();
            presenter.onAttach(this);
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_conversation;
    }

    /**
     * Created lazily and scoped to this fragment. It returns null while the fragment is detached
     * or not added, and every caller checks for null before use.
     */
    public final ChatViewModel getChatViewModel() {
        if (mViewModel == null) {
            if (isDetached() || !isAdded()) return null;
            mViewModel = new ViewModelProvider(this).get(ChatViewModel.class);
        }
        return mViewModel;
    }

    public final void __bindViews(View view) {
        conversationTabs = view.findViewById(R.id.conversation_tabs);
        conversationVp = view.findViewById(R.id.conversation_vp);
        sayHelloImg = view.findViewById(R.id.voice_sayhello_img);
        ivMore = view.findViewById(R.id.iv_more);
        ivSort = view.findViewById(R.id.iv_sort);
        topView = view.findViewById(R.id.topView);
    }

    /**
     * Looks up the same ids as __bindViews and wraps each handler in ClickListenerWrapper.
     */
    public final void __bindClicks(View view) {
        view.findViewById(R.id.iv_sort).setOnClickListener(new ClickListenerWrapper(this::onSortClick));
        view.findViewById(R.id.voice_sayhello_img).setOnClickListener(new ClickListenerWrapper(this::onSayHelloClick));
        view.findViewById(R.id.iv_more).setOnClickListener(new ClickListenerWrapper(this::onMoreClick));
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        if (hasInjected) return;
        hasInjected = true;

        __bindViews(view);
        __bindClicks(view);
        ImmersionBar.setStatusBarView(this, topView);
        initFragments();
        // Both pages are kept in memory at once, since the offscreen limit of 2 exceeds the page
        // count.
        conversationVp.setAdapter(new LazyFragmentPagerAdapter0(getChildFragmentManager(), fragments));
        conversationVp.setOffscreenPageLimit(2);

        // The listener is added only after the initial item is set, so the first-page setup from
        // onPageSelected (sort icon, greet icon, tab styles) is repeated by hand further down.
        conversationVp.setCurrentItem(0);
        conversationTabs.setupWithViewPager(conversationVp, titles2);
        conversationVp.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                currentTab = position;
                // Page 0 sets HomeActivity.selectedTabIndex to 2, shows the sort icon and shows
                // the greet icon only if the feature flag is set; other pages set it to 5 and hide
                // both. Each path posts a type 94 event carrying 0 or 1.
                if (position == 0) {
                    HomeActivity.selectedTabIndex = 2;
                    ivSort.setVisibility(View.VISIBLE);
                    if (SPUtils.getInstance().getBoolean("sp_show_conversation_greet_fun")) {
                        sayHelloImg.setVisibility(View.VISIBLE);
                    }
                    EventBusHelper.getInstance().post(new MessageEvent(94, 0));
                } else {
                    HomeActivity.selectedTabIndex = 5;
                    ivSort.setVisibility(View.GONE);
                    sayHelloImg.setVisibility(View.GONE);
                    EventBusHelper.getInstance().post(new MessageEvent(94, 1));
                }

                // The index 2 branch runs after the else branch above, so it overrides
                // selectedTabIndex to 6, clears the tab's badge and posts a sticky type 53 event.
                if (position == 2) {
                    HomeActivity.selectedTabIndex = 6;
                    conversationTabs.hideMsg(2);
                    ivSort.setVisibility(View.GONE);
                    EventBusHelper.getInstance().postSticky(new MessageEvent(53));
                }
                updateTabStyles(position);
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
        if (SPUtils.getInstance().getBoolean("sp_show_conversation_greet_fun")) {
            sayHelloImg.setVisibility(View.VISIBLE);
        }
        ivSort.setVisibility(View.VISIBLE);
        updateTabStyles(0);
        showClearGuide();
        // Read from the per-user preference store, keyed by the current user id.
        showOnline = SPUtils.getInstance(UserInfo.getInstance().getUserId()).getBoolean("SP_SHOW_ONLINE");
        loadDailyTaskEntryPlaceholder();
        dataBinding.taskBollView.bindOwner(this);
        // The banner, daily-task and flirt requests all start here, after the views and pager
        // exist, because their results write into dataBinding and fates.
        presenter.loadData(this, 41);
        loadDailyTaskEntry();
        requestFlirtList();
    }

    @Override
    public void loadDailyTaskEntryPlaceholder() {
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onFragmentResume() {
        // Refreshes through the presenter and shows the banner container again; helper.show is
        // called only when banners arrived earlier, which also guarantees helper was built.
        super.onFragmentResume();
        presenter.refreshOnResume(this);
        dataBinding.flBanner.setVisibility(View.VISIBLE);
        if (banners != null) {
            helper.show();
        }
    }

    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void onMessageEvent(MessageEvent msg) {
        if (msg.getType() == 30) {
            EventBusHelper.getInstance().removeStickyEvent(msg);
            showWarningPopup(msg.getStringValue());
        } else if (msg.getType() == 10) {
            // Type 10 moves the pager to the conversation page only when it is on another page.
            if (conversationVp.getCurrentItem() != 0) {
                conversationVp.setCurrentItem(0);
            }
        }else if (msg.getType() == 63) {
            conversationVp.setCurrentItem(1);
            EventBusHelper.getInstance().removeStickyEvent(msg);
        } else if (msg.getType() == 51) {
            // When tab 2 is not the current tab, the dot margin of tab 2's badge is set to 6 dp
            // worth of pixels, e.g. 18 px at density 3; a missing tab layout or badge view skips
            // it.
            if (currentTab != 2) {
                if (conversationTabs != null) {
                    MsgView msgView = conversationTabs.getMsgView(2);
                    if (msgView != null) {
                        int dp2px = (int) (msgView.getResources().getDisplayMetrics().density * 6);
                        MsgViewHelper.setDotMargin(msgView, dp2px);
                    }
                }

            }
            EventBusHelper.getInstance().removeStickyEvent(msg);
        } else if (msg.getType() == 92) {
            resetSortType();
        } else if (msg.getType() == 94) {
            // The conversation_time timer (period 30, callback bound to this fragment) runs only
            // when the event carries 1 and a non-default sort is active; every other case removes
            // it.
            if (msg.getIntValue() == 1 && sortType != 1) {
                TimerDispatchHelper.getInstance().addTimer("conversation_time", 30, new TimerCallback(this));
            } else {
                TimerDispatchHelper.getInstance().removeTimer("conversation_time");
            }
            // Banner visibility follows HomeActivity.selectedTabIndex, which onPageSelected sets
            // to 2 for the conversation page; helper may still be null here if no banners have
            // arrived.
            if (HomeActivity.selectedTabIndex != 2) {
                dataBinding.flBanner.setVisibility(View.GONE);
                if (helper != null) {
                    helper.hide();
                }
            } else {
                dataBinding.flBanner.setVisibility(View.VISIBLE);
                if (helper != null) {
                    helper.show();
                }
            }
        } else if (msg.getType() == 172) {
            // Same reset as resetSortType but done inline, without posting a type 90 event.
            sortType = 1;
            dataBinding.ivSort.clearColorFilter();
        }
    }

    /**
     * The selected title is drawn at size 20 and bold, the others at 15 and normal. It assumes the
     * tab layout has a title view for each entry in fragments.
     */
    public final void updateTabStyles(int position) {
        for (int i = 0; i < fragments.size(); i++) {
            TextView textView = conversationTabs.getTitleView(i);
            if (position == i) {
                //增大字号，设置加粗
                textView.setTextSize(20);
                textView.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
            } else {
                //减小字号，取消加粗
                textView.setTextSize(15);
                textView.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
            }
        }
    }

    private void showGreetWomenDialog() {
        GreetWomenDialog greetWomenDialog = new GreetWomenDialog();
        greetWomenDialog.setFates(fates);
        greetWomenDialog.show(getChildFragmentManager(), "sayhello");
    }

    private void showGreetManDialog(int sayHelloFreeCount) {
        GreetManDialog greetManDialog = new GreetManDialog();
        greetManDialog.setFates(fates, sayHelloFreeCount);
        greetManDialog.show(getChildFragmentManager(), "sayhello");
    }

    @Override
    public void showGreetDialog(FlirtResponse response) {
        // Men always get the greet dialog. Women get it only when baseData is 1, and otherwise
        // they are asked to complete their profile first.
        if (response.getBaseData() == 1 || UserInfo.getInstance().isMan()) {
            List<FlirtResponse.UserFates> userFates = response.getUserFates();
            fates.clear();
            if (userFates != null) {
                fates.addAll(userFates);
            }
            if (UserInfo.getInstance().isMan()) {
                // Men's dialog also receives the free greeting count from the response.
                showGreetManDialog(response.getSayHelloFreeCount());
            } else {
                showGreetWomenDialog();
            }

        } else {
            showCompleteProfileDialog();
        }
    }

    public void showCompleteProfileDialog() {
        BaseProfileDialog dialog = new BaseProfileDialog(getContext());
        dialog.setCancelText("去填写")
                .setContent("使用缘分搭讪前需要至少完成9项个人资料内容的填写哟")
                .setContentTextSize(13);
        dialog.setPadding(24, 24, 24, 16);
        dialog.setBackgroundColor(Color.parseColor("#99141414"));
        dialog.setOutsideCancelable(true)
                .setConfirmText("完善资料").setOnConfirmListener(this::openEditProfile);
        new XPopup.Builder(getContext()).asCustom(dialog).show();
    }

    private void openEditProfile() {
        Intent intent = NewEditProfileActivity.createIntent(getContext());
        startActivity(intent);
    }

    /**
     * The certification check runs before the 400 ms double-tap guard, so a blocked user is
     * stopped even on the first tap.
     */
    public void requestSayHello() {
        if (!AppUtils.checkCertificationDialogs(getContext())) return;
        if (DoubleClickUtils.isFastDoubleClickL(400)) {
            return;
        }
        presenter.sayHello(this);
    }

    /**
     * Codes 1 to 6 map to mark-all-read, conversation management, notification settings, search,
     * exposure and fee settings; any other value does nothing. Codes 5 and 6 first require
     * canOpenFeature to pass.
     */
    public final void handleMoreAction(int action) {
        if (action == 1) {
            showMarkAllReadDialog();
        } else if (action == 2) {
            ConversationManagerActivity.start(getContext(), 0);
        } else if (action == 3) {
            startActivity(NotificationSettingActivity.createIntent(getActivity()));
        } else if (action == 4) {
            SearchActivity.start(getActivity());
        } else if (action == 5) {
            if (!AppUtils.canOpenFeature(getActivity())) {
                return;
            }
            startActivity(new Intent(requireActivity(), ExposureActivity.class));
        } else if (action == 6) {
            if (!AppUtils.canOpenFeature(getActivity())) {
                return;
            }
            WebActivity.startWithUrlAndTitle(getActivity(), WebUrlUtils.buildUrlWithParams(WebUrlUtils.tollSettingUrl), "收费设置");
        }
    }

    public final void loadDailyTaskEntry() {
        ChatViewModel vm = getChatViewModel();
        if (vm == null) return;
        // The callback is tied to this fragment as owner; nothing is shown unless the response
        // reports success and carries an icon URL.
        vm.loadDailyTask(new LiveRequestCallback<PriviegeJump>(this) {
            @Override
            public void onSuccessful(@NonNull GamResponse<PriviegeJump> response) {
                if (response.isSuccessful()) {
                    PriviegeJump data = response.getData();
                    if (data != null && !TextUtils.isEmpty(data.getIconUrl())) {
                        dataBinding.lottieViewContainer.setVisibility(View.VISIBLE);
                        dataBinding.lottieAnimView.setAnimationFromUrl(data.getIconUrl());
                        // The animation is set to its last frame at once, then played from a call
                        // posted 1000 ms later.
                        dataBinding.lottieAnimView.setFrame((int) dataBinding.lottieAnimView.getMaxFrame());
                        dataBinding.lottieAnimView.postDelayed(this::playDailyTaskAnim, 1000);
                        // Taps on the entry are debounced at 500 ms and passed to the router with
                        // the response's jump type, task id and jump URL.
                        dataBinding.lottieViewContainer.setOnClickListener(new DebouncedClickListener(500, new ViewFunction<View, Unit>() {
                            @Override
                            public Unit invoke(View view) {
                                Router.INSTANCE.dailyTaskJump(data.getJumpType(), data.getTaskId0(), data.getJumpUrl());
                                return null;
                            }
                        }));

                    }
                }
            }

            private void playDailyTaskAnim() {
                dataBinding.lottieAnimView.playAnimation();
            }
        });
    }

    @Override
    public void showRecommendFamily(FamilyRecommendNew recommendFamily) {
        // The dialog is skipped when there is no name for the family the user left.
        if (StringUtils.isEmpty(recommendFamily.getRecommendFamily().getKickFamilyName())) {
            return;
        }
        BusinessDialog dialog = new BusinessDialog((AppCompatActivity) requireActivity());
        FamilyRecommendItemBinding binding = FamilyRecommendItemBinding.inflate(getLayoutInflater());
        UniversalPlazaRecommendItemBinding plaza = binding.plaza;
        binding.tvOutTip.setVisibility(View.VISIBLE);
        String kickFamilyName = recommendFamily.getRecommendFamily().getKickFamilyName();
        // Names over five characters are cut to five and get "..." appended: "ABCDEFG" becomes
        // "ABCDE...".
        if (kickFamilyName.length() > 5) {
            kickFamilyName = kickFamilyName.substring(0, 5) + "...";
        }
        binding.tvOutTip.setText(String.format("很遗憾，您已被请出“%s”家族\n为您推荐优质家族", kickFamilyName));
        dialog.setIncludeView(binding.getRoot());
        dialog.setContentViewMaginTop(ConvertUtils.dp2px(110));
        Family family = recommendFamily.getRecommendFamily().getFamily();
        GlideKtxUtils.loadImage(this, ImageUrlKt.toMirrorImageUrl(family.getCoverImage()), plaza.avatar);
        dialog.setBtnViewMaginTop(ConvertUtils.dp2px(25));
        dialog.setBtnHeight(ConvertUtils.dp2px(44));
        dialog.setAvailableDiamond(recommendFamily.getRecommendFamily().getAvailableDiamond());
        plaza.title.setText(family.getFamilyName());
        plaza.number.setText(family.getMemberNum() + "人");
        plaza.content.setText(StringUtils.isEmpty(family.getDeclaration()) ? "" : "" + family.getDeclaration());
        TextView apply = plaza.apply;
        FrameLayout applyAddBtn = plaza.applyAddBtn;
        apply.setVisibility(View.GONE);
        applyAddBtn.setVisibility(View.GONE);
        plaza.value1.setVisibility(View.VISIBLE);
        MainKt.bindLevel(recommendFamily.getRecommendFamily().getFamily(), plaza.level.container);
        // A cashbox with a positive amount shows that amount in title1 and title2; otherwise both
        // are hidden and title0 gets a generic join prompt.
        if (recommendFamily.getRecommendFamily().getFamilyCashbox() != null && recommendFamily.getRecommendFamily().getFamilyCashbox().getAmount() > 0) {
            binding.title1.setText("" + recommendFamily.getRecommendFamily().getFamilyCashbox().getAmount());
            binding.title1.setVisibility(View.VISIBLE);
            binding.title2.setVisibility(View.VISIBLE);
        } else {
            binding.title0.setText("加入家族，瓜分小金库钻石");
            binding.title1.setVisibility(View.GONE);
            binding.title2.setVisibility(View.GONE);
        }

        TextView value1 = plaza.value1;
        // The share is a fraction scaled to a truncated percentage, e.g. 0.356 gives 35, followed
        // by the province name with "省" removed; a share of 0 or less hides value1.
        if (recommendFamily.getRecommendFamily().getSamePorvMemberPercent() > 0) {
            int p = (int) (recommendFamily.getRecommendFamily().getSamePorvMemberPercent() * 100);
            value1.setText(p + "%" + recommendFamily.getRecommendFamily().getProvince().replace("省", ""));
        } else {
            value1.setVisibility(View.GONE);
        }

        TextView value2 = plaza.value2;
        value2.setVisibility(View.GONE);

        TextView value3 = plaza.value3;
        value3.setVisibility(View.VISIBLE);
        value3.setText((recommendFamily.getRecommendFamily().getTodayActiveNum()) + "人" + "活跃");
        dialog.setBackgroundRes(R.drawable.zentetec_family_bg_out);
        dialog.setBtnText("加入家族");
        dialog.setBlock(new NoArgFunction<Unit>() {
            @Override
            public Unit invoke() {
                PointReporter.INSTANCE.reportClick("family_recommend_poup_click");
                // Joining reports the click, then applies to the family using its id as a string,
                // with an empty first string argument and 0L.
                BridgeHelper.INSTANCE.applyFamily(presenter.wrapContext(getActivity()), "", "" + family.getId(), 0L, (AppCompatActivity) requireActivity());
                return null;
            }
        });
        dialog.show();
        PointReporter.INSTANCE.reportShow("family_recommend_poup_show");
    }

    @Override
    public void onDestroy() {
        // The conversation_time timer is added in the type 94 event branch with a TimerCallback
        // that wraps this fragment, so removing it by the same key ends its use of the fragment at
        // destruction.
        super.onDestroy();
        // The timers keyed "online" and "conversation_time" are removed here.
        TimerDispatchHelper.getInstance().removeTimer("online");
        TimerDispatchHelper.getInstance().removeTimer("conversation_time");
    }

    @Override
    public boolean isBaseOnWidth() {
        return true;
    }

    @Override
    public float getSizeInDp() {
        return 375;
    }

}
