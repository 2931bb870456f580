/*
 * Renders the floating party bubble: a layout inflated into this magnet view, with the room cover
 * image and an SVGA animation that runs while the view is attached. bind ties the bubble to one
 * room by loading its cover, watching the room's live status and making a tap on the head open the
 * room and dismiss the float. Seat checks ask the room manager whether the current user is on a
 * seat and show a toast when an action must be blocked. A local-broadcast receiver, active after
 * registerReceivers, dismisses the float when the user is kicked from this room and notes being
 * kicked off a seat.
 */
package com.zy.gamapp.ui.voiceroom.floatwindow;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.DrawableRes;
import androidx.annotation.LayoutRes;
import androidx.annotation.NonNull;
import androidx.lifecycle.Observer;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.blankj.utilcode.util.ActivityUtils;
import com.opensource.svgaplayer.SVGAImageView;
import com.tencent.liteav.showlive.model.services.room.bean.RoomInfo;
import com.tencent.qcloud.tim.uikit.modules.chat.C2CChatManagerKit;
import com.tencent.qcloud.tim.uikit.utils.ToastUtil;
import com.zentetec.trtc.talk.room.common.CommonDefine;
import com.zentetec.trtc.talk.room.common.RoomDefine;
import com.zentetec.trtc.talk.room.manager.VoiceRoomManager;
import com.zentetec.trtc.talk.room.state.RoomState;
import com.zy.gamapp.R;
import com.zy.gamapp.family.Router;
import com.zy.gamapp.ui.live.floatwindow.FloatingMagnetView;
import com.zy.gamapp.utils.ImageLoader;
import com.zentetec.trtc.talk.room.system.AppStore;
import com.zy.gamlib.base.BaseApplication;
import com.zy.gamlib.base.utils.SvgaUtils;
import com.zy.gamlib.base.view.ViewKtKt;

import partyfloat.PartyFloatHelper;

public class PartyEnFloatingView extends FloatingMagnetView {

    public ViewGroup rootView;
    public RoomInfo roomInfo;
    public VoiceRoomManager roomManager;
    public ImageView headImage;
    public SVGAImageView svgaImage;
    public Handler handler = new Handler(Looper.myLooper());

    public PartyEnFloatingView(@NonNull Context context) {
        this(context, 0);
    }
    public PartyEnFloatingView(@NonNull Context context,
                               @LayoutRes int layoutId) {
        super(context, null);

        // Inflating with this as root attaches the layout's views as children and returns this
        // view, so rootView is the view itself.
        rootView = (ViewGroup) FrameLayout.inflate(context, layoutId, this);
        // The layout must contain ivHead and svgaImage, since bind and setIconImage use headImage
        // without null checks.
        headImage = rootView.findViewById(R.id.ivHead);
        svgaImage = rootView.findViewById(R.id.svgaImage);


    }

    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();
        // Playback of party.svga starts each time the view attaches and stops on detach, so the
        // controller's remove also stops the animation.
        SvgaUtils.play("party.svga",svgaImage);
    }

    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        SvgaUtils.stop(svgaImage);
    }

    public void bind(RoomInfo info, VoiceRoomManager roomManager) {
        this.roomInfo = info;
        // info is dereferenced at once, so bind needs a non-null room; roomManager is used below
        // just as directly.
        ImageLoader.loadImage(headImage.getContext(), headImage, info.coverUrl);
        this.roomManager = roomManager;
        // The lifecycle owner comes from headImage, so the observer follows the host screen's
        // lifecycle; each bind adds a new observer, and unobserveLiveStatus removes every observer
        // tied to that owner.
        roomManager.getRoomState().liveStatus.observe(ViewKtKt.getLifecycleOwner(headImage), new Observer<RoomState.LiveStatus>() {
            @Override
            public void onChanged(RoomState.LiveStatus status) {
                // Reaching DASHBOARD updates the user's party status through C2CChatManagerKit and
                // dismisses the float over the current top activity.
                if (status == RoomState.LiveStatus.DASHBOARD) {
                    C2CChatManagerKit.getInstance().setSelfPartyStatus(true,"关闭语音房3");

                    PartyFloatHelper.dismiss(ActivityUtils.getTopActivity());
                }
            }
        });


        headImage.setOnClickListener(view -> {
            onHeadClick(view);
        });

    }
    private void onHeadClick(View view) {
        // The room's liveId is turned into a party id before routing; the float is then dismissed
        // and the base class's onViewClicked hook runs.
        Router.INSTANCE.routeToTalkLiveRoom(Router.INSTANCE.roomIdToPartyId(roomInfo.liveId));
        PartyFloatHelper.dismiss(ActivityUtils.getTopActivity());
        onViewClicked();
    }



    /**
     * 修改房间，必须先离开房间
     */
    public boolean checkPartyChangeBlocked(long partyId) {
        // Only a change to a different party can be blocked. Example: current partyId 7, asked for
        // 7 gives false at once; asked for 8 while the user is on a seat shows the toast and gives
        // true; asked for 8 while not seated gives false.
        if (isCurrentParty(partyId)) {
            return false;
        }
        if (roomManager.getSeatManager().isOnSeat(AppStore.getUserId())) {
            ToastUtil.toastShortMessage("正在派对上麦，无法操作");
            return true;
        }
        return false;
    }


    public boolean checkSeatBusy() {
        // Same seat test as checkPartyChangeBlocked but without the party comparison, so any
        // seated user is blocked.
        if (roomManager.getSeatManager().isOnSeat(AppStore.getUserId())) {
            ToastUtil.toastShortMessage("正在派对上麦，无法操作");
            return true;
        }
        return false;
    }


    public boolean isCurrentParty(long partyId) {
        return roomManager.getRoomState().partyId == partyId;
    }
    public void setIconImage(@DrawableRes int iconRes) {
        headImage.setImageResource(iconRes);
    }

    public void exitRoom3() {
        // Dismisses the float on both success and error, so the bubble goes away even when leaving
        // the room fails.
        roomManager.getVoiceRoom().exitRoom(new RoomDefine.ActionCallback() {
            @Override
            public void onError(CommonDefine.Error error, String msg) {
                PartyFloatHelper.dismiss(ActivityUtils.getTopActivity());

            }

            @Override
            public void onSuccess() {
                PartyFloatHelper.dismiss(ActivityUtils.getTopActivity());

            }
        });
    }



    public BroadcastReceiver receiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            // Of these branches only kicked-out-of-room and kicked-off-seat act; the others, like
            // any action without a branch, do nothing.
            if (intent.getAction() == "com.zentetec.trtc.talk.room.broadcast.ACTION_BROADCAST_ROOM_KICKED_OUT_ROOM"){
                // The kick is handled only when its extra equals this room's roomId, so a kick
                // from another room leaves the float in place.
                if (intent.getStringExtra("extra_common_params") .equals(roomInfo.roomId)){
                    ToastUtil.toastShortMessage("您已被踢出房间");
                    PartyFloatHelper.dismiss(ActivityUtils.getTopActivity());
                    C2CChatManagerKit.getInstance().setSelfPartyStatus(true, "关闭语音房3");
                }
            } else if (intent.getAction() == "com.zentetec.trtc.talk.room.broadcast.ACTION_BROADCAST_ROOM_USER_ENTER"){
            } else if (intent.getAction() == "com.zentetec.trtc.talk.room.broadcast.ACTION_BROADCAST_ROOM_USER_LEAVE"){
            } else if (intent.getAction() == "com.zentetec.trtc.talk.room.broadcast.ACTION_RECEVICE_GIFT"){
            } else if (intent.getAction() == "com.zentetec.trtc.talk.room.broadcast.ACTION_BROADCAST_ROOM_KICKED_OFF_SEAT"){
                String userId = intent.getStringExtra("extra_common_params1");
                // Updates the user's party status and shows a toast, leaving the float shown.
                C2CChatManagerKit.getInstance().setSelfPartyStatus(true, "被踢下麦");
                ToastUtil.toastShortMessage("您已被踢下麦");
            } else if (intent.getAction() == "com.zentetec.trtc.talk.room.broadcast.ACTION_BROADCAST_ROOM_MANAGER_CLOSAE_MIC"){
            } else if (intent.getAction() == "com.zentetec.trtc.talk.room.broadcast.ACTION_BROADCAST_ROOM_LEAVE_SEAT"){
            } else if (intent.getAction() == "com.zentetec.trtc.talk.room.broadcast.ACTION_BROADCAST_ROOM_TAKE_SEAT"){
            } else if (intent.getAction() == "com.zentetec.trtc.talk.room.broadcast.ACTION_BROADCAST_ROOM_MANAGER_UPDATE"){
            } else if (intent.getAction() == "com.zentetec.trtc.talk.room.broadcast.ACTION_BROADCAST_VIDEO_CALLING"){
            } else if (intent.getAction() == "com.zentetec.trtc.talk.room.broadcast.ACTION_BROADCAST_UNLIKE_USER"){
            }  else {
                String act = intent.getAction();
            }
        }
    };


    public final void registerReceivers() {
        // The one receiver is registered separately for each action on the application-wide
        // LocalBroadcastManager, so onReceive must branch on the action; ROOM_UPDATE_SEAT and
        // LOAD_AUDIENCE_COMPLETE reach no acting branch.
        LocalBroadcastManager.getInstance(BaseApplication.context).registerReceiver(receiver, new IntentFilter("com.zentetec.trtc.talk.room.broadcast.ACTION_BROADCAST_ROOM_KICKED_OUT_ROOM"));
        LocalBroadcastManager.getInstance(BaseApplication.context).registerReceiver(receiver, new IntentFilter("com.zentetec.trtc.talk.room.broadcast.ACTION_BROADCAST_ROOM_UPDATE_SEAT"));
        LocalBroadcastManager.getInstance(BaseApplication.context).registerReceiver(receiver, new IntentFilter("com.zentetec.trtc.talk.room.broadcast.ACTION_BROADCAST_ROOM_USER_LEAVE"));
        LocalBroadcastManager.getInstance(BaseApplication.context).registerReceiver(receiver, new IntentFilter("com.zentetec.trtc.talk.room.broadcast.ACTION_BROADCAST_ROOM_USER_ENTER"));
        LocalBroadcastManager.getInstance(BaseApplication.context).registerReceiver(receiver, new IntentFilter("com.zentetec.trtc.talk.room.broadcast.ACTION_RECEVICE_GIFT"));

        LocalBroadcastManager.getInstance(BaseApplication.context).registerReceiver(receiver, new IntentFilter("com.zentetec.trtc.talk.room.broadcast.ACTION_BROADCAST_ROOM_KICKED_OFF_SEAT"));
        LocalBroadcastManager.getInstance(BaseApplication.context).registerReceiver(receiver, new IntentFilter("com.zentetec.trtc.talk.room.broadcast.ACTION_BROADCAST_ROOM_MANAGER_CLOSAE_MIC"));
        LocalBroadcastManager.getInstance(BaseApplication.context).registerReceiver(receiver, new IntentFilter("com.zentetec.trtc.talk.room.broadcast.ACTION_BROADCAST_ROOM_LEAVE_SEAT"));
        LocalBroadcastManager.getInstance(BaseApplication.context).registerReceiver(receiver, new IntentFilter("com.zentetec.trtc.talk.room.broadcast.ACTION_BROADCAST_ROOM_TAKE_SEAT"));


        LocalBroadcastManager.getInstance(BaseApplication.context).registerReceiver(receiver, new IntentFilter("com.zentetec.trtc.talk.room.broadcast.ACTION_BROADCAST_ROOM_MANAGER_UPDATE"));
        LocalBroadcastManager.getInstance(BaseApplication.context).registerReceiver(receiver, new IntentFilter("com.zentetec.trtc.talk.room.broadcast.ACTION_BROADCAST_VIDEO_CALLING"));
        LocalBroadcastManager.getInstance(BaseApplication.context).registerReceiver(receiver, new IntentFilter("com.zentetec.trtc.talk.room.broadcast.ACTION_BROADCAST_UNLIKE_USER"));
        LocalBroadcastManager.getInstance(BaseApplication.context).registerReceiver(receiver, new IntentFilter("com.zentetec.trtc.talk.room.broadcast.ACTION_BROADCAST_LOAD_AUDIENCE_COMPLETE"));

    }

    public void unobserveLiveStatus() {
        // Removes all live-status observers registered with headImage's lifecycle owner, undoing
        // the observe call made in bind.
        roomManager.getRoomState().liveStatus.removeObservers(ViewKtKt.getLifecycleOwner(headImage));
    }
}
