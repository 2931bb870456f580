/*
 * Drives one-to-one calls through IM signalling, with OtherDevice playing the other account.
 * invite sends a signalling payload and returns its id, answer accepts or rejects by invite id,
 * and signals lists what the app sent to an account. The first test logs in at home and checks
 * that a room request starts nothing while a callType invite starts the call screen; it then
 * accepts the call and ends it from the caller's side. The second test dials from a chat and has
 * the callee reject. CallConfig's static flags are checked at each stage.
 */
package com.zy.gamapp.ui.chat;

import static com.zy.gamapp.AppSteps.find;
import static com.zy.gamapp.AppSteps.idle;
import static com.zy.gamapp.AppSteps.toast;
import static com.zy.gamapp.AppSteps.session;
import static com.zy.gamapp.AppSteps.until;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;

import com.tencent.imsdk.v2.OtherDevice;
import com.tencent.imsdk.v2.V2TIMManager;
import com.tencent.qcloud.tim.uikit.config.CallConfig;
import com.zy.gamapp.R;
import com.zy.gamapp.ServerTest;
import com.zy.gamapp.ui.chat.chat.ChatActivity;
import com.zy.gamapp.ui.chat.videocall.TCVideoCallActivity;
import com.zy.gamapp.ui.home.HomeActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Collections;

/** One-to-one calls ringing through IM signaling (no media). */
@RunWith(RobolectricTestRunner.class)
public class CallTest extends ServerTest {

    /** Another account's call (not its room requests) rings at home, is answered (the caller hears it) and ends when the caller hangs up. */
    @Test
    public void incomingCallRingsIsAnsweredAndEndsWithCaller() {
        // Drops any IM login left by an earlier test, so the wait below only passes after home's
        // own login.
        V2TIMManager.getInstance().logout(null);
        session(server, "13800000001");
        Robolectric.buildActivity(HomeActivity.class).setup();
        until(() -> "10001".equals(V2TIMManager.getInstance().getLoginUser()));
        OtherDevice.profile("10002", "阿杰", 1);
        // A payload with requestAction and no callType must not ring.
        OtherDevice.invite("10002", "10001", "{\"requestAction\":1}"); // a room's request, no call
        idle();
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
        String invite = OtherDevice.invite("10002", "10001", "{\"callType\":1}");
        Intent[] ring = new Intent[1];
        // getNextStartedActivity removes the intent it returns, so the first one found is kept in
        // ring[0] and checked before polling again.
        until(() -> ring[0] != null || (ring[0] = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null);
        assertEquals(TCVideoCallActivity.class.getName(), ring[0].getComponent().getClassName());
        TCVideoCallActivity call = Robolectric.buildActivity(TCVideoCallActivity.class, ring[0]).setup().get();
        View screen = call.getWindow().getDecorView();
        until(() -> find(screen, "阿杰") != null && find(screen, "邀请你视频通话") != null);
        // The incoming call sets isToAnswer.
        assertTrue(CallConfig.isToAnswer);

        call.findViewById(R.id.tv_call_accept).performClick();
        until(() -> find(screen, "通话中") != null);
        // Accepting sends exactly one signal, "accepted", to the caller.
        assertEquals(Collections.singletonList("accepted"), OtherDevice.signals("10002"));

        // A callEnd payload carrying the original invite id ends the call on the callee's side.
        OtherDevice.invite("10002", "10001", "{\"callEnd\":5,\"inviteId\":\"" + invite + "\"}");
        until(() -> call.isFinishing() && "通话已结束".equals(toast()));
        assertFalse(CallConfig.isCalling);
    }

    /** A call dialled from the chat waits for the answer; the other account rejects it and the screen closes. */
    @Test
    public void dialledCallIsRejected() {
        ChatActivity chat = ChatTest.chat(server, "13800000002", "10002", 1, "10001", "小鹿").get();
        chat.findViewById(R.id.tv_chat_call).performClick();
        find(chat.getWindow().getDecorView(), "拨号").performClick();
        Intent dialled = shadowOf(chat).getNextStartedActivity();
        TCVideoCallActivity call = Robolectric.buildActivity(TCVideoCallActivity.class, dialled).setup().get();
        until(() -> find(call.getWindow().getDecorView(), "等待对方接听…") != null);
        // The dialled invite carries callType 1, source 1 and fromFloat false.
        assertEquals(Collections.singletonList("invited:{\"callType\":1,\"source\":1,\"fromFloat\":false}"), OtherDevice.signals("10001"));

        // Rejects with the invite id the app stored in CallConfig when dialling.
        OtherDevice.answer("10001", CallConfig.inviteId, false);
        until(() -> call.isFinishing() && "对方已拒绝".equals(toast()));
        assertFalse(CallConfig.isCalling);
    }
}
