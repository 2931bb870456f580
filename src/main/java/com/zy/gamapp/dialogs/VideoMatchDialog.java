/*
 * A centre popup that shows one recommended user at a time from a list supplied by setUserInfo. It
 * shows that user's cover video or avatar, gender, age, city and call price. setUserInfo must run
 * before the popup is created, because onCreate picks the first user and bindUserInfo reads the
 * stored prices. The shared index and currentUser fields track which user is on screen, and the
 * next button, removal after a failed greeting and pickUser all step through userList by that
 * index, wrapping to the start. The call buttons pass the user id and a mode to the registered
 * listener, and the greet button posts a request and reacts to each result code.
 */
package com.zy.gamapp.dialogs;

import com.zy.gamlib.base.view.DeleteDialog;
import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.util.ArrayMap;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.lifecycle.LifecycleOwner;

import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.core.BasePopupView;
import com.tencent.liteav.login.UserInfo;
import com.tencent.qcloud.tim.uikit.modules.chat.C2CChatManagerKit;
import com.tencent.qcloud.tim.uikit.utils.ToastUtil;
import com.zy.gamapp.R;
import com.zy.gamapp.databinding.DialogVideoMatchBinding;
import com.zy.gamapp.helper.DialogHelper;
import com.zy.gamapp.model.responseBean.DeductionResponse;
import com.zy.gamapp.model.responseBean.PushCallResponse;
import com.zy.gamapp.model.responseBean.UserBaseInfoBean;
import com.zy.gamapp.model.responseBean.UserCoverVideo;
import com.zy.gamapp.network.ApiClient;
import com.zy.gamapp.network.ResponseCallback;
import com.zy.gamapp.network.model.responseBean.BaseResponse;
import com.zy.gamapp.ui.chat.videocall.TCAudioCallActivity;
import com.zy.gamapp.ui.chat.videocall.TCVideoCallActivity;
import com.zy.gamapp.utils.AppUtils;
import com.zy.gamapp.utils.ImageLoader;
import com.zy.gamapp.utils.PointReporter;
import com.zy.gamlib.base.popmanager.BaseCenterPopDialog;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import me.jessyan.autosize.utils.AutoSizeUtils;

import org.jetbrains.annotations.NotNull;

import loading.LoadingDialog;

import app.chat.ChatRoomType;

public class VideoMatchDialog extends BaseCenterPopDialog<String> {

    /**
     * Receives the chosen user's id and the call mode: 0 from the normal call button, 1 from the
     * private call button.
     */
    public interface CallActionListener {
        void onCallAction(String targetUserId, int callType);
    }

    /**
     * Null until onCreate binds the inflated layout, so every UI method here must run after
     * onCreate.
     */
    public DialogVideoMatchBinding binding;
    /**
     * The user shown on screen; it is null when userList is null or empty.
     */
    public UserBaseInfoBean currentUser;

    /**
     * The price per minute shown when there is no free time; it is copied from the match response
     * in setUserInfo.
     */
    public int videoCost;
    /**
     * When this is greater than 0, the free-minutes text replaces the price lines.
     */
    public int freeDuration;
    public int index = 0; // 当前推荐用户索引

    /**
     * At most one loading popup is tracked, because showLoading dismisses the old one before
     * creating a new one.
     */
    public LoadingDialog loadingPopup;
    public DeleteDialog deleteDialog;

    /**
     * When this is null, both call buttons do nothing.
     */
    public CallActionListener callback;

    public List<UserBaseInfoBean> userList = new ArrayList<>();

    public ArrayMap<String, Object> extras = new ArrayMap<>();

    public VideoMatchDialog(@NotNull Context context) {
        super(context);
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // Binding has to come before bindUserInfo, which writes straight into the binding's views.
        binding = DialogVideoMatchBinding.bind(getPopupImplView());

        // Resets to the first user each time the popup is created.
        index = 0;
        currentUser = pickUser(index);
        bindUserInfo(currentUser);

        bindClickListeners();

        PointReporter.INSTANCE.report("videotuijian_popup_show");
    }

    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // Drops the popup references so they are not held after the dialog leaves the window;
        // showBlackDialog then builds a new one on its next call.
        loadingPopup = null;
        deleteDialog = null;
    }

    /**
     * Must be called before the popup is shown, since onCreate reads userList and bindUserInfo
     * reads both prices.
     */
    public void setUserInfo(PushCallResponse lastMatchResponse) {
        videoCost = lastMatchResponse.getVideoCost();
        freeDuration = lastMatchResponse.getFreeDuration();
        userList = lastMatchResponse.getUserBaseList();
    }

    /**
     * 绑定当前用户信息到UI
     */
    public final void bindUserInfo(UserBaseInfoBean user) {
        // A null user leaves the current views unchanged, which happens when the list is empty.
        if (user == null) return;

        UserCoverVideo userCoverVideo = user.getUserCoverVideo();
        // 设置性别/年龄
        if (user.getGender()==1){
            Drawable drawable = getContext().getResources().getDrawable(R.mipmap.zentetec_icon_gender_male);
            drawable.setBounds(0,0, AutoSizeUtils.dp2px(getContext(),12),AutoSizeUtils.dp2px(getContext(),12));
            binding.tvAge.setCompoundDrawables(drawable,null,null,null);
            binding.tvAge.setBackgroundColor(Color.parseColor("#FF6794"));
        }
        else {
            Drawable drawable = getContext().getResources().getDrawable(R.mipmap.zentetec_icon_gender_female);
            drawable.setBounds(0,0, AutoSizeUtils.dp2px(getContext(),12),AutoSizeUtils.dp2px(getContext(),12));
            binding.tvAge.setCompoundDrawables(drawable,null,null,null);
            binding.tvAge.setBackgroundColor(Color.parseColor("#FF6794"));
        }
        binding.tvName.setText(user.getNickName());
        binding.tvAge.setText(TextUtils.isEmpty(user.getAge())?"未知":user.getAge());
        if(user.isSayHi()){
            binding.tvSayHi.setText("已搭讪");
        }
        else{
            binding.tvSayHi.setText("搭个讪");
        }
        if(!TextUtils.isEmpty(user.getLastCity())){
            binding.tvCity.setText(user.getLastCity());
            binding.tvCity.setVisibility(VISIBLE);
        }
        else {
            binding.tvCity.setVisibility(View.GONE);
        }

        // Strikes through the original price, which is shown next to the discounted one.
        binding.tvOriginPrice1.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG ); //中间划线
        binding.tvOriginPrice1.getPaint().setAntiAlias(true);//抗锯齿
        // For example, freeDuration 3 shows "限时免费3分钟" and hides the original price. With
        // freeDuration 0, videoCost 20 and a user price of 30, it shows "20钻/分钟" and a
        // struck-through "30钻/分钟".
        if (freeDuration>0){
            binding.tvOriginPrice1.setVisibility(GONE);
            binding.tvPrice1.setText(String.format("限时免费%s分钟",freeDuration));
        }
        else {
            binding.tvOriginPrice1.setVisibility(VISIBLE);
            binding.tvPrice1.setText(String.format("%s钻/分钟",videoCost));
            binding.tvOriginPrice1.setText(String.format("%s钻/分钟",user.getVideoCost()));
        }

        // 显示视频 or 图片
        if (userCoverVideo==null) {
            binding.emptyControlVideo.setVisibility(View.GONE);
            binding.ivHead.setVisibility(View.VISIBLE);
            ImageLoader.loadRoundImage(getContext(), user.getHeadImgUrl(), binding.ivHead,16);
        } else {
            // INVISIBLE rather than GONE keeps the avatar's layout space while the looping cover
            // video plays in its place.
            binding.ivHead.setVisibility(View.INVISIBLE);
            binding.emptyControlVideo.setVisibility(View.VISIBLE);
            binding.emptyControlVideo.setUpVideo(userCoverVideo.getVideoUrl(), true, null);
            binding.emptyControlVideo.setCanClickStop(false);
            binding.emptyControlVideo.loadCover(user.getHeadImgUrl(), R.drawable.bg_placeholder_radius10);
            binding.emptyControlVideo.setIfCurrentIsFullscreen(true);
            binding.emptyControlVideo.setLooping(true); // 循环播放
            binding.emptyControlVideo.startPlay();
        }
    }

    /**
     * 按钮点击绑定
     */
    public final void bindClickListeners() {
        binding.btnNorCall.setOnClickListener(this::onNormalCallClick);
        binding.btnPrivateCall.setOnClickListener(this::onPrivateCallClick);
        binding.llSayHi.setOnClickListener(this::onSayHiClick);
        binding.llNext.setOnClickListener(this::onNextClick);
        binding.ivClose.setOnClickListener(this::onCloseClick);
    }

    public final void hideLoading() {
        if (loadingPopup != null) {
            loadingPopup.dismissLoading();
        }
    }

    /**
     * Shows a toast, then opens a recharge sheet for the chat scene with the required diamond
     * amount taken from ChatRoomType.
     */
    public final void moneyNotEnough() {
        ToastUtil.toastShortMessage("钻石不足");
        RechargeBottomDialog rechargeDialog = new RechargeBottomDialog(getContext());
        rechargeDialog.setScene("CHAT");
        rechargeDialog.setRequireDiamond(ChatRoomType.INSTANCE.consumeRequiredDiamond());
        new XPopup.Builder(getContext())
                .navigationBarColor(getContext().getResources().getColor(R.color.black))
                .asCustom(rechargeDialog)
                .show();
    }

    /**
     * True only when the topmost activity is the video call screen or the audio call screen.
     */
    public boolean isInCallActivity(){
        Activity activity = ActivityUtils.getTopActivity();
        return activity != null && (activity instanceof TCVideoCallActivity || activity instanceof TCAudioCallActivity);
    }

    /**
     * 搭讪逻辑
     */
    private void onSayHiClick(View view) {
        // Does nothing if no user is on screen.
        if (currentUser == null) return;
        sendSayHi(getContext(),currentUser.getUserId());
    }

    /**
     * “下一个”逻辑
     */
    private void onNextClick(View view) {
        // Moves one step forward. pickUser wraps the field back to 0 after the last user, so
        // tapping "next" cycles through the list.
        index++;
        currentUser = pickUser(index);
        bindUserInfo(currentUser);

        PointReporter.INSTANCE.reportClick("videotuijian_popup_next_click");
    }

    /**
     * 关闭操作
     */
    private void onCloseClick(View view) {
        dismiss();
    }

    // 回调：调用普通视频/语音
    public void setCallback(CallActionListener callback) {
        this.callback = callback;
    }

    private void onNormalCallClick(View view) {
        // Mode 0 is the normal call.
        if (callback!=null && currentUser!=null)
            callback.onCallAction(currentUser.getUserId(),0); // 普通模式
    }

    private void onPrivateCallClick(View view) {
        // Mode 1 is the private call.
        if (callback!=null && currentUser!=null)
            callback.onCallAction(currentUser.getUserId(),1); // 私密模式
    }

    @NonNull
    @Override
    public String getPopName() {
        return "VideoMatchDialog";
    }

    @Override
    public int getImplLayoutId() {
        return R.layout.dialog_video_match;
    }

    @Override
    public int getMaxWidth() {
        // Caps the popup width at 295dp, converted to pixels for the current screen.
        return AutoSizeUtils.dp2px(getContext(),295);
    }

    @Override
    public void showPop() {
        // The navigation bar colour -16777216 is opaque black, the same value as Color.BLACK.
        new XPopup.Builder(getContext())
                .navigationBarColor(-16777216)
                .asCustom(this)
                .show();
    }

    // 固定使用优先级 2
    @Override
    public void setPriority(int priority) {
        // Passes 2 to the parent whatever the argument is, so callers cannot change this popup's
        // priority.
        super.setPriority(2);
    }

    @Override
    public BasePopupView show() {
        return super.show();
    }

    /**
     * 选择推荐用户
     */
    public final UserBaseInfoBean pickUser(int index) {
        // Returns the entry at the field index, not at the argument, and resets that field to 0
        // once it reaches the list size. For example, with 3 users and index 3 it returns the
        // first user. A null or empty list gives null.
        if (userList != null && !userList.isEmpty()) {
            if (this.index >= userList.size()) {
                this.index = 0; // 简单循环
            }
            return userList.get(this.index);
        }
       return null;
    }

    @Override
    public void dismiss() {
        super.dismiss();
    }

    /**
     * 显示Loading
     */
    public final void showLoading(String... loadingMess) {
        // Dismisses any loading popup already shown before replacing the reference, so none is
        // left open.
        hideLoading();
        loadingPopup = new LoadingDialog(ActivityUtils.getTopActivity());
        // Custom text is applied only when exactly one string is passed; otherwise the loading
        // dialog keeps its default text.
        if (loadingMess != null && loadingMess.length == 1) {
            loadingPopup.setLoadingText(loadingMess[0]);
        }
        loadingPopup.showLoading();
    }

    @Override
    public int getShadowBgColor() {
        return Color.parseColor("#99000000");
    }

    public final void sendSayHi(Context context, String sayHiUserId){
        // The context must be a LifecycleOwner, because it is cast to one for the request.
        showLoading();
        ArrayMap<String, Object> params = new ArrayMap<>();
        params.put("formUserId", UserInfo.getInstance().getUserId());
        params.put("toUserId", sayHiUserId);
        params.put("isSayHello", 1);
        ApiClient.request((LifecycleOwner) context, 3, "sendIM", params, DeductionResponse.class, new ResponseCallback<DeductionResponse>() {
            @Override
            public void onSuccess(DeductionResponse response) {
                hideLoading();
                binding.tvSayHi.setText("已搭讪");
                // Marks the user on screen when the response arrives, so that tapping back to this
                // user shows "已搭讪".
                currentUser.setSayHi(true);
                // 搭讪免费消息用完了
                if (!TextUtils.isEmpty(response.getResponseBean().getFreeMsgTips())) {
                    showNoFreeDialog(response.getResponseBean().getFreeMsgTips());
                }
                ToastUtil.toastShortMessage("恭喜搭讪成功，趁热打铁打个视频吧~");

                Map<String,Object> eventParams = new HashMap<>();
                eventParams.put("result","success");
                PointReporter.INSTANCE.reportWithParams("videotuijian_popup_heart_click",eventParams);
            }

            @Override
            public void onFailure(int code, String msg) {
                hideLoading();
                // Each failure code gets its own handling. 1001 and 10 only show the message, and
                // 9 opens recharge. 102001 opens the notice dialog, and 100 offers to unblock. 11
                // and any unlisted code also drop the user and show the next.
                if (code == 1001) {
                    ToastUtils.showShort(msg);
                }
                else if(code == 11){
                    ToastUtil.toastShortMessage("您已被拉黑");
                    removeCurrentAndShowNext();
                }
                else if (code == 9) {
                    // 余额不足，弹出充值提示
                    moneyNotEnough();
                } else if (code == 102001) {
                    // 搭讪免费消息用完了
                    showNoFreeDialog(msg);
                }  else if (code == 100) {
                    // 该用户已被拉黑
                    showBlackDialog(context, AppUtils.toLong(sayHiUserId));
                } else if (code == 10) {
                    ToastUtil.toastShortMessage(msg);
                } else {
                    ToastUtil.toastShortMessage(msg);
                    removeCurrentAndShowNext();
                }

                // Every failure, whatever its code, is reported with the server message as
                // result_detail.
                Map<String,Object> eventParams = new HashMap<>();
                eventParams.put("result","fail");
                eventParams.put("result_detail",msg);
                PointReporter.INSTANCE.reportWithParams("videotuijian_popup_heart_click",eventParams);
            }
        });
    }

    public final void showNoFreeDialog(String msg){
        DialogHelper.getInstance().showCommonCenterDialog(getContext(), msg);
    }

    public void showBlackDialog(Context context, long targetUserId) {
        // Returns early while a previous blacklist prompt is still showing, so taps do not stack
        // duplicate prompts.
        if (deleteDialog != null && deleteDialog.isShow()) {
            return;
        }
        deleteDialog = new DeleteDialog(context);
        deleteDialog.setTitle("温馨提示");
        deleteDialog.setContent("您已将对方拉入黑名单，是否将对方移出黑名单");
        deleteDialog.setCancelTxt("否");
        deleteDialog.setSureTxt("是");
        // Confirming unblocks through the same context, which must therefore be a LifecycleOwner.
        deleteDialog.setCallBack(() -> unblockUser((LifecycleOwner) context, targetUserId));
        final BasePopupView basePopupView = new XPopup.Builder(context)
                .navigationBarColor(-16777216)
                .asCustom(deleteDialog);
        basePopupView.show();
    }

    /**
     * Sends request 19, "userLike", with likeType 4 for the target. Only after the server succeeds
     * does it remove the target from the IM blacklist, and a failure just shows the message.
     */
    public final void unblockUser(LifecycleOwner lifecycleOwner, long targetUserId) {
        ArrayMap<String, Object> dataMap = new ArrayMap<>();
        dataMap.put("userId", UserInfo.getInstance().getUserId());
        dataMap.put("targetUserId", targetUserId);
        dataMap.put("likeType", 4);
        ApiClient.request(lifecycleOwner, 19, "userLike", dataMap, BaseResponse.class, new ResponseCallback<BaseResponse>() {
            @Override
            public void onSuccess(BaseResponse result) {
                C2CChatManagerKit.getInstance().deleteBlack(String.valueOf(targetUserId));
            }

            @Override
            public void onFailure(int code, String msg) {
                ToastUtil.toastShortMessage(msg);
            }
        });
    }

    /**
     * Removing shifts the later users down, so the same index now points at the next one. For
     * example, removing B from [A, B, C] at index 1 shows C. If the removed user was last,
     * pickUser wraps to index 0. An emptied list makes currentUser null and leaves the views as
     * they were.
     */
    public final void removeCurrentAndShowNext() {
        userList.remove(currentUser);
        currentUser = pickUser(index);
        bindUserInfo(currentUser);
    }
}
