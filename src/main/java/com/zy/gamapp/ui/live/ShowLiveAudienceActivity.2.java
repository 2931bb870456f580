package com.zy.gamapp.ui.live;

import app.live.link.LiveRoomPresenter;

import app.live.view.LiveRoomView;

import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.widget.LinearLayout;
import androidx.databinding.ViewDataBinding;
import com.blankj.utilcode.util.GsonUtils;
import com.blankj.utilcode.util.KeyboardUtils;
import com.blankj.utilcode.util.SPUtils;
import com.blankj.utilcode.util.ScreenUtils;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.tencent.liteav.showlive.ui.view.ShowAudienceFunctionView;
import com.tencent.qcloud.tim.uikit.config.CallConfig;
import com.tencent.qcloud.tim.uikit.modules.chat.base.ChatInfo;
import com.tencent.qcloud.tim.uikit.utils.ColorTextUtils;
import com.tencent.qcloud.tim.uikit.utils.TimerDispatchHelper;
import com.tencent.qcloud.tim.uikit.utils.ToastUtil;
import com.tencent.qcloud.tuikit.tuigift.model.MessageGiftEvent;
import com.tencent.qcloud.tuikit.tuiplayer.view.TUIPlayerView;
import com.zy.gamapp.base.BaseActivity;
import com.zy.gamapp.dialogs.GiftAndBackpackDialog;
import com.zy.gamapp.model.responseBean.GiftListBean;
import com.zy.gamapp.model.responseBean.GiftResourceResponse;
import com.zy.gamapp.model.responseBean.LiveWishGiftResponse;
import com.zy.gamapp.ui.chat.chat.BackpackFragment;
import com.zy.gamapp.ui.chat.chat.VipKnapsackFragment;
import com.zy.gamapp.ui.live.adapter.LiveRoomWishAdapter;
import com.zy.gamapp.ui.live.bean.PlayBill;
import com.zy.gamapp.ui.live.fragment.FansGiftFragment;
import com.zy.gamapp.ui.live.fragment.LiveGiftFragment;
import com.zy.gamapp.ui.mine.web.GameWebViewModel;
import com.zy.gamapp.utils.AppUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import me.jessyan.autosize.utils.AutoSizeUtils;

import popup.PopupController;

public class ShowLiveAudienceActivity extends BaseActivity<ViewDataBinding, LiveRoomPresenter> implements LiveRoomView {
    public ShowAudienceFunctionView mAudienceFunctionView;

    public GiftResourceResponse giftResponse;
    public GiftAndBackpackDialog giftDialog;
    /**
     * roomId and liveId start as "" rather than null, and leaveLive resets liveId to "" again.
     */
    public String roomId = "";
    public String liveId = "";
    public String anchorId;

    public int anchorGender;
    public String anchorNickname, anchorNickname2;
    public boolean anchorFollowed;
    public int anchorExpLevel;
    public int age;
    public GameWebViewModel gameWebViewModel;
    public boolean freeLoveDisabled = false;

    public LinearLayout bannerLinearLayout;

    public int roomType;
    public PopupController barrageBinder; //弹窗
    public float dragOffsetY;
    public float dragOffsetX;

    public int pageNum;

    /**
     * Keyed by the same string refreshWishList receives as myRecords.
     */
    public HashMap<String, LiveRoomWishAdapter> wishAdapterMap = new HashMap<>();

    public SmartRefreshLayout refreshLayout;
    /**
     * Keyed by room id; showGiftDialog2 reads it with the roomId field.
     */
    public Map<String, List<Integer>> giftIdsMap = new HashMap<>();
    public List<LiveWishGiftResponse.LiveWishGiftRecordDto> wishGiftRecords;
    public LiveWishGiftResponse.LiveWishGiftRecordDto wishGiftRecord;

    /**
     * Rebuilds one adapter's wish list: the records from myRecord first, then at most one last
     * gift record at the end.
     */
    public final void refreshWishList(String myRecords, String myRecord, String lastGiftRecord) {
        List<LiveWishGiftResponse.LiveWishGiftRecordDto> newWishGiftRecords = new ArrayList<>();
        if (!TextUtils.isEmpty(myRecord)) {
            LiveWishGiftResponse.WishRecord wishRecord = GsonUtils.fromJson(myRecord, LiveWishGiftResponse.WishRecord.class);

            if (wishRecord != null && wishRecord.getLiveWishGiftRecordList() != null
                    && !wishRecord.getLiveWishGiftRecordList().isEmpty()) {
                newWishGiftRecords.addAll(wishRecord.getLiveWishGiftRecordList());
            }
        }

        // At this point the list holds only the entries from myRecord; the last gift record is
        // appended afterwards and is not passed here.
        putWishGiftIds(newWishGiftRecords, myRecords);
        // A non-empty lastGiftRecord takes precedence over the cached wishGiftRecord; if it parses
        // to null, nothing is appended and the cached record is not used either.
        if (!TextUtils.isEmpty(lastGiftRecord)) {
            LiveWishGiftResponse.LiveWishGiftRecordDto wishGiftRecordDto = GsonUtils.fromJson(lastGiftRecord, LiveWishGiftResponse.LiveWishGiftRecordDto.class);
            if (wishGiftRecordDto != null) {
                newWishGiftRecords.add(wishGiftRecordDto);
            }

        } else {
            if (wishGiftRecord != null) {
                List<LiveWishGiftResponse.LiveWishGiftRecordDto> wishGiftRecordDtos = new ArrayList<>();
                wishGiftRecordDtos.add(wishGiftRecord);
                newWishGiftRecords.addAll(wishGiftRecordDtos);
            }

        }

        // myRecords is also the adapter map key; with no adapter registered under it, the rebuilt
        // list is discarded.
        if (wishAdapterMap.get(myRecords)!=null){
            wishAdapterMap.get(myRecords).setDatas(newWishGiftRecords);
            wishAdapterMap.get(myRecords).notifyDataSetChanged();
        }

    }


    public final void resetFreeLove(int freeNum) {
        releaseResources();

        freeLoveWaiting = false;
    }

    /**
     * 扣减礼物免费数量并更新缓存的礼物数据
     */
    public void updateGiftFreeNum(GiftListBean newBean, int costCount) {
        // giftSending is cleared on every exit path, including these early returns, so a missing
        // cache or unknown gift never leaves the flag set.
        if (null == giftResponse ||
                null == giftResponse.getResponseBean().getGiftList() ||
                giftResponse.getResponseBean().getGiftList().isEmpty()) {
            giftSending = false;
            return;
        }
        //原始数据
        List<GiftListBean> oldList = giftResponse.getResponseBean().getGiftList();

        //查找原下标
        int index = -1;
        for (int i = 0; i < oldList.size(); i++) {
            // Matching is by id only and the first match wins; that cached entry is then replaced
            // by newBean itself.
            if (oldList.get(i).getId() == newBean.getId()) {
                index = i;
                break;
            }
        }
        if (index < 0) {
            giftSending = false;
            return;
        }

        //当前礼物 免费数量
        int freeNum = newBean.getFreeNum();
        // newBean is changed in place, so the caller's object also holds the new free count and
        // countdown.
        int defaultFreeNum = newBean.getDefaultFreeNum();
        //免费数量少于默认数量且未开始倒计时时, 开始倒计时
        if (defaultFreeNum >= 3) {
            // The countdown start is stamped only while countdownEnd is still 0, and it compares
            // the free count before this deduction. With default 5 and free 5, sending 1 leaves 4
            // without starting it; the next send starts it.
            if (newBean.getCountdownEnd() == 0 && freeNum < defaultFreeNum) {
                newBean.setCountdownEnd(System.currentTimeMillis());
            }
            // The remainder is clamped at 0: free 1 with cost 3 gives -2, stored as 0; free 5 with
            // cost 2 stores 3.
            int afterFree = freeNum - costCount;  // 剩余 = 免费数量 - 消耗
            newBean.setFreeNum(afterFree > 0 ? afterFree : 0);
        }

        //替换 缓存数据
        GiftResourceResponse newResponseBean = giftResponse.getResponseBean();
        List<GiftListBean> newList = newResponseBean.getGiftList();
        newList.set(index, newBean);
        newResponseBean.setGiftList(newList);
        // The response bean is serialized back to JSON and stored with setData, so the cached gift
        // data carries the new free count.
        String data = GsonUtils.toJson(newResponseBean);
        giftResponse.setData(data);

        giftSending = false;
    }

    public final void handleGiftEvent(MessageGiftEvent messageGiftEvent) {
        if (null == messageGiftEvent) {
            return;
        }
        try {
            if (messageGiftEvent.getScen() == 2) {
                //比对直播间
                if (messageGiftEvent.getCommonId() != Long.parseLong(liveId)) {
                    return;
                }
                //礼物id
                String giftId = messageGiftEvent.getGiftId() + "";
                // Only the id is set on this bean; every other gift field keeps its default.
                GiftListBean newBean = new GiftListBean();
                newBean.setId(AppUtils.parseIntOrZero(giftId));

                showGiftDialog(newBean, null, false);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
    /**
     * 群组赠送礼物
     */
    public final void sendGroupGift(MessageGiftEvent messageGiftEvent, GiftListBean giftListBean) {
        // Without a room id no animation plays; otherwise it always uses anchorId and a count of
        // 1.
        if (TextUtils.isEmpty(roomId)) {
            return;
        }
        //展示礼物动画 --  从消息群组发送
        playGiftAnimation(giftListBean, anchorId, roomId, 1, false);
    }

    /**
     * 显示礼物与背包弹窗
     */
    public final void showGiftDialog2(GiftListBean mItem, PlayBill item,
                                 boolean isFan, String roomId, String msg,
                                 String anchorNickname, boolean isShowFanLevelTip) {
        //初始化心愿单
        refreshWishGifts();

        ChatInfo chatInfo = new ChatInfo();
        chatInfo.setLiveId(liveId);
        // Inside this method roomId is the parameter, which hides the field; the chat info and the
        // roomId given to showGiftEffect in the two listeners below all use the caller's value,
        // not this.roomId.
        chatInfo.setId(roomId);
        giftDialog = new GiftAndBackpackDialog(ShowLiveAudienceActivity.this);
        giftDialog.addFragmentTab(LiveGiftFragment.class.getSimpleName(), "热门");
        giftDialog.addFragmentTab(BackpackFragment.class.getSimpleName(), "背包");
        giftDialog.addFragmentTab(VipKnapsackFragment.class.getSimpleName(),"特权");

        giftDialog.addFragmentTab(FansGiftFragment.class.getSimpleName(), "粉丝"); // 粉丝礼物
        giftDialog.setChatInfo(chatInfo);
        giftDialog.setCanSend(true);
        giftDialog.setPlayBill(item);
        giftDialog.setPageType("2");
        giftDialog.setScene(GiftAndBackpackDialog.SceneType.LIVE);
        giftDialog.setRoomType(roomType);
        giftDialog.setSelectedGift(mItem);
        // Fan gift ids are looked up with the field this.roomId, not the roomId parameter, so the
        // two can differ when the caller passes another id.
        giftDialog.setFansGiftIds(giftIdsMap.get(this.roomId));
        // All four tabs receive the same giftResponse, keyed by the simple class names used for
        // the tabs, so a tab and its data must use identical keys.
        giftDialog.setFragmentData(LiveGiftFragment.class.getSimpleName(), giftResponse);
        giftDialog.setFragmentData(BackpackFragment.class.getSimpleName(), giftResponse);

        giftDialog.setFragmentData(VipKnapsackFragment.class.getSimpleName(),giftResponse);

        giftDialog.setFragmentData(FansGiftFragment.class.getSimpleName(), giftResponse);
        if (isShowFanLevelTip) {
            giftDialog.setTipText(msg);
            giftDialog.setShowTip(isShowFanLevelTip);
            giftDialog.setExtraText(anchorNickname);
        }
        //设置是否显示粉丝礼物Tab
        giftDialog.setShowFansTab(isFan);
        //点击礼物按钮
        giftDialog.setOnGiftClickListener(new GiftAndBackpackDialog.OnGiftClickListener() {
            @Override
            public void onGiftClick(GiftListBean giftListBean, int type) {
                // Callbacks can arrive after the activity has started finishing; each listener
                // returns early then, so no presenter call or dialog is made on a dead activity.
                if (ShowLiveAudienceActivity.this.isFinishing() || ShowLiveAudienceActivity.this.isDestroyed()) {
                    return;
                }
                ((LiveRoomPresenter) getPresenterForUser(ShowLiveAudienceActivity.this)).sendGift(ShowLiveAudienceActivity.this, giftListBean,
                        getPusherId(ShowLiveAudienceActivity.this), getRoomId(ShowLiveAudienceActivity.this), 1);
            }

            @Override
            public void onGiftClickAndPlay(GiftListBean giftListBean, int position) {
                if (ShowLiveAudienceActivity.this.isFinishing() || ShowLiveAudienceActivity.this.isDestroyed()) {
                    return;
                }
                setPlayerMuted(ShowLiveAudienceActivity.this, true);

                // A diamond price of 0 always maps to effect type 4, whatever the URL; otherwise
                // the URL suffix selects mp4 (1), svga (2) or 0 for anything else.
                if (giftListBean.getDiamond() == 0) {
                    giftListBean.setEffectType(4);
                } else {
                    //1 mp4格式;2 svga格式
                    if (AppUtils.endsWithSuffix(giftListBean.getEffectImgUrl(), ".mp4")) {
                        giftListBean.setEffectType(1);
                    } else if (AppUtils.endsWithSuffix(giftListBean.getEffectImgUrl(), ".svga")) {
                        giftListBean.setEffectType(2);
                    } else {
                        giftListBean.setEffectType(0);
                    }
                }
                showGiftEffect(ShowLiveAudienceActivity.this, giftListBean, roomId,
                        getImGroupId(ShowLiveAudienceActivity.this), position, true);
            }

            @Override
            public void onGiftClickSilent(GiftListBean giftListBean, int position) {
                if (ShowLiveAudienceActivity.this.isFinishing() || ShowLiveAudienceActivity.this.isDestroyed()) {
                    return;
                }
                setPlayerMuted(ShowLiveAudienceActivity.this, true);
                if (giftListBean.getDiamond() == 0) {
                    giftListBean.setEffectType(4);
                } else {
                    //1 mp4格式;2 svga格式
                    if (AppUtils.endsWithSuffix(giftListBean.getEffectImgUrl(), ".mp4")) {
                        giftListBean.setEffectType(1);
                    } else if (AppUtils.endsWithSuffix(giftListBean.getEffectImgUrl(), ".svga")) {
                        giftListBean.setEffectType(2);
                    } else {
                        giftListBean.setEffectType(0);
                    }
                }
                showGiftEffect(ShowLiveAudienceActivity.this, giftListBean, roomId,
                        getImGroupId(ShowLiveAudienceActivity.this), position, false);
            }
        });
        //关闭弹窗
        giftDialog.setOnGiftDismissListener(new GiftAndBackpackDialog.OnGiftDialogDismissListener() {
            @Override
            public void onGiftDialogTargetSelected(String targets) {
                if (ShowLiveAudienceActivity.this.isFinishing() || ShowLiveAudienceActivity.this.isDestroyed()) {
                    return;
                }
                ((LiveRoomPresenter) getPresenterForShare(ShowLiveAudienceActivity.this)).sendGiftTo(ShowLiveAudienceActivity.this, targets,
                        getLiveCover(ShowLiveAudienceActivity.this), getRoomId(ShowLiveAudienceActivity.this),
                        getPusherId(ShowLiveAudienceActivity.this));
            }

            @Override
            public void dismiss() {
                setGiftDialog(ShowLiveAudienceActivity.this, null);
            }
        });
        //显示用户粉丝团信息
        giftDialog.setOnGiftPanelListener(new GiftAndBackpackDialog.OnGiftPanelListener() {
            @Override
            public void onFansGroupClick() {
                if (ShowLiveAudienceActivity.this.isFinishing() || ShowLiveAudienceActivity.this.isDestroyed()) {
                    return;
                }
                // Only live statuses 0, 1 and 2 are handled; any other value makes the click do
                // nothing.
                if (getLiveStatus(ShowLiveAudienceActivity.this) == 0) {
                    ((LiveRoomPresenter) getPresenter2(ShowLiveAudienceActivity.this)).showAudienceFansGroup(ShowLiveAudienceActivity.this, getSupportFragmentManager(),
                            getRoomId(ShowLiveAudienceActivity.this), getPusherId(ShowLiveAudienceActivity.this),
                            getAnchorId(ShowLiveAudienceActivity.this), getLiveCover(ShowLiveAudienceActivity.this), false);
                } else if (getLiveStatus(ShowLiveAudienceActivity.this) == 1) {
                    ((LiveRoomPresenter) getPresenter9(ShowLiveAudienceActivity.this)).showAudienceFansGroup(ShowLiveAudienceActivity.this, getSupportFragmentManager(),
                            getRoomId(ShowLiveAudienceActivity.this), getPusherId(ShowLiveAudienceActivity.this),
                            getAnchorId(ShowLiveAudienceActivity.this), getLiveCover(ShowLiveAudienceActivity.this), true);
                } else if (getLiveStatus(ShowLiveAudienceActivity.this) == 2) {
                    // The highlighted strings must match substrings of the text exactly
                    // ("Lv.<role>" and "<count>天"), so both are built from the same getter calls
                    // as the text.
                    SpannableStringBuilder annotation = ColorTextUtils.setSignalSpanClick("粉丝等级 Lv." + getUserRole(ShowLiveAudienceActivity.this) + "  陪伴天数 " + getAudienceCount(ShowLiveAudienceActivity.this) + "天",
                            "#F64383",14,null,new String[]{"Lv." + getUserRole(ShowLiveAudienceActivity.this), getAudienceCount(ShowLiveAudienceActivity.this) + "天"});

                    ((LiveRoomPresenter) getPresenter5(ShowLiveAudienceActivity.this)).showJoinFansGroupDialog(ShowLiveAudienceActivity.this,
                            getLiveStatus(ShowLiveAudienceActivity.this), getPusherId(ShowLiveAudienceActivity.this),
                            getRoomId(ShowLiveAudienceActivity.this), null, annotation, getAnchorId(ShowLiveAudienceActivity.this));
                }
            }

            @Override
            public void sendGift(GiftListBean giftListBean, int type) {
                if (ShowLiveAudienceActivity.this.isFinishing() || ShowLiveAudienceActivity.this.isDestroyed()) {
                    return;
                }
                // A disabled gift is never sent. Status 0 opens the join dialog with the unlock
                // level, 1 shows only a toast, and 2 opens the join dialog with the level
                // annotation.
                if (giftListBean.getDisable()) {

                    if (getLiveStatus(ShowLiveAudienceActivity.this) == 0) {
                        ((LiveRoomPresenter) getPresenterForGift(ShowLiveAudienceActivity.this)).showJoinFansGroupDialog(ShowLiveAudienceActivity.this,
                                getLiveStatus(ShowLiveAudienceActivity.this), getPusherId(ShowLiveAudienceActivity.this),
                                getRoomId(ShowLiveAudienceActivity.this), String.format("粉丝团升至%s级才能解锁该礼物哦~", giftListBean.getUnlockLevel()),
                                null, getAnchorId(ShowLiveAudienceActivity.this));
                    } else if (getLiveStatus(ShowLiveAudienceActivity.this) == 1) {
                        ToastUtil.toastShortMessage(String.format("粉丝团升至%s级才能解锁该礼物哦~", giftListBean.getUnlockLevel()));
                    } else if (getLiveStatus(ShowLiveAudienceActivity.this) == 2) {
                        SpannableStringBuilder annotation = ColorTextUtils.setSignalSpanClick("粉丝等级 Lv." + getUserRole(ShowLiveAudienceActivity.this) + "  陪伴天数 " + getAudienceCount(ShowLiveAudienceActivity.this) + "天",
                                "#F64383",14,null,new String[]{"Lv." + getUserRole(ShowLiveAudienceActivity.this), getAudienceCount(ShowLiveAudienceActivity.this) + "天"});

                        ((LiveRoomPresenter) getPresenterForFollow(ShowLiveAudienceActivity.this)).showJoinFansGroupDialog(ShowLiveAudienceActivity.this,
                                getLiveStatus(ShowLiveAudienceActivity.this), getPusherId(ShowLiveAudienceActivity.this),
                                getRoomId(ShowLiveAudienceActivity.this), null, annotation, getAnchorId(ShowLiveAudienceActivity.this));
                    }
                } else {
                    if (giftListBean.getDiamond() == 0) {
                        giftListBean.setEffectType(4);
                    } else {
                        //1 mp4格式;2 svga格式
                        if (giftListBean.getEffectImgUrl().endsWith(".mp4")) {
                            giftListBean.setEffectType(1);
                        } else if (giftListBean.getEffectImgUrl().endsWith(".svga")) {
                            giftListBean.setEffectType(2);
                        } else {
                            giftListBean.setEffectType(0);
                        }
                    }

                    // Unlike the two listeners above, this path passes the pusher id instead of
                    // the roomId parameter.
                    showGiftEffect(ShowLiveAudienceActivity.this, giftListBean, getPusherId(ShowLiveAudienceActivity.this),
                            getImGroupId(ShowLiveAudienceActivity.this), type, false);
                }
            }
        });
        giftDialog.show(getSupportFragmentManager(), "liveGift");
        mAudienceFunctionView.hasNewGift(8);

    }


    public boolean freeLoveWaiting;
    /**
     * updateGiftFreeNum clears this on every path.
     */
    public boolean giftSending;


    //免费礼物定时器
    public void startFreeLoveTimer() {
        // Once this preference is true, the timer is never started.
        if (SPUtils.getInstance().getBoolean("sp_watch_live_free_love_gift_guide")) {
            return;
        }

        TimerDispatchHelper.getInstance().addTimer("freeLove", 120, new TimerDispatchHelper.OnTimerDispatchListener() {
            @Override
            public void onTimeEnd(String name) {
                // The waiting flag is set only if playback is still running when the timer ends;
                // otherwise the expiry is dropped.
                if (isPlaying(ShowLiveAudienceActivity.this)) {
                    setFreeLoveWaiting(ShowLiveAudienceActivity.this, true);
                }
            }

            @Override
            public void onExecution(String name, int second) {
            }
        });
    }

    /**
     * 显示悬浮窗
     */
    public final void showFloatWindow() {
        // The popup is built once and reused; later calls only show it again.
        if(barrageBinder == null){
            barrageBinder = new PopupController.Builder(this, bannerLinearLayout)
                    .setOutsideTouchable(false)
                    .setFocusable(true)
                    .setTouchable(false)
                    .setClipToScreen(true)
                    .setSize(ScreenUtils.getScreenWidth() - AutoSizeUtils.dp2px(this, 94),  (int) (ScreenUtils.getScreenHeight() * 0.47))
                    .setOnDragListener((offsetX, offsetY) -> {
                            setDragOffset(offsetX, offsetY);
                    })
                    .build();
        }
        barrageBinder.show();
        // The stored offset is reset to the popup size on every show. On a 1080×2340 screen at
        // density 3, 94dp is 282px, giving 798 and 1099.8; the popup height is cast to 1099, but
        // the float is kept here.
        dragOffsetX = ScreenUtils.getScreenWidth() - AutoSizeUtils.dp2px(this, 94);
        dragOffsetY = (float) (ScreenUtils.getScreenHeight() * 0.47);
        // 监听软键盘弹出事件
        KeyboardUtils.registerSoftInputChangedListener(this, height -> {
            adjustSmallWindow(height);
        });
    }


    //观众端退房操作
    public final void leaveLive(TUIPlayerView player) {
        // freeLoveDisabled also makes leaving a one-time step: a second call does nothing, so
        // timers are cleared, the leave screen is started and finish is called at most once.
        if (!freeLoveDisabled) {
            clearTimers();
            freeLoveDisabled = true;
            // While CallConfig.isToAnswer is set, the leave screen is skipped but the activity
            // still finishes.
            if (!CallConfig.isToAnswer) {
                AnchorLeaveActivity.start(this, liveId, roomId, anchorNickname, anchorNickname2, age, anchorGender, anchorExpLevel, anchorFollowed);
            }
            // liveId is cleared only after AnchorLeaveActivity.start has received it; after this,
            // handleGiftEvent can no longer match any event.
            liveId = "";
            finish();
        }
    }
}
