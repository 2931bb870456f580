/*
 * Plays one moment video full-screen and shows the poster's details, with like and greeting
 * actions. Two static starters refuse to open while a live stream or voice room is active; they
 * pass either a serialized moment or a bare video URL and cover. onCreate picks its mode by
 * whether the moment extra is present. In URL-only mode it hides every detail view. In moment mode
 * it fills the views from the intent copy and asks the presenter for fresh details;
 * onDetailsLoaded then replaces momentData and the blacklist flag and fills the views again.
 * Clicks go to the presenter, which answers through the MomentView callbacks that update the
 * shared momentData and views.
 */
package com.zy.gamapp.ui.dynamic.dynamic;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.Nullable;

import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.StringUtils;
import com.gyf.immersionbar.ImmersionBar;
import com.lxj.xpopup.XPopup;
import com.tencent.liteav.login.UserInfo;
import com.tencent.liteav.showlive.ui.common.LiveConstants;
import com.tencent.qcloud.tim.uikit.config.CallConfig;
import com.tencent.qcloud.tim.uikit.config.ImageUrlConfig;
import com.tencent.qcloud.tim.uikit.eventbus.MessageEvent;
import com.tencent.qcloud.tim.uikit.modules.bean.MomentData;
import com.tencent.qcloud.tim.uikit.utils.ToastUtil;
import com.zy.gamapp.R;
import com.zy.gamapp.VideoDetailsViewBing;
import com.zy.gamapp.base.BaseActivity;
import com.zy.gamapp.dialogs.BaseXpopup;
import com.zy.gamapp.family.Router;
import com.zy.gamapp.model.responseBean.VideoDetailsResponse;
import com.zy.gamapp.ui.chat.chat.ChatActivity;
import com.zy.gamapp.ui.home.details.NewUserDetailActivity;
import com.zy.gamapp.ui.mine.recharge.RechargeActivity;
import com.zy.gamapp.utils.CommonUtils;
import com.zy.gamapp.utils.ImageLoader;
import com.zy.gamlib.base.ktx.ImageUrlKt;

import java.util.HashMap;
import java.util.Map;

import eventbus.EventBusHelper;

import mvp.MomentView;
import mvp.VideoDetailsPresenter;

/**
 * 动态视频播放详情频道
 */
public class VideoDetailsActivity extends BaseActivity<VideoDetailsViewBing, VideoDetailsPresenter> implements MomentView {
    public static String videoBeanExtra="video_bean";//动态信息
    public static String videoUrlExtra="video_url";//视频地址
    public static String videoCoverExtra="video_cover";//视频封面
    public static String getDetailsExtra="get_details";    //是否需要获取动态详情
    /**
     * Read from getDetailsExtra in onCreate, and only in moment mode; it stays false when the
     * extra is absent.
     */
    public boolean detailsRequested;

    /**
     * Stays null in URL-only mode. onDetailsLoaded replaces the whole object, while the like
     * callbacks change its count in place.
     */
    public MomentData momentData;

    /**
     * Starts false and is set only by onDetailsLoaded and clearBlackList. While it is true, both
     * like and hello open the remove-from-blacklist dialog instead.
     */
    public boolean isBlackList;   // 如果在我的黑名单里面，代表着，我屏蔽了他，比如点赞或者打招呼的时候要提示他


    /**
     * Each guard shows a toast and returns without starting anything. isGetDetail travels under
     * getDetailsExtra.
     */
    public static void startWithMoment(Context context, MomentData momentData, boolean isGetDetail) {
        if (LiveConstants.isInLive){
            ToastUtil.toastShortMessage("正在观看直播，暂无法播放");
            return;
        }
        if (Router.INSTANCE.isInTalkLiveRoom()){
            ToastUtil.toastShortMessage("语音聊天中，无法使用此功能~");
            return;
        }
        Intent intent=new Intent(context,VideoDetailsActivity.class);
        intent.putExtra(videoBeanExtra,momentData);
        intent.putExtra(getDetailsExtra,isGetDetail);
        context.startActivity(intent);
    }


    /**
     * No moment extra is added, so onCreate takes its URL-only branch.
     */
    public static void startWithUrl(Context context,String videoUrl,String videoCover){
        if (LiveConstants.isInLive){
            ToastUtil.toastShortMessage("正在观看直播，暂无法播放");
            return;
        }
        if (Router.INSTANCE.isInTalkLiveRoom()){
            ToastUtil.toastShortMessage("语音聊天中，无法使用此功能~");
            return;
        }
        Intent intent=new Intent(context,VideoDetailsActivity.class);
        intent.putExtra(videoUrlExtra,videoUrl);
        intent.putExtra(videoCoverExtra,videoCover);
        context.startActivity(intent);
    }



    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Turning off fitsSystemWindows lets the video draw under the transparent status bar.
        ImmersionBar.with(this)
                .fitsSystemWindows(false)
                .transparentStatusBar()  //透明状态栏，不写默认透明色
                .statusBarDarkFont(false)   //白色字体
                .init();


        String videoUrl = getIntent().getStringExtra(videoUrlExtra);
        String videoCover = getIntent().getStringExtra(videoCoverExtra);
        // getSerializableExtra gives null when the extra is missing, and that null selects the
        // mode below.
        momentData = (MomentData) getIntent().getSerializableExtra(videoBeanExtra);

        if (momentData==null){  //只传入视频地址和封面时为null
            hideDetailViews();
            binding.videoPlayer.setUpVideo(videoUrl, false, "");
            binding.videoPlayer.loadCover(videoCover,R.mipmap.zentetec_ic_loading);
        }else {
            detailsRequested=getIntent().getBooleanExtra(getDetailsExtra,false);  //是否需要获取动态详情
            //从网络获取动态数据
            presenter.getVideoDetails(this,momentData.getMomentId(),momentData.getUserId());
            // Only the first entry of the moment's URL list is played.
            binding.videoPlayer.setUpVideo(momentData.getUrl().get(0), true, "");
            // ImageUrlConfig.endFindDynamicUrl is appended straight onto the cover URL, with no
            // separator added here.
            binding.videoPlayer.loadCover(momentData.getVideoCoverUrl()+ ImageUrlConfig.endFindDynamicUrl,R.mipmap.zentetec_ic_loading);
            // Fills the views from the intent data, so they show content before onDetailsLoaded
            // arrives.
            populateViews();
        }
        // Looping, the listeners and mute are all configured before startPlay is called.
        binding.videoPlayer.setIfCurrentIsFullscreen(false);
        // Listener values are drawn against a max of 100, so the bar fills only when the listener
        // reports 100.
        binding.progressbar.setMax(100);
        binding.videoPlayer.setLooping(true);
        binding.videoPlayer.setTXVideoProgressListener(this::updateProgress);
        binding.videoPlayer.setTXStateUiListener(this::onPlayerStateChanged);
        // Plays muted whenever CallConfig.isSmallCalling is set.
        if (CallConfig.isSmallCalling){
            binding.videoPlayer.setMute(true);
        }
        binding.videoPlayer.startPlay();
        // Only these four ids are routed to onClick.
        setOnClickViews(new int[]{R.id.iv_back,
               R.id.iv_head,
               R.id.iv_like,
               R.id.ll_hello});
    }

    /**
     * Every status is logged, but only 2004 hides the loading overlay.
     */
    private void onPlayerStateChanged(int status) {
        if (status == 2004) {
            binding.loading.setVisibility(View.GONE);
        }
        LogUtils.e("当前状态=="+status);
    }

    public final void hideDetailViews(){
        //没有动态信息时，隐藏详情相关的视图
        binding.ivHead.setVisibility(View.GONE);
        binding.tvName.setVisibility(View.GONE);
        binding.tvCity.setVisibility(View.GONE);
        binding.ivAge.setVisibility(View.GONE);
        binding.tvAge.setVisibility(View.GONE);
        binding.ivLike.setVisibility(View.GONE);
        binding.tvLikeNum.setVisibility(View.GONE);
        binding.llHello.setVisibility(View.GONE);
        // INVISIBLE keeps the message's layout space, while the other views are removed with GONE.
        binding.tvMsg.setVisibility(View.INVISIBLE);
        binding.progressbar.setVisibility(View.GONE);


    }
    @Override
    public void onPause() {
        super.onPause();
        // The player is released only when the activity is finishing, so a pause for another
        // screen keeps it alive.
        if (isFinishing()) {
            binding.videoPlayer.pause();
            binding.videoPlayer.release();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
    }




    @Override
    public void initPresenter() {
        // The presenter is created and attached only when shouldCreatePresenter allows it.
        if(shouldCreatePresenter()){
            presenter = new VideoDetailsPresenter();
            presenter.onAttach(this);
        }
    }

    private void updateProgress(int duration){
        binding.progressbar.setProgress(duration);
    }
    @Override
    public int getLayoutId() {
        return R.layout.activity_video_details;
    }




    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.iv_back:
                finish();
                break;
            case R.id.iv_head:  //点击了头像
                // In URL-only mode the avatar click is ignored. Long.parseLong throws
                // NumberFormatException on a non-numeric user id.
                if (momentData!=null)
                NewUserDetailActivity.start(this,Long.parseLong(momentData.getUserId()));
                break;
            case R.id.iv_like:    // 点赞或者取消点赞
                // When checkCanOperate returns false, nothing else happens for the click.
                if (!CommonUtils.checkCanOperate(this))
                    return;
                if (momentData !=null)
                if (!isBlackList){
                    // The selected state of ivLike mirrors likeFlag and the success callbacks, so
                    // it decides between unlike and like.
                    if (binding.ivLike.isSelected()){
                        presenter.unLikeDynamic(momentData.getMomentId(),momentData.getUserId());
                    }else {
                        presenter.likeDynamic(this,momentData);
                    }
                }else {
                    presenter.showRemoveBlackListDialog(this, CommonUtils.parseUserId(momentData.getUserId()));
                }
                break;
            case R.id.ll_hello:   //   点击了招呼  同意和拒绝的时候要调接口
                if (!CommonUtils.checkCanOperate(this))
                    return;
                // The blacklist check comes first, so a blocked user never reaches chat or
                // sayHello.
                if (isBlackList){
                    presenter.showRemoveBlackListDialog(this, CommonUtils.parseUserId(momentData.getUserId()));
                    return;
                }
                // Men open the chat directly.
                if (UserInfo.getInstance().isMan()){
                    ChatActivity.start(this, 1, momentData.getUserId() + "", momentData.getUserBase().getNickName());
                    return;
                }else
                if (momentData.getFirstSendMsg() == 1) {
                    ChatActivity.start(this, 1, momentData.getUserId(), momentData.getUserBase().getNickName());
                    return;
                }else
                    if (UserInfo.getInstance().isMan()){
                        ChatActivity.start(this, 1, momentData.getUserId() + "", momentData.getUserBase().getNickName());
                    }else {
                        // Men have already returned above, so the type is 2 when the poster is not
                        // a man and 1 when the poster is a man.
                        presenter.sayHello(this, momentData.getUserId(), (UserInfo.getInstance().isMan() || !momentData.getUserBase().isMan()) ? 2 : 1);
                    }
                break;
            default:break;

        }
    }

    @Override
    public void likeDynamicSuccess() {   //点赞成功
        // The count is adjusted locally rather than reloaded; for example, 5 likes become 6 on
        // screen and in momentData.
        binding.ivLike.setSelected(true);
        int likeCount = momentData.getLikeCnt()+1;
        momentData.setLikeCnt(likeCount);
        binding.tvLikeNum.setText(likeCount+"");
    }

    @Override
    public void unLikeDynamicSuccess() {   //取消点赞成功
        // This mirrors the like callback, so 6 likes become 5.
        binding.ivLike.setSelected(false);
        int likeCount = momentData.getLikeCnt()-1;
        momentData.setLikeCnt(likeCount);
        binding.tvLikeNum.setText(likeCount+"");
    }

    @Override
    public void moneyNotEnough() {
        // The dialog can't be closed by touching outside or pressing back. Confirm opens the
        // recharge screen, and cancel does nothing.
        BaseXpopup baseXpopup=new BaseXpopup(this);
        baseXpopup.setContent("当前余额不足，充值才能继续打招呼哦~<br>是否去充值");
        baseXpopup.setTitle("");
        baseXpopup.setCancelText("取消");
        baseXpopup.setConfirmText("确认");
        baseXpopup.setOnBtnClickListener(new BaseXpopup.OnBtnClickListener() {
            @Override
            public void onConfirm() {
                startActivity(RechargeActivity.newIntent(VideoDetailsActivity.this));
            }
            @Override
            public void cancel() {
            }
        });
        new XPopup.Builder(this).navigationBarColor(Color.BLACK)
                .dismissOnTouchOutside(false)
                .dismissOnBackPressed(false)
                .asCustom(baseXpopup)
                .show();
    }

    @Override
    public void onDetailsLoaded(VideoDetailsResponse body) {   //详情回调
        // The server object replaces the intent copy, so later like counts start from the server
        // values.
        momentData=body.getMomentObject();
        isBlackList=body.isBlackList();
        populateViews();
    }

    /**
     * Needs a non-null momentData, which is why the URL-only path skips this method.
     */
    public final void populateViews() {   //填充数据
        binding.tvMsg.setText(momentData.getDescription());
        binding.tvCity.setText(momentData.getLocation());
        // Any likeFlag other than 1 shows the moment as not liked.
        if (momentData.getLikeFlag()==1) {       //点赞状态
            binding.ivLike.setSelected(true);
        } else {
            binding.ivLike.setSelected(false);
        }
        binding.tvLikeNum.setText(momentData.getLikeCnt() + "");
        // An empty location hides the city view.
        if (StringUtils.isEmpty(momentData.getLocation())){
            binding.tvCity.setVisibility(View.GONE);
        }else {
            binding.tvCity.setText(momentData.getLocation());
        }
        if (momentData.getUserBase()!=null) {
            binding.tvName.setText(momentData.getUserBase().getNickName());
            ImageLoader.loadImage(this, binding.ivHead, ImageUrlKt.getFullImageUrl(momentData.getUserBase().getHeadImgUrl()));
            // Ids are compared as strings, with the poster's id turned into text by appending "".
            if (UserInfo.getInstance().getUserId().equals(momentData.getUserBase().getUserId()+"")) {   //点开自己的视频时，隐藏招呼按钮。
                // The hello button is only hidden here, never shown, so it keeps the layout's own
                // visibility otherwise.
                binding.llHello.setVisibility(View.GONE);
            }else if (!UserInfo.getInstance().isMan()){  //当前用户不是男生时，招呼按钮隐藏
                binding.llHello.setVisibility(View.GONE);
            }
        }
    }

    @Override
    public void notifyLikeEvent(String movementId) {
        // Posts a MessageEvent with code 54 carrying the poster's id as a string and like set to
        // true.
        Map<String, Object> data = new HashMap<>();
        data.put("targetId", momentData.getUserId() + "");
        data.put("like", true);
        EventBusHelper.getInstance().post(new MessageEvent(54, data));
    }

    @Override
    public void clearBlackList() {
        // After this, like and hello clicks take their normal paths.
        isBlackList=false;
    }

    @Override
    public void onLikeStateError(int state) {
      /*为了禁用重复的点赞*/
        if (state!=6){
            binding.ivLike.setClickable(true);
        }
    }

    @Override
    public void onCloseRequested() {
        // Closes the screen when the presenter asks for it.
        finish();
    }




}
