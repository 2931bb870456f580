/*
 * Sends one custom message into a group and hands the sent message to ChatMessageHandler's group
 * handler. It then checks that the listener receives a FamilyGiftModel whose animation URL and md5
 * key come from the message's nested JSON. The test logs in, joins the group, sends the bytes and
 * runs the main looper so the send callback fires. Only then does it call the handler directly.
 */
package app.chat;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.tencent.imsdk.v2.V2TIMManager;
import com.tencent.imsdk.v2.V2TIMMessage;
import com.tencent.imsdk.v2.V2TIMValueCallback;
import com.tencent.qcloud.tim.uikit.modules.family.FamilyGiftModel;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.lang.reflect.Proxy;
import java.nio.charset.StandardCharsets;

@RunWith(RobolectricTestRunner.class)
public class ChatMessageHandlerTest {

    /** A family-gift message sent into a family group over IM reaches the chat as a gift with its animation. */
    @Test
    public void familyGiftGroupMessageReachesListener() throws Exception {
        // One-slot array, so the proxy's lambda can store the gift it is given.
        FamilyGiftModel[] gift = new FamilyGiftModel[1];
        // A dynamic proxy implements the listener, so only onFamilyGift needs handling. Every
        // other listener call returns null and is ignored.
        ChatMessageHandler.MessageListener listener = (ChatMessageHandler.MessageListener) Proxy.newProxyInstance(
                getClass().getClassLoader(), new Class<?>[]{ChatMessageHandler.MessageListener.class},
                (proxy, method, args) -> {
                    if (method.getName().equals("onFamilyGift")) {
                        gift[0] = (FamilyGiftModel) args[0];
                    }
                    return null;
                });
        ChatMessageHandler handler = new ChatMessageHandler(null, listener);

        // The send below is made as user 1001, into the group that user has just joined.
        V2TIMManager.getInstance().login("1001", "sig", null);
        V2TIMManager.getInstance().joinGroup("family_7", "", null);
        JSONObject content = new JSONObject().put("animationUrl", "https://cdn/rose.mp4").put("md5Key", "abc");
        // The content field holds the inner JSON as a string, not as an object, so the handler
        // reads it as a second JSON document.
        byte[] data = new JSONObject().put("type", "FAMILY_GIFT").put("content", content.toString())
                .toString().getBytes(StandardCharsets.UTF_8);
        V2TIMMessage[] sent = new V2TIMMessage[1];
        V2TIMManager.getInstance().sendGroupCustomMessage(data, "family_7", 0, new V2TIMValueCallback<V2TIMMessage>() {
            @Override
            public void onSuccess(V2TIMMessage message) {
                sent[0] = message;
            }

            @Override
            public void onError(int code, String desc) {
            }
        });
        // Idling the main looper runs the pending onSuccess, so sent[0] is set before the handler
        // uses it.
        shadowOf(Looper.getMainLooper()).idle();

        // The sent message is fed to the handler directly rather than waiting for a receive event.
        handler.handleGroupCustomMessage(sent[0], "family_7", 2);
        assertNotNull(gift[0]);
        assertEquals("https://cdn/rose.mp4", gift[0].getAnimationUrl());
        assertEquals("abc", gift[0].getMd5Key());
    }
}
