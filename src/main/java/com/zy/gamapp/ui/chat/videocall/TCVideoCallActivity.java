/*
 * Runs a one-to-one call screen on IM signaling alone. intent() writes the call into CallConfig's
 * static fields, and onCreate reads them to show the incoming, waiting or connected state. The
 * signaling listener, the accept button and the hang-up button all lead to connected() or end().
 * Because connectedAt is static, a recreated screen shows the call as connected with its first
 * start time. end() clears the call state that a later onCreate checks.
 */
package com.zy.gamapp.ui.chat.videocall;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;

import com.google.gson.JsonObject;
import com.tencent.imsdk.v2.V2TIMCallback;
import com.tencent.imsdk.v2.V2TIMManager;
import com.tencent.imsdk.v2.V2TIMSignalingListener;
import com.tencent.imsdk.v2.V2TIMUserFullInfo;
import com.tencent.imsdk.v2.V2TIMValueCallback;
import com.tencent.qcloud.tim.uikit.config.CallConfig;
import com.tencent.qcloud.tim.uikit.utils.ToastUtil;
import com.zy.gamapp.R;
import com.zy.gamapp.helper.CallRingHelper;
import com.zy.gamapp.helper.TRTCCallHelper;

import java.util.Collections;
import java.util.List;

/**
 * The one-to-one video call screen over IM signaling (no media here: the RTC SDK is not to be
 * had): the caller waits for the answer and may cancel; the callee hears the ring and accepts or
 * rejects; hanging up a call under way ends it on both sides. The call's state is CallConfig's,
 * so the screen opens again from it without extras.
 */
public class TCVideoCallActivity extends AppCompatActivity {
    /**
     * Start of the connected call in milliseconds, or 0 while not connected. It is static so it
     * outlives one instance, and intent() and end() reset it.
     */
    private static long connectedAt;

    private TextView stateView;
    private View acceptView;
    /**
     * Set by the first end(), so later signals or clicks while the screen is finishing do nothing.
     */
    private boolean ended;

    private final V2TIMSignalingListener signals = new V2TIMSignalingListener() {
        @Override
        public void onInviteeAccepted(String inviteID, String invitee, String data) {
            // Each callback checks the invite id, so signals for other invitations are ignored.
            if (inviteID.equals(CallConfig.inviteId)) connected();
        }

        @Override
        public void onInviteeRejected(String inviteID, String invitee, String data) {
            if (inviteID.equals(CallConfig.inviteId)) end(R.string.call_rejected);
        }

        @Override
        public void onInvitationCancelled(String inviteID, String inviter, String data) {
            if (inviteID.equals(CallConfig.inviteId)) end(R.string.call_cancelled);
        }

        @Override
        public void onInvitationTimeout(String inviteID, List<String> inviteeList) {
            // A timeout means no answer for the caller and a missed call for the callee.
            if (inviteID.equals(CallConfig.inviteId)) end(CallConfig.isCaller ? R.string.call_no_answer : R.string.call_missed);
        }

        @Override
        public void onReceiveNewInvitation(String inviteID, String inviter, String groupID, List<String> inviteeList, String data) {
            // A hang-up from the peer arrives as a new invitation whose data carries callEnd and
            // the current inviteId. Only one sent by the current peer ends this call.
            JsonObject call = TRTCCallHelper.data(data);
            if (inviter.equals(CallConfig.peerId) && call.has("callEnd")
                    && CallConfig.inviteId.equals(call.get("inviteId").getAsString())) {
                end(R.string.call_ended);
            }
        }
    };

    /** Makes the call the current one and gives the intent of its screen (callType 2: voice). */
    public static Intent intent(Context context, int callType, String peerId, String inviteId, boolean caller) {
        // CallConfig uses 0 for voice and 1 for video, so a callType of 2 becomes 0 and anything
        // else becomes 1.
        CallConfig.callType = callType == 2 ? 0 : 1;
        CallConfig.isCalling = true;
        CallConfig.isToAnswer = !caller;
        CallConfig.isCaller = caller;
        CallConfig.peerId = peerId;
        CallConfig.inviteId = inviteId;
        // A new call starts unconnected, even if an earlier call left a start time.
        connectedAt = 0;
        Intent intent = new Intent(context, callType == 2 ? TCAudioCallActivity.class : TCVideoCallActivity.class);
        // The new-task flag lets the screen be started from a context that is not an activity.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        return intent;
    }

    protected int layoutId() {
        return R.layout.activity_call_video;
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(layoutId());
        stateView = findViewById(R.id.tv_call_state);
        acceptView = findViewById(R.id.tv_call_accept);
        acceptView.setOnClickListener(v -> accept());
        findViewById(R.id.tv_call_hangup).setOnClickListener(v -> hangUp());
        // The listener is added before the checks, so the early end below still has it removed in
        // onDestroy.
        V2TIMManager.getSignalingManager().addSignalingListener(signals);
        // Opened when no call is current, for example after the call ended: the screen closes at
        // once.
        if (!CallConfig.isCalling) {
            end(R.string.call_ended);
            return;
        }
        loadPeer();
        // A start time means the call was already answered, so it is checked before whether the
        // call still awaits an answer.
        if (connectedAt > 0) {
            connected();
        } else if (CallConfig.isToAnswer) {
            stateView.setText(CallConfig.callType == 0 ? R.string.call_invite_voice : R.string.call_invite_video);
            acceptView.setVisibility(View.VISIBLE);
            CallRingHelper.getInstance().playCallRing(true);
        } else {
            stateView.setText(R.string.call_waiting);
        }
    }

    @Override
    protected void onDestroy() {
        V2TIMManager.getSignalingManager().removeSignalingListener(signals);
        super.onDestroy();
    }

    /** The other user's name, as IM's profile gives it. */
    private void loadPeer() {
        V2TIMManager.getInstance().getUsersInfo(Collections.singletonList(CallConfig.peerId), new V2TIMValueCallback<List<V2TIMUserFullInfo>>() {
            @Override
            public void onSuccess(List<V2TIMUserFullInfo> users) {
                // An empty or absent nickname falls back to the peer's id; on error the name view
                // is left as laid out.
                String name = users.get(0).getNickName();
                ((TextView) findViewById(R.id.tv_call_name)).setText(name == null || name.isEmpty() ? CallConfig.peerId : name);
            }

            @Override
            public void onError(int code, String desc) {
            }
        });
    }

    private void accept() {
        V2TIMManager.getSignalingManager().accept(CallConfig.inviteId, null, new V2TIMCallback() {
            @Override
            public void onSuccess() {
                connected();
            }

            @Override
            public void onError(int code, String desc) {
                // If accepting fails, the call is treated as over.
                end(R.string.call_ended);
            }
        });
    }

    private void connected() {
        CallRingHelper.getInstance().stopCallEffects();
        CallConfig.isToAnswer = false;
        // Only the first connection sets the start, so reopening the screen keeps the duration
        // counting from then.
        if (connectedAt == 0) connectedAt = System.currentTimeMillis();
        acceptView.setVisibility(View.GONE);
        stateView.setText(R.string.call_connected);
    }

    private void hangUp() {
        if (connectedAt > 0) {
            // The duration is in whole seconds: 65,400 ms since connecting gives 65.
            TRTCCallHelper.hangUp(CallConfig.peerId, CallConfig.inviteId, (System.currentTimeMillis() - connectedAt) / 1000);
            end(R.string.call_ended);
        } else if (CallConfig.isCaller) {
            V2TIMManager.getSignalingManager().cancel(CallConfig.inviteId, null, null);
            end(R.string.call_cancelled);
        } else {
            V2TIMManager.getSignalingManager().reject(CallConfig.inviteId, null, null);
            end(R.string.call_ended);
        }
    }

    /** The call is over: the ring stops, CallConfig holds no call, the screen closes. */
    private void end(int message) {
        if (ended) return;
        ended = true;
        CallRingHelper.getInstance().stopCallEffects();
        // Clearing isCalling makes a later onCreate close the screen at once.
        CallConfig.isCalling = false;
        CallConfig.isToAnswer = false;
        connectedAt = 0;
        ToastUtil.toastShortMessage(getString(message));
        finish();
    }
}
