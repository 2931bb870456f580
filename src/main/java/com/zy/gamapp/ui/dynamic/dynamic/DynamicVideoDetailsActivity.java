/*
 * Shows moments as a vertical, full-screen video pager with one moment per page. A caller enters
 * through one of three static starters, which refuse while a live stream or voice room is active.
 * onCreate then reads the extras, seeds the list with any passed moment, builds the pager and asks
 * the presenter for the moment's details. Presenter callbacks fill the list: the details callback
 * rebuilds the view, the list callback appends pages and unlocks swiping, and the like, follow and
 * blacklist callbacks patch single items. Selecting a page pauses the old page's player, then
 * plays and reports the new one and preloads the next, while onPause, onResume and onStop keep the
 * shared currentVideo and saved position in step.
 */
package com.zy.gamapp.ui.dynamic.dynamic;

import player.VideoPlayerHelper;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.SPUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.gyf.immersionbar.ImmersionBar;
import com.lxj.xpopup.XPopup;
import com.tencent.liteav.login.UserInfo;
import com.tencent.liteav.showlive.ui.common.LiveConstants;
import com.tencent.qcloud.tim.uikit.eventbus.MessageEvent;
import com.tencent.qcloud.tim.uikit.modules.bean.MomentData;
import com.tencent.qcloud.tim.uikit.utils.TimerDispatchHelper;
import com.tencent.qcloud.tim.uikit.utils.ToastUtil;
import com.zy.gamapp.DynamicVideoDetailsDataBing;
import com.zy.gamapp.R;
import com.zy.gamapp.base.BaseActivity;
import com.zy.gamapp.dialogs.BaseBottomPopup;
import com.zy.gamapp.dialogs.CommentNodeListDialog;
import com.zy.gamapp.dialogs.GiftAndBackpackDialog;
import com.zy.gamapp.family.Router;
import com.zy.gamapp.helper.TRTCCallHelper;
import com.zy.gamapp.model.responseBean.CheckDynamicResponse;
import com.zy.gamapp.model.responseBean.GiftListBean;
import com.zy.gamapp.model.responseBean.VideoDetailsResponse;
import com.zy.gamapp.ui.chat.chat.GiftFragment;
import com.zy.gamapp.ui.dynamic.adapter.DynamicVideoDetailsAdapter;
import com.zy.gamapp.ui.home.details.NewUserDetailActivity;
import com.zy.gamapp.ui.home.editprofile.ProfilePreviewActivity;
import com.zy.gamapp.ui.mine.report.ReportActivity;
import com.zy.gamapp.ui.video.RecyclerItemNormalHolder;
import com.zy.gamapp.utils.AppUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import com.chad.library.adapter.base.loadmore.SimpleLoadMoreView;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.EventBus;

import contract.DynamicVideoView;

import org.greenrobot.eventbus.ThreadMode;

public class DynamicVideoDetailsActivity extends BaseActivity<DynamicVideoDetailsDataBing, DynamicPresenter> implements DynamicVideoView {

    // 视频数据相关
    public MomentData videoBean;
    /**
     * Set from the tapped item at the start of every child click. The like and unlike success
     * callbacks change this object, so they apply to whichever item was tapped last.
     */
    public MomentData selectedMoment;

    // 参数相关
    public String momentId;          // 动态ID
    public String targetUserId;      // 目标用户ID
    public String topicId;           // 话题ID
    public int showType;             // 显示类型
    /**
     * Defaults to true here and when the extra is absent. While it is false, load-more never asks
     * the presenter and swiping stays disabled.
     */
    public boolean hasNext = true;   // 是否有下一页

    // 适配器和播放器
    public DynamicVideoDetailsAdapter momentAdapter;
    public CommentNodeListDialog commentDialog;
    public List<MomentData> moments;


    // 视频播放相关
    public EmptyControlTxVideo currentVideo;
    public VideoPlayerHelper videoPlayerHelper;
    /**
     * Playback position saved by onPause. onResume hands it to setSeekOnStart when the player was
     * not merely paused.
     */
    public long position;

    // 引导相关
    public boolean userScrolled = false;
    /**
     * Lets scrollToFirstItem skip exactly one call when more pages exist; the next call plays page
     * 0.
     */
    public boolean skipFirstScroll = false;
    /**
     * -1 means no page has been selected yet, so the first selection pauses nothing.
     */
    public int currentPosition = -1;

    // 其他
    public boolean blackListed;

    // Intent常量
    public static final String USER_BEAN_KEY = "user_bean";
    public static final String VIDEO_BEAN_KEY = "video_bean";
    public static final String MOMENT_ID_KEY = "momentId";
    public static final String TARGET_USER_ID_KEY = "targetUserId";
    public static final String SHOW_TYPE_KEY = "find_show_type";
    public static final String TOPIC_ID_KEY = "extra_topic_id";
    public static final String HAS_NEXT_KEY = "hasNext";

    /**
     * 根据动态对象启动视频详情页
     */
    public static void startWithVideoBean(Activity context, MomentData videoBean) {
        // Both guards return before the Intent is built, so nothing opens while a live stream is
        // being watched or a voice room is joined. The same checks repeat in the other two
        // starters.
        if (LiveConstants.isInLive) {
            ToastUtil.toastShortMessage("正在观看直播，暂无法播放");
            return;
        }
        if (Router.INSTANCE.isJoinTalkLiveRoom()) {
            ToastUtil.toastShortMessage("语音聊天中，无法使用此功能~");
            return;
        }

        Intent intent = new Intent(context, DynamicVideoDetailsActivity.class);
        // initData reads this back with getSerializableExtra and casts it to MomentData.
        intent.putExtra(VIDEO_BEAN_KEY, videoBean);
        context.startActivity(intent);
        context.overridePendingTransition(R.anim.image_pager_in_right, R.anim.image_pager_in_left);
    }

    /**
     * 根据动态ID和用户ID启动视频详情页
     */
    public static void startWithMoment(Activity context, String momentId, String userId, boolean hasNext) {
        if (LiveConstants.isInLive) {
            ToastUtil.toastShortMessage("正在观看直播，暂无法播放");
            return;
        }
        if (Router.INSTANCE.isJoinTalkLiveRoom()) {
            ToastUtil.toastShortMessage("语音聊天中，无法使用此功能~");
            return;
        }

        // No moment object is passed here, so initData leaves videoBean null. initView then does
        // nothing until onVideoDetailsLoaded supplies the moment.
        Intent intent = new Intent(context, DynamicVideoDetailsActivity.class);
        intent.putExtra(MOMENT_ID_KEY, momentId);
        intent.putExtra(TARGET_USER_ID_KEY, userId);
        intent.putExtra(HAS_NEXT_KEY, hasNext);
        context.startActivity(intent);
        context.overridePendingTransition(R.anim.image_pager_in_right, R.anim.image_pager_in_left);
    }

    /**
     * 带显示类型和话题ID启动视频详情页
     */
    public static void startWithTopic(Activity context, MomentData videoBean, int showType, String topicId) {
        if (LiveConstants.isInLive) {
            ToastUtil.toastShortMessage("正在观看直播，暂无法播放");
            return;
        }
        if (Router.INSTANCE.isJoinTalkLiveRoom()) {
            ToastUtil.toastShortMessage("语音聊天中，无法使用此功能~");
            return;
        }

        // showType and topicId are later handed to loadDynamicList whenever more pages are
        // requested.
        Intent intent = new Intent(context, DynamicVideoDetailsActivity.class);
        intent.putExtra(VIDEO_BEAN_KEY, videoBean);
        intent.putExtra(SHOW_TYPE_KEY, showType);
        intent.putExtra(TOPIC_ID_KEY, topicId);
        context.startActivity(intent);
        context.overridePendingTransition(R.anim.image_pager_in_right, R.anim.image_pager_in_left);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_dynamic_video_details;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Draws the pager under a transparent status bar, because the layout is not fitted to
        // system windows.
        ImmersionBar.with(this)
                .transparentStatusBar()
                .keyboardEnable(false)
                .fitsSystemWindows(false)
                .init();

        // Order matters: initView returns early unless initData found a moment, and the detail
        // request uses the ids that initData took from that moment when one was passed.
        initData();
        initView();
        presenter.loadMomentDetail(this, momentId, targetUserId);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Removes the guide timer so onGuideTimeout cannot run against a destroyed view.
        TimerDispatchHelper.getInstance().removeTimer("guide");
    }

    @Override
    public void createPresenter() {
        // The null check keeps a second call from creating and attaching another presenter.
        if (presenter == null) {
            presenter = new DynamicPresenter();
            presenter.onAttach(this);
        }
    }

    /**
     * 初始化数据
     */
    public final void initData() {
        videoBean = (MomentData) getIntent().getSerializableExtra(VIDEO_BEAN_KEY);
        showType = getIntent().getIntExtra(SHOW_TYPE_KEY, 0);
        topicId = getIntent().getStringExtra(TOPIC_ID_KEY);
        momentId = getIntent().getStringExtra(MOMENT_ID_KEY);
        targetUserId = getIntent().getStringExtra(TARGET_USER_ID_KEY);
        hasNext = getIntent().getBooleanExtra(HAS_NEXT_KEY, true);

        // The list starts empty on the id-only path and holds the single passed moment otherwise.
        moments = new ArrayList<>();
        if (videoBean != null) {
            moments.add(videoBean);
            // A passed moment takes precedence over the id extras: its own moment id and author id
            // replace them.
            momentId = videoBean.getMomentId();
            targetUserId = videoBean.getUserId();
        }
    }

    /**
     * 初始化视图
     */
    public final void initView() {
        // Can run more than once, from onCreate and again from onVideoDetailsLoaded. Without a
        // moment it returns before anything is built.
        if (videoBean == null) return;

        // 初始化返回按钮
        mDataBinding.ivBack.setOnClickListener(this::onBackClick);

        // 初始化适配器（如果需要的话）
        if (momentAdapter == null) {
            momentAdapter = new DynamicVideoDetailsAdapter();
        }
        // The adapter is kept across calls and only its list is replaced.
        momentAdapter.setList(moments);

        // Makes the load-more module fire while up to 10 items are still ahead of the current one,
        // instead of only at the very end.
        momentAdapter.getLoadMoreModule().setPreLoadNumber(10);

        // 初始化ViewPager2
        mDataBinding.viewPager2.setOrientation(ViewPager2.ORIENTATION_VERTICAL);
        // Read before setAdapter: only the first call sees no adapter. The page callback below is
        // therefore registered once, and a second initView does not add a duplicate listener.
        boolean firstSetup = mDataBinding.viewPager2.getAdapter() == null;
        mDataBinding.viewPager2.setAdapter(momentAdapter);

        // 注册页面切换监听
        if (firstSetup) mDataBinding.viewPager2.registerOnPageChangeCallback(new ViewPager2.OnPageChangeCallback() {
            @Override
            public void onPageSelected(int position) {
                if (currentPosition != -1 && position != currentPosition) {
                    // The pause must come before playVideoAt, because pauseVideo acts on
                    // currentVideo, which playVideoAt then replaces with the new page's player.
                    pauseVideo(currentPosition);
                }

                currentPosition = position;
                super.onPageSelected(position);
                playVideoAt(position);

                // The position != 0 test keeps a one-item list from announcing its last item. With
                // five items, the toast shows on page 4.
                if (position != 0 && position == momentAdapter.getData().size() - 1) {
                    ToastUtil.toastShortMessage("已滑动至最后一条");
                }

                // 新用户引导
                if (!userScrolled && position > 0) {
                    // The first move past page 0 counts as having learned to swipe. The flag is
                    // stored in SPUtils, so onDynamicsLoaded will not show the guide again.
                    userScrolled = true;
                    SPUtils.getInstance().put("sp_is_see_dynamic_video_guide", true);
                    hideGuide();
                }
            }
        });

        // 延迟处理第一条视频的播放
        mDataBinding.viewPager2.post(this::scrollToFirstItem);

        // Keeping one page off-screen keeps the next page's holder bound, so playVideoAt can hand
        // it to the preload call.
        mDataBinding.viewPager2.setOffscreenPageLimit(1);
        // Swiping stays off until onDynamicsLoaded turns it on, and only when more pages exist.
        mDataBinding.viewPager2.setUserInputEnabled(false);
        videoPlayerHelper = VideoPlayerHelper.getInstance(this);

        // 配置加载更多
        momentAdapter.getLoadMoreModule().setEnableLoadMoreIfNotFullPage(false);
        momentAdapter.getLoadMoreModule().setLoadMoreView(new SimpleLoadMoreView());
        // Load-more calls loadMoreDynamics. With the not-full-page option turned off above, it
        // does not fire while the items do not fill the page.
        momentAdapter.getLoadMoreModule().setOnLoadMoreListener(this::loadMoreDynamics);

        // 设置点击监听
        momentAdapter.setOnItemChildClickListener(this::onItemChildClick);
        mDataBinding.ivMore.setOnClickListener(this::onMoreClick);
    }

    /**
     * 播放第一条视频，有下一页时首次调用跳过
     */
    private void scrollToFirstItem() {
        // Runs from a post so that the pager has laid out its pages first, since playVideoAt can
        // only start a page whose holder exists. Trace with hasNext true: the first call only sets
        // skipFirstScroll, and the second call (after initView runs again) plays page 0. With
        // hasNext false, every call plays page 0 when the list is not empty.
        if (skipFirstScroll || !hasNext) {
            if (momentAdapter.getData().size() > 0) {
                playVideoAt(0);
                currentPosition = 0;
            }
        } else {
            skipFirstScroll = true;
        }
    }

    /**
     * 加载更多动态
     */
    private void loadMoreDynamics() {
        // When hasNext is false the request is skipped and the load-more state is left as it is.
        if (hasNext) {
            presenter.loadDynamicList(this, targetUserId, showType, topicId);
        }
    }

    private void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        // The tapped item is stored before the switch so the like callbacks and dialogs use it.
        selectedMoment = momentAdapter.getItem(position);

        switch (view.getId()) {
            case R.id.tvFollow:
                // A failed check ends the handling. Tapping Follow on one's own moment does
                // nothing.
                if (!AppUtils.checkCertificationDialogs(DynamicVideoDetailsActivity.this)) return;
                if (selectedMoment.getUserId().equals(UserInfo.getInstance().getUserId())) return;
                presenter.followUser(this, selectedMoment.getUserId(), position);
                break;

            case R.id.ivUserHead:
            case R.id.tvNickName:
                if (!selectedMoment.getUserId().equals(UserInfo.getInstance().getUserId())) {
                    // Long.parseLong throws on a user id that is not a decimal number. One's own
                    // moment opens the profile preview instead.
                    NewUserDetailActivity.startDetail(this, Long.parseLong(selectedMoment.getUserId()));
                } else {
                    Intent intent = ProfilePreviewActivity.createIntent(this);
                    startActivity(intent);
                }
                break;

            case R.id.tvComment:
                // The page argument picks which page the dialog opens on: 0 here, 1 from the like
                // button and 2 from the gift button. The last two are used only on one's own
                // moment.
                showCommentDialog(position, 0);
                break;

            case R.id.ivLike:
                if (!AppUtils.checkCertification(this)) return;
                // On one's own moment the like button opens the comment dialog on page 1 instead
                // of liking.
                if (selectedMoment.getUserId().equals(UserInfo.getInstance().getUserId())) {
                    showCommentDialog(position, 1);
                } else {
                    // A likeFlag of 1 means already liked, so the tap unlikes; any other value
                    // likes.
                    if (selectedMoment.getLikeFlag() == 1) {
                        presenter.unLikeDynamic(selectedMoment.getMomentId() + "", selectedMoment.getUserId());
                    } else {
                        presenter.likeDynamic(mActivity, selectedMoment);
                    }
                }
                break;

            case R.id.tvGift:
                if (!AppUtils.checkCertification(this)) return;
                if (selectedMoment.getUserId().equals(UserInfo.getInstance().getUserId())) {
                    showCommentDialog(position, 2);
                } else {
                    // The gift dialog is built for this moment's id, gets the author's chat info
                    // and opens on the gift tab.
                    GiftAndBackpackDialog giftDialog = new GiftAndBackpackDialog(this, selectedMoment.getMomentId());
                    giftDialog.setChatInfo(presenter.getCurrentChatInfo(selectedMoment.getUserId()));
                    giftDialog.selectTab(GiftFragment.class.getSimpleName(), "礼物");
                    giftDialog.show(getSupportFragmentManager(), "gift");
                    giftDialog.setOnGiftClickListener(new GiftAndBackpackDialog.OnGiftClickListener() {
                        @Override
                        public void onGiftSent(GiftListBean gift, int count) {
                            // Adds the sent count to the stored total, e.g. 5 gifts plus a send of
                            // 3 gives 8. It then redraws through the "gift" payload, using the
                            // position captured at tap time.
                            momentAdapter.getData().get(position).setGiftCnt(momentAdapter.getData().get(position).getGiftCnt() + count);
                            momentAdapter.notifyItemChanged(position, "gift");
                        }

                        @Override
                        public void onGiftFailed(GiftListBean gift, int count) {
                        }

                        @Override
                        public void onGiftCancelled(GiftListBean gift, int count) {
                        }
                    });
                }
                break;

            case R.id.tvCall:
                // While the author is blacklisted, the call button offers to remove the block
                // instead of calling.
                if (blackListed) {
                    presenter.showRemoveBlackListDialog(this, AppUtils.parseUserId(selectedMoment.getUserId()));
                    return;
                }
                TRTCCallHelper.getInstance().startCall(DynamicVideoDetailsActivity.this, selectedMoment.getUserId(), 1, false, 1);
                break;
        }
    }

    /**
     * 显示评论弹窗
     */
    public final void showCommentDialog(int position, int page) {
        // Blocks a second dialog while one is showing; a closed dialog is replaced by a new one.
        if (commentDialog != null && commentDialog.isShow()) {
            return;
        }

        commentDialog = new CommentNodeListDialog(this);
        commentDialog.setShowPage(page);
        commentDialog.setMomentData(momentAdapter.getItem(position));
        commentDialog.setBlack(blackListed);
        // The callback writes the count reported by the dialog back into the item at the position
        // captured when the dialog opened.
        commentDialog.setCallback(commentCount -> {
            updateCommentCount(position, commentCount);
        });

        new XPopup.Builder(this).navigationBarColor(Color.BLACK).enableDrag(false).autoOpenSoftInput(false)
                .asCustom(commentDialog).show();
    }

    /**
     * 更新评论数量
     */
    private void updateCommentCount(int position, int count) {
        momentAdapter.getItem(position).setCommentCnt(count);
        // The payload asks for a partial rebind of that item rather than a full one.
        momentAdapter.notifyItemChanged(position, "dynamic");
    }

    /**
     * 播放指定位置的视频
     */
    public final void playVideoAt(int position) {
        try {
            LogUtils.e("playPositionVideo:" + position);
            // ViewPager2's first child is its internal RecyclerView, which is how the page view
            // holders are reached.
            RecyclerView recyclerView = (RecyclerView) mDataBinding.viewPager2.getChildAt(0);
            RecyclerView.ViewHolder viewHolder = recyclerView.findViewHolderForAdapterPosition(position);
            // The holder is null when the page is not laid out yet. In that case nothing is
            // prepared, but the preload and the play report below still run.
            if (viewHolder != null && viewHolder instanceof RecyclerItemNormalHolder) {
                RecyclerItemNormalHolder currentHolder = (RecyclerItemNormalHolder) viewHolder;
                currentVideo = currentHolder.getVideoPlayer();
                currentVideo.prepareVideo(momentAdapter.getData().get(position).getVideoUrl());
            }

            // 预加载下一个视频
            if (momentAdapter.getData().size() - 1 > position) {
                // A next item exists only when position is below the last index: with 5 items,
                // position 3 preloads index 4 and position 4 preloads nothing. The next page's
                // holder may be null if that page is not bound.
                MomentData nextVideo = momentAdapter.getData().get(position + 1);
                videoPlayerHelper.preload(nextVideo.getVideoUrl(), position + 1,
                        (RecyclerItemNormalHolder) recyclerView.findViewHolderForAdapterPosition(position + 1));
            }

            MomentData momentData = momentAdapter.getData().get(position);
            // Every call reports a play, including replays of page 0 from scrollToFirstItem and
            // resetToFirstPage.
            presenter.reportPlay(this, momentData);
        } catch (Exception e) {
            // Any exception, such as an index past the list end, is printed and swallowed, so a
            // failed play leaves the page without playback instead of crashing.
            e.printStackTrace();
        }
    }

    /**
     * 暂停当前播放的视频
     */
    public final void pauseVideo(int position) {
        try {
            RecyclerView recyclerView = (RecyclerView) mDataBinding.viewPager2.getChildAt(0);
            RecyclerView.ViewHolder viewHolder = recyclerView.findViewHolderForAdapterPosition(position);
            // The holder test only checks that the page is bound. The pause itself goes to
            // currentVideo, which at this point still holds the previous page's player.
            if (viewHolder != null && viewHolder instanceof RecyclerItemNormalHolder) {
                RecyclerItemNormalHolder currentHolder = (RecyclerItemNormalHolder) viewHolder;
                currentVideo.pausePlayer();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 播放第一条视频并重置当前位置
     */
    private void resetToFirstPage() {
        // Called after the first page of data filled an empty list, so page 0 plays and later page
        // changes can pause it.
        playVideoAt(0);
        currentPosition = 0;
    }

    /**
     * 隐藏引导
     */
    public final void hideGuide() {
        // Called from the first swipe, the guide timer and both branches of onDynamicsLoaded, so
        // it may run on a guide that is already hidden.
        mDataBinding.svgaNewUserGuide.stopAnimation();
        mDataBinding.svgaNewUserGuide.clear();
        mDataBinding.svgaNewUserGuide.setVisibility(View.GONE);
    }

    /**
     * 显示举报弹窗
     */
    public final void showReportPopup() {
        // The moment is read and captured when the menu opens, so the report targets the page
        // shown at that moment even if the pager moves.
        int position = mDataBinding.viewPager2.getCurrentItem();
        final MomentData momentData = momentAdapter.getData().get(position);
        BaseBottomPopup popup = new BaseBottomPopup(this);
        List<String> actions = new ArrayList<>();
        // The menu has a single entry, so onPopupItemClick only handles index 0.
        actions.add("举报");
        popup.setList(actions);
        popup.setClickPosition(-1);
        popup.setBottomPopupItemClickListener(position1 -> {
            onPopupItemClick(momentData, position1);
        });
        new XPopup.Builder(this).navigationBarColor(Color.BLACK).asCustom(popup).show();
    }

    @Override
    public boolean isSupportLoadMore() {
        return true;
    }

    @Override
    public void onLoadMore() {
        // This hook marks the adapter's load-more as failed. Requests for more pages go through
        // loadMoreDynamics instead.
        momentAdapter.getLoadMoreModule().loadMoreFail();
    }

    /**
     * 视频详情加载完成回调
     */
    @Override
    public void onVideoDetailsLoaded(VideoDetailsResponse response) {
        // The blacklist flag from the response gates the call button and is passed to every later
        // comment dialog.
        blackListed = response.isBlackList();
        videoBean = response.getMomentObject();

        if (videoBean != null) {
            // Removing first (by MomentData.equals) and then appending leaves a single entry for a
            // moment already passed by Intent. That entry now holds the server's copy and sits at
            // the end of the list.
            moments.remove(videoBean);
            moments.add(videoBean);
        }

        // On the id-only path this is the first real view setup. On the passed-moment path it
        // refreshes the list and leads to the second scrollToFirstItem call.
        initView();
    }

    /**
     * 动态列表加载完成回调
     */
    @Override
    public void onDynamicsLoaded(CheckDynamicResponse checkDynamicResponse, boolean isFirstPage) {
        // 首页数据且列表为空时直接设置数据
        if (isFirstPage && checkDynamicResponse.getMomentList() != null
                && checkDynamicResponse.getMomentList().size() > 0
                && momentAdapter.getData().size() == 0) {

            // Only while the adapter is still empty is the first page used as the whole list, and
            // page 0 is then played after layout.
            momentAdapter.setList(checkDynamicResponse.getMomentList());
            mDataBinding.viewPager2.post(this::resetToFirstPage);

        } else if (checkDynamicResponse != null && checkDynamicResponse.getMomentList() != null
                && checkDynamicResponse.getMomentList().size() > 0) {

            List<MomentData> newData = checkDynamicResponse.getMomentList();

            // With only the opened moment in the list, the page is trimmed to what follows it. A
            // page [A, B, C, D] with C open gives index 2 and subList(3, 4) = [D]. If the moment
            // is absent, indexOf gives -1 and the whole page is kept.
            if (momentAdapter.getData().size() == 1) {
                int videoIndex = checkDynamicResponse.getMomentList().indexOf(momentAdapter.getData().get(0));
                newData = checkDynamicResponse.getMomentList().subList(videoIndex + 1, checkDynamicResponse.getMomentList().size());
            }

            if (newData.size() == 0) {
                // When nothing new is left after trimming, load-more ends with the end view
                // hidden.
                momentAdapter.getLoadMoreModule().loadMoreEnd(true);
            } else {
                momentAdapter.addData(newData);
            }
        }

        // 启用ViewPager2的手势滑动
        if (hasNext) {
            // Swiping is unlocked on every list callback while hasNext is true, even when the page
            // added nothing.
            mDataBinding.viewPager2.setUserInputEnabled(true);
        }

        // 显示引导
        if (momentAdapter.getData().size() != 1) {
            // For any list size other than one, the guide shows until the stored flag says it was
            // seen. The "guide" timer, set to 3 in the helper's units, then hides it through
            // onGuideTimeout.
            if (!SPUtils.getInstance().getBoolean("sp_is_see_dynamic_video_guide", false)) {
                mDataBinding.svgaNewUserGuide.setVisibility(View.VISIBLE);
                TimerDispatchHelper.getInstance().addTimer("guide", 3, this::onGuideTimeout);
            } else {
                hideGuide();
            }
        } else {
            hideGuide();
        }
    }

    @Override
    public void finishRefreshAndLoadMore(List<MomentData> obj) {
        // A null or empty result ends load-more with the end view hidden. Anything else completes
        // the current load so the next one can fire.
        if (obj == null || obj.size() == 0) {
            momentAdapter.getLoadMoreModule().loadMoreEnd(true);
        } else {
            momentAdapter.getLoadMoreModule().loadMoreComplete();
        }
    }

    @Override
    public void likeDynamicSuccess() {
        // The count rises by one and the flag flips (nonzero to 0, 0 to 1), so 4 likes with flag 0
        // become 5 with flag 1. The type 76 event then carries the changed moment to other
        // subscribers.
        selectedMoment.setLikeCnt(selectedMoment.getLikeCnt() + 1);
        selectedMoment.setLikeFlag(selectedMoment.getLikeFlag() != 0 ? 0 : 1);
        int index = momentAdapter.getData().indexOf(selectedMoment);
        momentAdapter.notifyItemChanged(index, "like");
        EventBus.getDefault().post(new MessageEvent(76, selectedMoment));
    }

    @Override
    public void unLikeDynamicSuccess() {
        // Mirror of the like case: 5 likes with flag 1 become 4 with flag 0.
        selectedMoment.setLikeCnt(selectedMoment.getLikeCnt() - 1);
        selectedMoment.setLikeFlag(selectedMoment.getLikeFlag() != 0 ? 0 : 1);
        // indexOf finds selectedMoment by MomentData.equals, so only that page is refreshed with
        // the "like" payload.
        int index = momentAdapter.getData().indexOf(selectedMoment);
        momentAdapter.notifyItemChanged(index, "like");
        EventBus.getDefault().post(new MessageEvent(76, selectedMoment));
    }

    @Override
    public void markLiked(int position) {
        // Sets the author's myLike flag on the item at the given position. This flag is separate
        // from the moment's own likeFlag.
        momentAdapter.getData().get(position).getUserBase().setMyLike(true);
        momentAdapter.notifyItemChanged(position, "like");
    }

    @Override
    public void resetBlackList() {
        // Once cleared, the call button starts calls again and later comment dialogs receive
        // false.
        blackListed = false;
    }

    @Override
    public void onFinishPage() {
        finish();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Resumes a paused player in place. Otherwise it seeks to the position saved by onPause
        // and replays the current video.
        if (mDataBinding.viewPager2 != null && currentVideo != null) {
            if (currentVideo.isPaused()) {
                currentVideo.resumePlayer(false);
            } else {
                currentVideo.setSeekOnStart(position);
                currentVideo.setIfCurrentIsFullscreen(false);
                currentVideo.replayCurrent();
            }
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        if (currentVideo != null) {
            // The position is saved before pausing so onResume can seek back to it.
            position = currentVideo.getCurrentPositionWhenPlaying();
            currentVideo.pausePlayer();
        }
    }

    @Override
    public void onStop() {
        super.onStop();
        // Releases only when the activity is finishing, so a stop caused by another screen keeps
        // the player. Nulling it makes onResume and onPause skip it afterwards.
        if (isFinishing() && currentVideo != null) {
            currentVideo.release();
            currentVideo = null;
        }
    }

    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void onMessageEvent(MessageEvent event) {
        // Type 54 carries a map with the author id under "targetId" and the new flag under "like".
        // Every moment by that author is updated, since one author may own several pages.
        if (event.getType() == 54) {
            Map map = (Map) event.getObjValue();
            String userId = (String) map.get("targetId");
            boolean likeIt = (boolean) map.get("like");
            for (int i = 0; i < momentAdapter.getData().size(); i++) {
                MomentData momentData = momentAdapter.getData().get(i);
                // Appending "" turns the numeric user id into a string so it can be compared with
                // the map's String value.
                if (userId.equals(momentData.getUserBase().getUserId() + "")) {
                    momentData.getUserBase().setMyLike(likeIt);
                    momentAdapter.notifyItemChanged(i, "like");
                }
            }
            // Sticky events stay stored after delivery; removing this one stops a later subscriber
            // from receiving the same update again.
            EventBus.getDefault().removeStickyEvent(event);
        }
    }

    /**
     * 返回按钮点击事件
     */
    private void onBackClick(View v) {
        finish();
    }

    /**
     * 更多按钮点击事件
     */
    private void onMoreClick(View v) {
        showReportPopup();
    }

    /**
     * 举报菜单项点击事件
     */
    private void onPopupItemClick(MomentData momentData, int position) {
        switch (position) {
            case 0:
                // Index 0, the only menu entry, opens the report screen for the moment's author,
                // using source B and the user message type.
                startActivity(ReportActivity.createIntent(this, momentData.getUserId(),
                        ReportActivity.sourceCodeB, "", ReportActivity.messageTypeUser));
                break;
        }
    }

    /**
     * 引导计时结束后隐藏引导
     */
    private void onGuideTimeout(String tag) {
        // The timer tag is ignored; any callback hides the guide.
        hideGuide();
    }
}
