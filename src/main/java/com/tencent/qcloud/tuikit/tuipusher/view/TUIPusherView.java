package com.tencent.qcloud.tuikit.tuipusher.view;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.tencent.imsdk.v2.V2TIMManager;
import com.tencent.imsdk.v2.V2TIMSignalingListener;
import com.tencent.liteav.audio.TXAudioEffectManager;
import com.tencent.qcloud.tuicore.model.ExtInfo;
import com.tencent.qcloud.tuikit.tuiaudioeffect.core.TUIAudioEffectExtension;
import com.tencent.qcloud.tuikit.tuipusher.view.listener.TUIPusherViewListener;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * The anchor's pusher: the camera's preview and the stream pushed to the room's address, which
 * are a plain stand-in here (no camera or encoder: a dark frame that says what it would show),
 * the audio effects of the stream (its background music panel from the audio effect module), and
 * the PK invitations between anchors, sent and answered through IM signaling.
 */
public class TUIPusherView extends FrameLayout {
    /** The signaling businesses of the PK invitations and of the anchor's link invitations to viewers. */
    private static final String PK_BUSINESS = "TUIPusher_pk";
    public static final String LINK_BUSINESS = "TUIPusher_link";

    private final TextView previewView;
    private final TXAudioEffectManager audioEffectManager = new TXAudioEffectManager();
    private final Gson gson = new Gson();
    /** Invitations sent and not answered yet: inviteID to the PK's data. */
    private final Map<String, ExtInfo> sentInvitations = new HashMap<>();
    private TUIPusherViewListener listener;
    private String userId;
    private String pushUrl;

    private final V2TIMSignalingListener signalingListener = new V2TIMSignalingListener() {
        @Override
        public void onReceiveNewInvitation(String inviteID, String inviter, String groupID, List<String> inviteeList, String data) {
            ExtInfo extInfo = read(data, PK_BUSINESS);
            if (extInfo == null || listener == null || !inviteeList.contains(userId)) return;
            listener.onReceivePKRequest(TUIPusherView.this, inviter, extInfo, accepted -> {
                if (accepted) {
                    V2TIMManager.getSignalingManager().accept(inviteID, data, null);
                } else {
                    V2TIMManager.getSignalingManager().reject(inviteID, data, null);
                }
                if (listener != null) listener.onPKResponse(TUIPusherView.this, inviter, extInfo, accepted);
            });
        }

        @Override
        public void onInviteeAccepted(String inviteID, String invitee, String data) {
            ExtInfo extInfo = sentInvitations.remove(inviteID);
            if (extInfo != null && listener != null) listener.onPKResponse(TUIPusherView.this, invitee, extInfo, true);
        }

        @Override
        public void onInviteeRejected(String inviteID, String invitee, String data) {
            ExtInfo extInfo = sentInvitations.remove(inviteID);
            if (extInfo != null && listener != null) listener.onPKResponse(TUIPusherView.this, invitee, extInfo, false);
        }

        @Override
        public void onInvitationTimeout(String inviteID, List<String> inviteeList) {
            ExtInfo extInfo = sentInvitations.remove(inviteID);
            String invitee = inviteeList == null || inviteeList.isEmpty() ? null : inviteeList.get(0);
            if (extInfo != null && listener != null) listener.onPKResponse(TUIPusherView.this, invitee, extInfo, false);
        }
    };

    public TUIPusherView(Context context) {
        this(context, null);
    }

    public TUIPusherView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setBackgroundColor(Color.parseColor("#1E1E28"));
        previewView = new TextView(context);
        previewView.setTextColor(Color.parseColor("#99FFFFFF"));
        previewView.setText("摄像头预览");
        addView(previewView, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER));
    }

    public void setListener(TUIPusherViewListener listener) {
        this.listener = listener;
    }

    /** The anchor userId starts pushing to url; PK invitations to them are heard from now on. */
    public void start(String userId, String url) {
        this.userId = userId;
        this.pushUrl = url;
        previewView.setText("直播中");
        V2TIMManager.getSignalingManager().removeSignalingListener(signalingListener);
        V2TIMManager.getSignalingManager().addSignalingListener(signalingListener);
    }

    public void stop() {
        pushUrl = null;
        previewView.setText("摄像头预览");
        V2TIMManager.getSignalingManager().removeSignalingListener(signalingListener);
    }

    /** Asks another anchor for a PK (as the server set it up); the listener hears the answer. */
    public void sendPKRequest(String toUserId, ExtInfo extInfo) {
        String inviteID = V2TIMManager.getSignalingManager().invite(toUserId, write(PK_BUSINESS, extInfo), false, null, 60, null);
        if (inviteID != null) sentInvitations.put(inviteID, extInfo);
    }

    /** Invites a viewer to link (as the server set the link up); the viewer's player hears it. */
    public void sendLinkInvitation(String toUserId, ExtInfo extInfo) {
        V2TIMManager.getSignalingManager().invite(toUserId, write(LINK_BUSINESS, extInfo), false, null, 60, null);
    }

    private String write(String business, ExtInfo extInfo) {
        JsonObject data = new JsonObject();
        data.addProperty("businessID", business);
        data.add("ext", gson.toJsonTree(extInfo));
        return data.toString();
    }

    /** The invitation's data of the business, or null when it is another's. */
    public static ExtInfo read(String data, String business) {
        try {
            JsonObject object = JsonParser.parseString(data).getAsJsonObject();
            return business.equals(object.get("businessID").getAsString()) ? new Gson().fromJson(object.get("ext"), ExtInfo.class) : null;
        } catch (RuntimeException e) {
            return null;
        }
    }

    public TXAudioEffectManager getAudioEffectManager() {
        return audioEffectManager;
    }

    /** The background music panel of the stream's audio effects, or null when the module offers none. */
    public View getAudioEffectView() {
        Map<String, Object> param = new HashMap<>();
        param.put("context", getContext());
        param.put("audioeffectmanager", audioEffectManager);
        return (View) new TUIAudioEffectExtension().onGetExtensionInfo("extension_audioeffect", param).get("audioEffectExtension");
    }

    public void destroy() {
        stop();
        listener = null;
    }
}
