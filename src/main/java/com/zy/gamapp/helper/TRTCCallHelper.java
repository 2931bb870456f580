package com.zy.gamapp.helper;

import android.os.SystemClock;

import androidx.fragment.app.FragmentActivity;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.lxj.xpopup.XPopup;
import com.tencent.imsdk.v2.V2TIMCallback;
import com.tencent.imsdk.v2.V2TIMManager;
import com.tencent.imsdk.v2.V2TIMOfflinePushInfo;
import com.tencent.qcloud.tim.uikit.config.CallConfig;
import com.tencent.qcloud.tim.uikit.utils.ToastUtil;
import com.zy.gamapp.R;
import com.zy.gamapp.dialogs.BaseXpopup;
import com.zy.gamapp.ui.chat.videocall.TCVideoCallActivity;

import app.chat.PermissionHelper;

/**
 * Starts one-to-one calls from the user lists and chats: once the user confirms the dial, the call
 * is offered to the other user as an IM signaling invitation (call type 1 video, 2 voice; the
 * source tells which list it came from), answered within 60 seconds, and the call screen opens
 * waiting for the answer. A call is ended by a signal carrying "callEnd". The callback, when set,
 * hears whether the invitation went out.
 */
public class TRTCCallHelper {
    public static final int INVITE_TIMEOUT_SECONDS = 60;

    public interface Callback {
        void onInvited(String userId, boolean sent, String message);
    }

    private static volatile TRTCCallHelper instance;
    private Callback callback;

    public static TRTCCallHelper getInstance() {
        if (instance == null) {
            synchronized (TRTCCallHelper.class) {
                if (instance == null) {
                    instance = new TRTCCallHelper();
                }
            }
        }
        return instance;
    }

    public void setCallback(Callback callback) {
        this.callback = callback;
    }

    public void startCall(FragmentActivity activity, String userId, int callType, boolean fromFloat, int source) {
        if (CallConfig.isCalling) {
            ToastUtil.toastShortMessage("通话中，请稍后再试");
            return;
        }
        if (!PermissionHelper.checkChatFeatureAvailable(activity)) return;
        TRTCCallAction action = new TRTCCallAction(new CallStarter(fromFloat, source), activity, userId, callType,
                SystemClock.elapsedRealtime());
        BaseXpopup confirm = new BaseXpopup(activity);
        confirm.setTitle(activity.getString(callType == 2 ? R.string.call_voice : R.string.call_video));
        confirm.setContent(activity.getString(R.string.call_confirm));
        confirm.setCancelText(activity.getString(R.string.call_cancel));
        confirm.setConfirmText(activity.getString(R.string.call_dial));
        confirm.setOnBtnClickListener(new BaseXpopup.OnBtnClickListener() {
            @Override
            public void onConfirm() {
                action.onConfirm(null);
            }

            @Override
            public void cancel() {
                action.cancel();
            }
        });
        new XPopup.Builder(activity).asCustom(confirm).show();
    }

    /** Ends the call with peerId that began with inviteId: the peer hears a "callEnd" signal. */
    public static void hangUp(String peerId, String inviteId, long seconds) {
        JsonObject data = new JsonObject();
        data.addProperty("callEnd", seconds);
        data.addProperty("inviteId", inviteId);
        V2TIMManager.getSignalingManager().invite(peerId, data.toString(), false, new V2TIMOfflinePushInfo(), 0, null);
    }

    /** The invitation's data: {callType, source, fromFloat}, or {callEnd, inviteId} ending a call. */
    public static JsonObject data(String data) {
        try {
            return JsonParser.parseString(data).getAsJsonObject();
        } catch (RuntimeException e) {
            return new JsonObject();
        }
    }

    /** Sends the invitation of a dial the user confirmed and opens the call screen. */
    public static final class CallStarter {
        private final boolean fromFloat;
        private final int source;

        CallStarter(boolean fromFloat, int source) {
            this.fromFloat = fromFloat;
            this.source = source;
        }

        public static void onCallConfirmed(CallStarter starter, FragmentActivity activity, String peerId, int callType,
                                           long startTime, String result) {
            starter.invite(activity, peerId, callType);
        }

        private void invite(FragmentActivity activity, String userId, int callType) {
            JsonObject data = new JsonObject();
            data.addProperty("callType", callType);
            data.addProperty("source", source);
            data.addProperty("fromFloat", fromFloat);
            Callback callback = getInstance().callback;
            String inviteId = V2TIMManager.getSignalingManager().invite(userId, data.toString(), false, new V2TIMOfflinePushInfo(),
                    INVITE_TIMEOUT_SECONDS, new V2TIMCallback() {
                        @Override
                        public void onSuccess() {
                            if (callback != null) callback.onInvited(userId, true, null);
                        }

                        @Override
                        public void onError(int code, String desc) {
                            ToastUtil.toastShortMessage(desc);
                            if (callback != null) callback.onInvited(userId, false, desc);
                        }
                    });
            if (inviteId != null) {
                activity.startActivity(TCVideoCallActivity.intent(activity, callType, userId, inviteId, true));
            }
        }
    }
}
