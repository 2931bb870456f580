package com.tencent.qcloud.tuikit.tuiplayer.view;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.tencent.imsdk.v2.V2TIMManager;
import com.tencent.imsdk.v2.V2TIMSignalingListener;
import com.tencent.live2.V2TXLivePlayer;
import com.tencent.qcloud.tuicore.model.ExtInfo;
import com.tencent.qcloud.tuikit.tuipusher.view.TUIPusherView;
import com.tencent.qcloud.tuikit.tuiplayer.view.listener.TUIPlayerViewListener;

import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * The audience's player of one live room: the anchor's stream (through the live player), the
 * users linked with the anchor, and the barrage and gift layer over them. When the viewer links
 * with the anchor it plays the low-latency stream instead and tells the listener; stopping the
 * link goes back to the room's stream. The anchor's invitations to link (IM signaling from the
 * room's anchor) go to the listener, whose answer is sent back.
 */
public class TUIPlayerView extends FrameLayout implements ITUIPlayerView {
    private final V2TXLivePlayer player = new V2TXLivePlayer();
    private final View videoView;
    private final LinearLayout linkUsersView;
    private final TUIPlayerContainerView containerView;
    private TUIPlayerViewListener listener;
    private TUIPlayerUIState uiState = TUIPlayerUIState.TUIPLAYER_UISTATE_DEFAULT;
    private String groupId;
    private String playUrl;
    private View linkView;
    private boolean cameraOn;
    private boolean micOn;

    public TUIPlayerView(Context context) {
        this(context, null);
    }

    public TUIPlayerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        videoView = new View(context);
        videoView.setBackgroundColor(Color.parseColor("#1E1E28"));
        addView(videoView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        linkUsersView = new LinearLayout(context);
        linkUsersView.setOrientation(LinearLayout.VERTICAL);
        LayoutParams linkParams = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.END | Gravity.CENTER_VERTICAL);
        addView(linkUsersView, linkParams);
        containerView = new TUIPlayerContainerView(context);
        addView(containerView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        player.setObserver(new V2TXLivePlayer.Observer() {
            @Override
            public void onPlayStarted(String url) {
                if (listener != null) listener.onPlayStarted(TUIPlayerView.this, url);
            }

            @Override
            public void onPlayStopped(String url) {
                if (listener != null) listener.onPlayStopped(TUIPlayerView.this, url);
            }
        });
    }

    private final V2TIMSignalingListener linkInvitations = new V2TIMSignalingListener() {
        @Override
        public void onReceiveNewInvitation(String inviteID, String inviter, String groupID, List<String> inviteeList, String data) {
            ExtInfo extInfo = TUIPusherView.read(data, TUIPusherView.LINK_BUSINESS);
            if (extInfo == null || listener == null || !inviter.equals(groupId)
                    || !inviteeList.contains(V2TIMManager.getInstance().getLoginUser())) return;
            listener.onReceiveJoinUserRequest(TUIPlayerView.this, extInfo, accepted -> {
                if (accepted) {
                    V2TIMManager.getSignalingManager().accept(inviteID, data, null);
                    setLinkClick(extInfo.getRtcPlayUrl(), extInfo.getToRtcPlayUrl(), null, extInfo.getLinkId(), linkView);
                } else {
                    V2TIMManager.getSignalingManager().reject(inviteID, data, null);
                }
            });
        }
    };

    public void setTUIPlayerViewListener(TUIPlayerViewListener listener) {
        this.listener = listener;
        V2TIMManager.getSignalingManager().removeSignalingListener(linkInvitations);
        if (isAttachedToWindow()) V2TIMManager.getSignalingManager().addSignalingListener(linkInvitations);
    }

    /** The anchor's invitations are heard while the player shows in a room. */
    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        V2TIMManager.getSignalingManager().removeSignalingListener(linkInvitations);
        V2TIMManager.getSignalingManager().addSignalingListener(linkInvitations);
    }

    @Override
    protected void onDetachedFromWindow() {
        V2TIMManager.getSignalingManager().removeSignalingListener(linkInvitations);
        super.onDetachedFromWindow();
    }

    /** The room's IM group, handed back when a linked user is tapped. */
    public void setGroupId(String groupId) {
        this.groupId = groupId;
    }

    public void startPlay(String url) {
        playUrl = url;
        player.startLivePlay(url);
    }

    public void stopPlay() {
        player.stopPlay();
    }

    public void pauseAudio() {
        player.pauseAudio();
    }

    public void resumeAudio() {
        player.resumeAudio();
    }

    public void resumeVideo() {
        player.resumeVideo();
    }

    public void destroy() {
        listener = null;
        V2TIMManager.getSignalingManager().removeSignalingListener(linkInvitations);
        player.setObserver(null);
        player.stopPlay();
    }

    public TUIPlayerContainerView getContainerView() {
        return containerView;
    }

    public View getBarrageView() {
        return containerView.getBarrageView();
    }

    public View getBarrageViewSend() {
        return containerView.getBarrageButton();
    }

    @Override
    public void updatePlayerUIState(TUIPlayerUIState state) {
        uiState = state;
        linkUsersView.setVisibility(state == TUIPlayerUIState.TUIPLAYER_UISTATE_PK ? GONE : VISIBLE);
    }

    public void showPKMode(boolean pk) {
        updatePlayerUIState(pk ? TUIPlayerUIState.TUIPLAYER_UISTATE_PK : TUIPlayerUIState.TUIPLAYER_UISTATE_DEFAULT);
    }

    /**
     * The server accepted this viewer's link: plays the anchor's low-latency stream, marks the
     * link button and tells the listener the link started.
     */
    public void setLinkClick(String rtcPlayUrl, String toRtcPlayUrl, String livePushUrl, String micId, View linkView) {
        this.linkView = linkView;
        if (linkView != null) linkView.setSelected(true);
        uiState = TUIPlayerUIState.TUIPLAYER_UISTATE_LINKMIC;
        String url = rtcPlayUrl != null && !rtcPlayUrl.isEmpty() ? rtcPlayUrl : toRtcPlayUrl;
        if (url != null && !url.isEmpty()) player.startLivePlay(url);
        micOn = true;
        if (listener != null) {
            listener.onPlayEvent(this, TUIPlayerViewListener.TUIPlayerEvent.TUIPLAYER_EVENT_LINKMIC_START, micId);
        }
    }

    /** Ends this viewer's link: back to the room's stream; the listener hears the link stopped. */
    public void stopLink() {
        if (uiState != TUIPlayerUIState.TUIPLAYER_UISTATE_LINKMIC) return;
        uiState = TUIPlayerUIState.TUIPLAYER_UISTATE_DEFAULT;
        if (linkView != null) linkView.setSelected(false);
        micOn = false;
        cameraOn = false;
        if (playUrl != null) player.startLivePlay(playUrl);
        if (listener != null) {
            listener.onPlayEvent(this, TUIPlayerViewListener.TUIPlayerEvent.TUIPLAYER_EVENT_LINKMIC_STOP, "");
        }
    }

    public void changeLinkCameraState(boolean cameraOn, boolean notify) {
        this.cameraOn = cameraOn;
    }

    public void changeLinkMicState(boolean micOn) {
        this.micOn = micOn;
    }

    /**
     * The room's link record (the group attribute: a JSON array of the linked users): one tag per
     * user, which opens that user's card when tapped. An empty or unreadable record clears them.
     */
    public void setLinkData(String linkData) {
        linkUsersView.removeAllViews();
        if (linkData == null || linkData.isEmpty()) return;
        try {
            JSONArray users = new JSONArray(linkData);
            for (int i = 0; i < users.length(); i++) {
                JSONObject user = users.getJSONObject(i);
                String userId = user.optString("userId");
                TextView tag = new TextView(getContext());
                tag.setText(user.optString("nickName", userId));
                tag.setTextColor(Color.WHITE);
                tag.setBackgroundColor(Color.parseColor("#66000000"));
                tag.setPadding(12, 6, 12, 6);
                tag.setOnClickListener(v -> {
                    if (listener != null) listener.clickLinkUser(groupId, userId);
                });
                linkUsersView.addView(tag);
            }
        } catch (Exception e) {
            linkUsersView.removeAllViews();
        }
    }
}
