package com.zy.gamapp.helper;

import androidx.fragment.app.FragmentActivity;

import com.google.gson.JsonObject;
import com.tencent.imsdk.v2.V2TIMCallback;
import com.tencent.imsdk.v2.V2TIMManager;
import com.tencent.imsdk.v2.V2TIMOfflinePushInfo;
import com.tencent.qcloud.tim.uikit.config.CallConfig;
import com.tencent.qcloud.tim.uikit.utils.ToastUtil;

/**
 * Starts one-to-one calls from the user lists: the call is offered to the other user as an IM
 * signaling invitation (call type 1 video, 2 voice; the source tells which list it came from),
 * answered within 60 seconds. The callback, when set, hears whether the invitation went out.
 */
public class TRTCCallHelper {
    private static final int INVITE_TIMEOUT_SECONDS = 60;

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
        JsonObject data = new JsonObject();
        data.addProperty("callType", callType);
        data.addProperty("source", source);
        data.addProperty("fromFloat", fromFloat);
        V2TIMManager.getSignalingManager().invite(userId, data.toString(), true, new V2TIMOfflinePushInfo(),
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
    }
}
