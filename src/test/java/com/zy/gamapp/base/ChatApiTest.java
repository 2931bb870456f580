/*
 * Signs a user in against the test server through two userLogin requests, then sends a custom C2C
 * message carrying a red packet id. The message is handed to the application's ChatApi to show the
 * red packet dialog. Clicking open must fire the callback and start the red packet detail screen,
 * whose summary must reach the expected text. Answers come on other threads, so each check goes
 * through await, which pumps the main looper between polls.
 */
package com.zy.gamapp.base;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.tencent.imsdk.v2.V2TIMManager;
import com.tencent.imsdk.v2.V2TIMMessage;
import com.tencent.imsdk.v2.V2TIMValueCallback;
import com.tencent.liteav.login.UserInfo;
import com.tencent.qcloud.tim.uikit.modules.message.MessageInfo;
import com.tencent.qcloud.tim.uikit.modules.message.RedPacketMsgBody;
import com.zy.gamapp.R;
import com.zy.gamapp.network.ApiClient;
import com.zy.gamapp.network.ResponseCallback;
import com.zy.gamapp.model.responseBean.LoginResponse;
import com.zy.gamapp.redpackage.RedPacketDetailActivity;
import com.zy.gamapp.ServerTest;
import com.zy.gamlib.base.BaseApplication;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Map;
import java.util.function.BooleanSupplier;

import api.ChatApi;

/** The chat module's ChatApi is the app's ApiImpl: a red packet message is opened through it. */
@RunWith(RobolectricTestRunner.class)
public class ChatApiTest extends ServerTest {

    @Test
    public void redPacketMessageOpensThroughChatApi() {
        ChatApi chatApi = BaseApplication.application.getChatApi();
        // The dialog below is reached through ApiImpl only if this holds.
        assertTrue(chatApi instanceof ApiImpl);
        login("13800000002");
        // The null callback means the IM login's outcome is not checked here.
        V2TIMManager.getInstance().login("10002", "sig", null);
        // One-slot arrays let the anonymous callbacks and lambdas store results that the test then
        // reads.
        V2TIMMessage[] sent = new V2TIMMessage[1];
        // UTF-8 JSON payload carrying redPacketId 1 and the greeting words.
        byte[] data = "{\"redPacketId\":1,\"words\":\"恭喜发财，大吉大利\"}".getBytes(StandardCharsets.UTF_8);
        V2TIMManager.getInstance().sendC2CCustomMessage(data, "10001", new V2TIMValueCallback<V2TIMMessage>() {
            @Override
            public void onSuccess(V2TIMMessage message) {
                sent[0] = message;
            }

            // An error leaves sent[0] null, so the await below fails with a timeout.
            @Override
            public void onError(int code, String desc) {
            }
        });
        await(() -> sent[0] != null);
        MessageInfo info = new MessageInfo(sent[0]);

        // A bare AppCompatActivity hosts the dialog and records the start of the detail screen.
        AppCompatActivity chat = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        boolean[] opened = new boolean[1];
        // The lambda returns kotlin.Unit because the parameter is a Kotlin function type; it only
        // flags that opening was reported.
        chatApi.showRedPacketDialog(chat, RedPacketMsgBody.of(info), info, 0, () -> {
            opened[0] = true;
            return kotlin.Unit.INSTANCE;
        });
        Dialog dialog = ShadowDialog.getLatestDialog();
        View open = dialog.findViewById(R.id.tv_red_packet_open);
        // The open button's visibility may change only after a server answer, so it is polled
        // before the sender text is read and the button clicked.
        await(() -> open.getVisibility() == View.VISIBLE);
        assertEquals("小鹿的红包", ((TextView) dialog.findViewById(R.id.tv_red_packet_sender)).getText().toString());
        open.performClick();
        await(() -> opened[0]);

        // The detail screen's start is recorded on the hosting activity.
        Intent detail = shadowOf(chat).getNextStartedActivity();
        assertEquals(RedPacketDetailActivity.class.getName(), detail.getComponent().getClassName());
        RedPacketDetailActivity screen = Robolectric.buildActivity(RedPacketDetailActivity.class, detail).setup().get();
        TextView summary = screen.findViewById(R.id.tv_red_packet_summary);
        // The summary is filled once the detail request answers, so it is polled rather than read
        // once.
        await(() -> summary.getText().toString().startsWith("已领取 1/3 个"));
    }

    /**
     * The first request, 66, goes without a code; the second, 67, adds the code server.smsCode
     * reports for the phone and returns the token that is stored on UserInfo for later requests.
     */
    private void login(String phone) {
        Map<String, Object> params = new HashMap<>();
        params.put("phone", phone);
        Object[] answer = new Object[1];
        ApiClient.request("test", 66, "userLogin", params, Object.class, callback(answer));
        await(() -> answer[0] != null);
        params.put("verifyCode", server.smsCode(phone));
        // Cleared so the next await waits for the second answer, not the first.
        answer[0] = null;
        ApiClient.request("test", 67, "userLogin", params, LoginResponse.class, callback(answer));
        await(() -> answer[0] != null);
        // A failure leaves a String in the slot, which makes this cast throw ClassCastException.
        UserInfo.getInstance().setToken(((LoginResponse) answer[0]).getToken());
    }

    /**
     * Both outcomes fill the slot so waits also end on failure: success stores the data, or "ok"
     * for a null body, and failure stores "failed <code> <message>".
     */
    private static <T> ResponseCallback<T> callback(Object[] answer) {
        return new ResponseCallback<T>() {
            @Override
            public void onSuccess(T data) {
                answer[0] = data == null ? "ok" : data;
            }

            @Override
            public void onFailure(int code, String message) {
                answer[0] = "failed " + code + " " + message;
            }
        };
    }

    /** Runs the main looper until the condition holds (server answers come on other threads). */
    private static void await(BooleanSupplier condition) {
        // At most 500 rounds of idle plus a 10 ms sleep, about five seconds plus looper work,
        // before the final check fails with "timed out".
        for (int i = 0; i < 500 && !condition.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
        assertTrue("timed out", condition.getAsBoolean());
    }
}
