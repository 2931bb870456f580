/*
 * Shows a vertical pager of user videos, plays the selected page and preloads the next one.
 * Callers launch it through one of the static start methods, which put the list and flags into the
 * Intent; onCreate reads them back, builds the adapter and wires page changes, pull-to-refresh and
 * load-more to the presenter. The presenter answers through showVideoList, loadMoreVideos,
 * markLiked and onFreeNumChanged. currentVideoPlayer is the shared playback state:
 * playCurrentVideo sets it, page changes and onPause pause it, onResume resumes it and onDestroy
 * releases it. EventBus events keep like flags in step with other screens, and a close event
 * finishes the page.
 */
package com.zy.gamapp.ui.video;

import preload.VideoPreloader;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.ArrayMap;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import com.blankj.utilcode.util.BarUtils;
import com.blankj.utilcode.util.SPUtils;
import com.blankj.utilcode.util.ServiceUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.chad.library.adapter.base.listener.OnLoadMoreListener;
import com.gyf.immersionbar.ImmersionBar;
import com.lxj.xpopup.XPopup;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.tencent.qcloud.tim.uikit.config.CallConfig;
import com.tencent.qcloud.tim.uikit.eventbus.MessageEvent;
import com.tencent.qcloud.tim.uikit.utils.ToastUtil;
import com.zy.gamapp.R;
import com.zy.gamapp.UserVideoDetailsDataBing;
import com.zy.gamapp.base.BaseActivity;
import com.zy.gamapp.dialogs.BaseXpopup;
import com.zy.gamapp.dialogs.PopupHelper;
import com.zy.gamapp.helper.TRTCCallHelper;
import com.zy.gamapp.model.responseBean.UserBaseInfoBean;
import com.zy.gamapp.model.responseBean.UserVideoListBean;
import com.zy.gamapp.service.FloatVideoWindowService;
import com.zy.gamapp.ui.chat.chat.ChatActivity;
import com.zy.gamapp.ui.chat.videocall.TCAudioCallActivity;
import com.zy.gamapp.ui.chat.videocall.TCVideoCallActivity;
import com.zy.gamapp.ui.dynamic.dynamic.EmptyControlTxVideo;
import com.zy.gamapp.ui.home.details.NewUserDetailActivity;
import com.zy.gamapp.ui.mine.vip.BuyVipActivity;
import com.zy.gamapp.utils.PointReporter;

import java.io.Serializable;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import loadmore.VideoLoadMoreView;

import presenter.VideoDetailsPresenter;
import presenter.VideoDetailsView;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class UserVideoDetailsActivity extends BaseActivity<UserVideoDetailsDataBing, VideoDetailsPresenter> implements VideoDetailsView {
    /**
     * Intent extra keys written by the start methods and read back in onCreate.
     */
    public static final String EXTRA_LIST_DATA = "list_data";
    public static final String EXTRA_CURRENT_PAGE = "current_page";
    public static final String EXTRA_VIP_CHECKED = "vipChecked";
    public static final String EXTRA_CALL_SOURCE = "call_source";
    public static final String EXTRA_FREE_NUM = "free_num";
    public static final String EXTRA_IS_LOAD_DATA = "isLoadData";
    public UserVideoDetailsAdapter adapter;
    public List<UserBaseInfoBean> userList;
    public boolean vipChecked;
    public BaseXpopup dialog;
    public String callSource;
    public int currentPage;
    public int freeNum;
    public EmptyControlTxVideo currentVideoPlayer;
    /**
     * Saved in onPause and used as the seek target when onResume replays the video.
     */
    public long playbackPosition;
    /**
     * -1 means no page has been selected yet, so the first selection has nothing to pause.
     */
    public int selectedPosition = -1;
    public VideoPreloader preloader;
    /**
     * In-memory flag so the guide preference is written only on the first swipe of this instance.
     */
    public boolean guideShown;
    /**
     * When false, refresh and load-more are switched off and the presenter is never asked for more
     * videos.
     */
    public boolean loadData = true;

    /**
     * Leaves out vipChecked and the page, so onCreate falls back to false and page 1; the List
     * must be a Serializable implementation or the cast throws ClassCastException.
     */
    public static void start(Context context, List<UserBaseInfoBean> data, int freeNum, boolean isLoadData) {
        Intent intent = new Intent(context, UserVideoDetailsActivity.class);
        intent.putExtra(EXTRA_LIST_DATA, (Serializable) data);
        intent.putExtra(EXTRA_FREE_NUM, freeNum);
        intent.putExtra(EXTRA_IS_LOAD_DATA, isLoadData);
        context.startActivity(intent);
    }

    /**
     * Always enables loading; the page number is later handed to presenter.setCurrentPage.
     */
    public static void startWithPage(Context context, List<UserBaseInfoBean> data, int page, boolean vipChecked, int freeNum) {
        Intent intent = new Intent(context, UserVideoDetailsActivity.class);
        intent.putExtra(EXTRA_LIST_DATA, (Serializable) data);
        intent.putExtra(EXTRA_VIP_CHECKED, vipChecked);
        intent.putExtra(EXTRA_CURRENT_PAGE, page);
        intent.putExtra(EXTRA_FREE_NUM, freeNum);
        intent.putExtra(EXTRA_IS_LOAD_DATA, true);
        context.startActivity(intent);
    }

    /**
     * The call source decides the last argument of startCall in onItemChildClick: empty gives 1,
     * "1" gives -3, "2" gives -1.
     */
    public static void startWithCallSource(Context context, List<UserBaseInfoBean> data, int freeNum, boolean isLoadData, String fromVoiceCall) {
        Intent intent = new Intent(context, UserVideoDetailsActivity.class);
        intent.putExtra(EXTRA_LIST_DATA, (Serializable) data);
        intent.putExtra(EXTRA_FREE_NUM, freeNum);
        intent.putExtra(EXTRA_IS_LOAD_DATA, isLoadData);
        intent.putExtra(EXTRA_CALL_SOURCE, fromVoiceCall);
        context.startActivity(intent);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_user_video_details;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        // EventBus registration delivers any pending sticky event right away, so onMessageEvent
        // can run during this call.
        super.onCreate(savedInstanceState);
        ImmersionBar.with(this).keyboardEnable(false).statusBarDarkFont(true, 0.2f).fitsSystemWindows(false).transparentStatusBar().init();
        EventBus.getDefault().register(this);

        userList = (List<UserBaseInfoBean>) getIntent().getSerializableExtra(EXTRA_LIST_DATA);
        vipChecked = getIntent().getBooleanExtra(EXTRA_VIP_CHECKED, false);
        currentPage = getIntent().getIntExtra(EXTRA_CURRENT_PAGE, 1);
        freeNum = getIntent().getIntExtra(EXTRA_FREE_NUM, 0);
        loadData = getIntent().getBooleanExtra(EXTRA_IS_LOAD_DATA, true);
        callSource = getIntent().getStringExtra(EXTRA_CALL_SOURCE);
        presenter.setCurrentPage(currentPage);
        // The guide animation is shown only to a user who has never swiped and only when data
        // loading is on; otherwise it is stopped and hidden at once.
        boolean hasShownGuide = SPUtils.getInstance().getBoolean("sp_is_see_video_guide", false);
        if (!hasShownGuide && loadData) {
            binding.svgaNewUserGuide.setVisibility(View.VISIBLE);
        } else {
            hideGuide();
        }
        binding.ivBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        // The status bar is transparent and the window does not fit system windows, so the refresh
        // header is pushed down by the status bar height to stay visible.
        SmartRefreshLayout.LayoutParams lp = (SmartRefreshLayout.LayoutParams) binding.materialHeader.getLayoutParams();
        lp.topMargin = BarUtils.getStatusBarHeight();
        binding.materialHeader.setLayoutParams(lp);
        adapter = new UserVideoDetailsAdapter(vipChecked, freeNum);
        adapter.setList(userList);
        // Load-more fires once the bound position is within 10 items of the end of the list.
        adapter.getLoadMoreModule().setPreLoadNumber(10);
        binding.viewPager2.setOrientation(ViewPager2.ORIENTATION_VERTICAL);
        binding.viewPager2.setAdapter(adapter);
        binding.viewPager2.registerOnPageChangeCallback(new ViewPager2.OnPageChangeCallback() {
            // Example: swiping from page 2 to page 3 pauses page 2, records 3, plays page 3 and
            // preloads page 4.
            @Override
            public void onPageSelected(int position) {
                if (selectedPosition != -1) {
                    if (position != selectedPosition) {
                        pauseHolderOf(selectedPosition);
                    }
                }
                selectedPosition = position;
                super.onPageSelected(position);
                playVideoAt(position);
                // The toast appears on the last item unless the list has only one item; with 5
                // items it appears at position 4.
                if (position != 0 && position == adapter.getData().size() - 1) {
                    ToastUtil.toastShortMessage("已滑动至最后一条");
                }
                // The first swipe past page 0 hides the guide and stores the flag, so later
                // launches skip the guide.
                if (!isGuideShown() && position > 0) {
                    setGuideShown(true);
                    SPUtils.getInstance().put("sp_is_see_video_guide", true);
                    hideGuideOf();
                }
            }
        });


        // Posted so the pager's RecyclerView has bound its holders first; run earlier, the holder
        // lookup returns null and nothing plays.
        binding.viewPager2.post(new Runnable() {
            @Override
            public void run() {
                playFirstVideo();
            }
        });

        // Keeps one neighbouring page bound, so the next page's holder usually exists when it is
        // preloaded.
        binding.viewPager2.setOffscreenPageLimit(1);

        preloader = VideoPreloader.getInstance(this);
        // No load-more when the first batch does not fill the pager.
        adapter.getLoadMoreModule().setEnableLoadMoreIfNotFullPage(false);
        adapter.getLoadMoreModule().setLoadMoreView(new VideoLoadMoreView());
        adapter.getLoadMoreModule().setEnableLoadMore(true);
        adapter.getLoadMoreModule().setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore() {
                loadMore();
            }
        });
        adapter.setOnItemChildClickListener(new OnItemChildClickListener() {
            @Override
            public void onItemChildClick(@NonNull BaseQuickAdapter adapter, @NonNull View view, int position) {
                UserVideoDetailsActivity.this.onItemChildClick(adapter, view, position);
            }
        });
        if (!loadData) {
            binding.smartRefreshLayout.setEnableLoadMore(false);
            binding.smartRefreshLayout.setEnableRefresh(false);
            adapter.getLoadMoreModule().setEnableLoadMore(false);
        }
        // The refresh layout's own load-more is always off; paging is done only by the adapter's
        // load-more module.
        binding.smartRefreshLayout.setEnableLoadMore(false);
        binding.smartRefreshLayout.setOnRefreshListener(refreshLayout -> refreshData(refreshLayout));
    }

    @Override
    public void showVideoList(UserVideoListBean userVideoListBean, boolean isRefresh) {
        if (isRefresh) {
            binding.smartRefreshLayout.finishRefresh();
        }
        if (isRefresh && userVideoListBean != null && userVideoListBean.getUserBases() != null && userVideoListBean.getUserBases().size() > 0) {
            adapter.setList(userVideoListBean.getUserBases());
            binding.viewPager2.post(new Runnable() {
                @Override
                public void run() {
                    playFirstVideoOnLoad();
                }
            });
            return;
        }
        if (userVideoListBean != null && userVideoListBean.getUserBases() != null && userVideoListBean.getUserBases().size() > 0) {
            adapter.addData(userVideoListBean.getUserBases());
            adapter.getLoadMoreModule().loadMoreComplete();
        } else {
            adapter.getLoadMoreModule().loadMoreEnd(true);
        }
    }

    /**
     * Repeats the loadData check as a guard even though the listeners are disabled; true asks the
     * presenter for a refresh.
     */
    private void refreshData(RefreshLayout refreshLayout) {
        if (!loadData) return;
        presenter.loadVideoList(this, true);
    }

    private void loadMore() {
        if (!loadData) return;
        // false asks the presenter for the next page rather than a refresh.
        presenter.loadVideoList(this, false);
    }

    @Override
    public void onPause() {
        super.onPause();
        if (currentVideoPlayer != null) {
            // The position is read before pausing so onResume can seek back to it.
            playbackPosition = currentVideoPlayer.getCurrentPositionWhenPlaying();
            currentVideoPlayer.pausePlayer();
        }
    }

    @Override
    public void onFreeNumChanged(int freeNum) {
        adapter.setFreeNum(freeNum);
        // Rebinds every row with the "freeNum" payload so the provider can update only the
        // free-count part of each row.
        adapter.notifyItemRangeChanged(0, adapter.getData().size(), "freeNum");
    }

    @Override
    public void onResume() {
        super.onResume();
        // A paused player resumes in place; otherwise the video is replayed from the saved
        // position.
        if (binding.viewPager2 != null) {
            if (currentVideoPlayer != null) {
                if (currentVideoPlayer.isPaused()) {
                    currentVideoPlayer.resumePlayer(false);
                } else {
                    currentVideoPlayer.setSeekOnStart(playbackPosition);
                    currentVideoPlayer.setIfCurrentIsFullscreen(true);
                    currentVideoPlayer.replayCurrent();
                }
            }
        }
        presenter.checkCallStatus(this);
        // Reopens the call screen when a call is active but shown neither as a small window nor by
        // the floating service, or when a call is waiting to be answered; callType 1 opens video,
        // 0 opens audio, and any other value opens nothing.
        if ((!CallConfig.isSmallCalling && !ServiceUtils.isServiceRunning(FloatVideoWindowService.class)
                && CallConfig.isCalling) || CallConfig.isToAnswer) {
            if (CallConfig.callType == 1) {
                Intent intent = new Intent(this, TCVideoCallActivity.class);
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                startActivity(intent);
            } else if (CallConfig.callType == 0) {
                Intent intent = new Intent(this, TCAudioCallActivity.class);
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                startActivity(intent);
            }
        }
    }

    /**
     * Example: with 5 items, i = 3 plays item 3 and preloads item 4, while i = 4 preloads nothing.
     */
    public final void playCurrentVideo(int i) {
        try {
            // ViewPager2 keeps its pages in a RecyclerView at child index 0.
            RecyclerView recyclerView = (RecyclerView) binding.viewPager2.getChildAt(0);
            RecyclerView.ViewHolder holder = recyclerView.findViewHolderForAdapterPosition(i);
            UserBaseInfoBean baseInfoBean = adapter.getData().get(i);
            // If the page is not bound yet, currentVideoPlayer keeps its old value and nothing new
            // plays.
            if (holder != null && holder instanceof RecyclerItemNormalHolder) {
                final RecyclerItemNormalHolder itemHolder = (RecyclerItemNormalHolder) holder;
                currentVideoPlayer = itemHolder.getVideoPlayer();
                currentVideoPlayer.playUrl(baseInfoBean.getUserCoverVideo().getVideoUrl());
            }
            if (adapter.getData().size() - 1 > i) {
                UserBaseInfoBean next = adapter.getData().get(i + 1);
                // The next holder may be unbound, in which case null is passed to the preloader.
                preloader.preload(next.getUserCoverVideo().getVideoUrl(), i + 1, ((RecyclerItemNormalHolder)
                        recyclerView.findViewHolderForAdapterPosition(i + 1)));
            }

        } catch (Exception e) {
            // Any failure, such as a bad index or an item without a video, is only printed, so
            // playback silently does not start.
            e.printStackTrace();
        }
    }

    @Override
    public void initPresenter() {
        // Creates and attaches the presenter only once, even if this is called again.
        if (presenter == null) {
            presenter = new VideoDetailsPresenter();
            presenter.onAttach(this);
        }
    }

    @Override
    public void loadMoreVideos() {
        // Called by the presenter when loading fails; it puts load-more into its failed state
        // rather than ending it.
        adapter.getLoadMoreModule().loadMoreFail();
    }

    @Override
    public void markLiked(int position) {
        // Updates the local row first, then posts event 54 in the same shape onMessageEvent reads,
        // so other screens update the same user.
        adapter.getData().get(position).setMyLike(true);
        adapter.notifyItemChanged(position, "like");
        Map<String, Object> map = new HashMap<>();
        map.put("targetId", "" + adapter.getItem(position).getUserId());
        map.put("like", true);
        EventBus.getDefault().post(new MessageEvent(54, map));
    }


    /**
     * The ids handled here match those registered by addChildClickViewIds in the adapter.
     */
    private void onItemChildClick(@NonNull BaseQuickAdapter adapter, @NonNull View view, int position) {
        UserBaseInfoBean baseInfoBean = this.adapter.getItem(position);
        switch (view.getId()) {
            case R.id.llBuyVip:
                startActivity(BuyVipActivity.getStartIntent(this));
                break;
            case R.id.ivFollow:
                // Follow proceeds only if the certification checks allow it.
                if (!com.zy.gamapp.utils.CommonUtils.checkCertificationDialogs(this)) {
                    return;
                }
                presenter.followUser(this, baseInfoBean.getUserId(), position);
                break;
            case R.id.llCall:
                Map<String, Object> map = new ArrayMap<>();
                map.put("toUserId", baseInfoBean.getUserId());
                // Only the default source reports the click event; a source other than empty, "1"
                // or "2" starts no call.
                if (TextUtils.isEmpty(callSource)) {
                    PointReporter.INSTANCE.trackEvent("fun_call_call_click", map);
                    TRTCCallHelper.getInstance().startCall(this, baseInfoBean.getUserId(), 1, false, 1);
                } else if ("1".equals(callSource)) {
                    TRTCCallHelper.getInstance().startCall(this, baseInfoBean.getUserId(), 1, false, -3);
                } else if ("2".equals(callSource)) {
                    TRTCCallHelper.getInstance().startCall(this, baseInfoBean.getUserId(), 1, false, -1);
                }
                break;
            case R.id.ivUserHead:
                // The user id must be numeric or Long.parseLong throws NumberFormatException.
                NewUserDetailActivity.start(this, Long.parseLong(baseInfoBean.getUserId()));
                break;
            case R.id.tvGotoChat:
                ChatActivity.start(this, 1, baseInfoBean.getUserId(), baseInfoBean.getNickName());
                break;
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Releases the player that played last, then stops receiving events.
        if (currentVideoPlayer != null) {
            currentVideoPlayer.release();
        }
        EventBus.getDefault().unregister(this);
    }

    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void onMessageEvent(MessageEvent event) {
        if (event.getType() == 54) {
            final Map<String, Object> map = (Map<String, Object>) event.getObjValue();
            final String targetId = (String) map.get("targetId");
            final boolean like = (boolean) map.get("like");
            UserBaseInfoBean baseInfoBean1 = new UserBaseInfoBean();
            baseInfoBean1.setUserId(targetId);
            // Looks up the row with indexOf on a bean carrying only the target id, so the match
            // depends on how UserBaseInfoBean defines equals.
            int index = adapter.getData().indexOf(baseInfoBean1);
            // the liked user may not be part of this list
            if (index >= 0) {
                adapter.getData().get(index).setMyLike(like);
                adapter.notifyItemChanged(index, "like");
            }
            // Removing the sticky event stops it from being delivered again on the next
            // registration.
            EventBus.getDefault().removeStickyEvent(event);
        } else if (event.getType() == 159) {
            // Event type 159 closes this screen.
            finish();
        }
    }

    public final void showCallDialog(String content, final String userId) {
        // Empty content shows nothing, and a dialog already on screen is not stacked.
        if (TextUtils.isEmpty(content)) {
            return;
        }
        if (dialog != null && dialog.isShow()) return;
        dialog = new BaseXpopup(this);
        dialog.setTitle("温馨提示");
        dialog.setContent(content);
        dialog.setConfirmText("拨号");
        dialog.setCancelText("取消");
        dialog.setOnBtnClickListener(new BaseXpopup.OnBtnClickListener() {
            @Override
            public void onConfirm() {
                // Confirming starts the same call as the default call source, with a final
                // argument of 1.
                TRTCCallHelper.getInstance().startCall(UserVideoDetailsActivity.this, userId, 1, false, 1);
            }

            @Override
            public void cancel() {
                PopupHelper.cancel(this);
            }
        });
        new XPopup.Builder(this).navigationBarColor(Color.BLACK).asCustom(dialog).show();
    }

    private boolean isGuideShown() {
        return guideShown;
    }

    private void setGuideShown(boolean guideShown) {
        this.guideShown = guideShown;
    }

    private void hideGuideOf() {
        hideGuide();
    }

    public final void hideGuide() {
        binding.svgaNewUserGuide.stopAnimation();
        binding.svgaNewUserGuide.clear();
        binding.svgaNewUserGuide.setVisibility(View.GONE);
    }

    /**
     * Called before the new page plays, so currentVideoPlayer still points at the previous page's
     * player; if that page's holder is no longer bound, nothing is paused.
     */
    public final void pauseHolderOf(int i) {
        try {
            RecyclerView recyclerView = (RecyclerView) binding.viewPager2.getChildAt(0);
            RecyclerView.ViewHolder holder = recyclerView.findViewHolderForAdapterPosition(i);
            if (holder != null && holder instanceof RecyclerItemNormalHolder) {
                final RecyclerItemNormalHolder itemHolder = (RecyclerItemNormalHolder) holder;
                EmptyControlTxVideo videoPlayer = ((EmptyControlTxVideo) currentVideoPlayer);
                videoPlayer.pausePlayer();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void playVideoAt(int position) {
        playCurrentVideo(position);
    }

    private void playFirstVideo() {
        playCurrentVideo(0);
    }
    /**
     * Used after a refresh has replaced the list, once layout has run.
     */
    private void playFirstVideoOnLoad() {
        playCurrentVideo(0);
    }
}
