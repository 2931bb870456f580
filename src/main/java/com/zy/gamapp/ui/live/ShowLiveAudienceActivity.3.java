package com.zy.gamapp.ui.live;

import app.live.link.LiveRoomPresenter;

import app.live.view.LiveRoomView;
import android.text.TextUtils;
import android.util.Log;
import androidx.databinding.ViewDataBinding;
import com.blankj.utilcode.util.StringUtils;
import com.tencent.liteav.login.UserInfo;
import com.tencent.liteav.showlive.ui.view.ShowAudienceFunctionView;
import com.tencent.qcloud.tim.uikit.utils.TimerDispatchHelper;
import com.tencent.qcloud.tuikit.tuibarrage.view.TUIBarrageButton;
import com.zy.gamapp.base.BaseActivity;
import com.zy.gamapp.helper.GiftResourceHelper;
import com.zy.gamapp.model.responseBean.GiftListBean;
import com.zy.gamapp.model.responseBean.GiftResourceResponse;
import com.zy.gamapp.network.ApiUrl;

public class ShowLiveAudienceActivity extends BaseActivity<ViewDataBinding, LiveRoomPresenter> implements LiveRoomView {
    public GiftResourceResponse giftResponse;

    @Override
    public void showGiftResource(GiftResourceResponse response) {
        // Only a non-empty gift list is kept, so giftResponse never holds an empty list and the
        // first gift used below always exists.
        if (response != null&&((GiftResourceResponse) response.getResponseBean()).getGiftList()!=null&&!((GiftResourceResponse) response.getResponseBean()).getGiftList().isEmpty()) {
            giftResponse = response;
            if (((GiftResourceResponse) response.getResponseBean()).getGiftList()!=null) {
                for (int i = 0; i < ((GiftResourceResponse) response.getResponseBean()).getGiftList().size(); i++) {
                    GiftResourceHelper.getInstance().downloadAnimation(((GiftResourceResponse) response.getResponseBean()).getGiftList().get(i).getEffectImgUrl(), ((GiftResourceResponse) response.getResponseBean()).getGiftList().get(i).getMd5Key());
                }
            }
            // The first gift in the list is the one passed on as the free love gift.
            updateFreeLoveGift(((GiftResourceResponse) giftResponse.getResponseBean()).getGiftList().get(0));
        }
    }

    public String roomId = "";
public String liveId = "";
    public int userLevel;
    public String anchorId;
    public String pkId = "";
    public int mPkTime;
    public int pendingGiftCount;

    /**
     * pkId1 must not be null. A zero duration or a missing function view returns early and leaves
     * any running countdown as it is.
     */
    public final void updatePkThankTime(int pkThankDuration, boolean isServer, String pkId1) {
        Log.e("updatePkThankTime==", pkThankDuration + "=mPkTime=" + mPkTime + "=isServer=" + isServer + "=mPkId=" + pkId);
        if (audienceFunctionView == null) return;
        if (pkThankDuration == 0) return;
        // a new PK resets the duration last set by the server
        if (!pkId1.equals(pkId) && !StringUtils.isEmpty(pkId)) {
            pendingGiftCount = 0;
        }
        if (isServer) {
            audienceFunctionView.showPkTime();
            pendingGiftCount = pkThankDuration;
        } else {
            // A client-side start goes ahead only when no server duration is pending or it asks
            // for at least as long. A shorter one is dropped, so it cannot cut the server
            // countdown short.
            if (pendingGiftCount >= pkThankDuration || pendingGiftCount == 0) {
            } else {
                Log.e("pkThankDuration==", "返回");
                return;
            }
        }
        // Both PK timers are cleared first, so the thanks countdown never runs beside the PK
        // countdown or beside an earlier copy of itself.
        TimerDispatchHelper.getInstance().removeTimer("pk_time_thank");
        TimerDispatchHelper.getInstance().removeTimer("pk_time");
        TimerDispatchHelper.getInstance().addTimer("pk_time_thank", pkThankDuration, new TimerDispatchHelper.OnTimerDispatchListener() {
            @Override
            public void onExecution(String s, int time) {
                if (!TextUtils.equals("pk_time_thank", s)) {
                    return;
                }
                if (getFunctionView(ShowLiveAudienceActivity.this) != null) {
                    // The shown count is pkThankDuration - time: with a duration of 60 and time 15
                    // it reads 45.
                    setPkTime(ShowLiveAudienceActivity.this, pkThankDuration - time);
                    getFunctionView(ShowLiveAudienceActivity.this).setPkTime("答谢时间(" + (pkThankDuration - time) + ")");
                }
            }

            @Override
            public void onTimeEnd(String s) {
                setPkTime(ShowLiveAudienceActivity.this, 0);
                ShowLiveAudienceActivity.setPkActive(ShowLiveAudienceActivity.this, false);
                setFollowed(ShowLiveAudienceActivity.this, false);
                if (getFunctionView(ShowLiveAudienceActivity.this) != null) {
                    getFunctionView(ShowLiveAudienceActivity.this).restartPKView();
                    getFunctionView(ShowLiveAudienceActivity.this).changePkViewState(false);
                }
                getPlayerView(ShowLiveAudienceActivity.this).showPKMode(false);
            }
        });
    }


    public String anchorNickname;
    public String anchorNickname2;
    public ShowAudienceFunctionView audienceFunctionView;
    public TUIBarrageButton barrageButton;

    @Override
    public void showNotice(String notice) {
        // A null notice throws here, because a switch on a String dereferences it.
        switch (notice) {
            case "chat_cnt": {
                if (barrageButton != null) {
                    barrageButton.click();
                }
            }
            break;
            case "send_join_gift": {
                GiftListBean giftListBean = new GiftListBean();
                giftListBean.setId(282);
                giftListBean.setStaticImgUrl("https://files.example/gift/png/fensituan_gift.png");
                giftListBean.setTitle("粉丝灯牌");
                giftListBean.setDiamond(1);
                giftListBean.setEffectType(5);

                // Sends one fixed join gift to the current anchor, room and live.
                LiveActionHelper.sendGift(this, giftListBean, anchorId, roomId, liveId, 1, userLevel, false);
            }
            break;
            case "send_gift": {
                showGiftPanel(true);
            }
            break;
            case "share": {
                String shareUrl = ApiUrl.buildUrl(ApiUrl.SHARE_LIVE_URL, UserInfo.getInstance().getUserId(), anchorId, liveId);
                // The second nickname is used as the share title and the first as the share text.
                String shareTitle = anchorNickname2;
                String shareText = anchorNickname;
                LiveActionHelper.showShareLiveDialog(this, shareUrl, shareTitle, shareText, false);
            }
            break;
            default:
                break;
        }
    }

}
