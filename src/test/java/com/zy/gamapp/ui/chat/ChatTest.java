package com.zy.gamapp.ui.chat;

import static com.zy.gamapp.AppSteps.find;
import static com.zy.gamapp.AppSteps.toast;
import static com.zy.gamapp.AppSteps.idle;
import static com.zy.gamapp.AppSteps.session;
import static com.zy.gamapp.AppSteps.until;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.tencent.imsdk.v2.OtherDevice;
import com.tencent.imsdk.v2.V2TIMManager;
import com.zy.gamapp.R;
import com.zy.gamapp.ServerTest;
import com.zy.gamapp.server.ApiServer;
import com.zy.gamapp.ui.chat.chat.ChatActivity;
import com.zy.gamapp.ui.chat.chat.GroupChatActivity;
import com.zy.gamapp.ui.chat.chat.GroupBuyData;
import com.zy.gamapp.ui.chat.chat.GroupBuyState;
import com.zy.gamapp.ui.chat.greet.GreetEditActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import storage.SharedPrefs;

/** The chat screens over the IM stand-in, as ChatActivity.startChat opens them. */
@RunWith(RobolectricTestRunner.class)
public class ChatTest extends ServerTest {

    /** Opens the chat as the app's callers do, signed in as that phone's account. */
    @SuppressWarnings("unchecked")
    public static ActivityController<ChatActivity> chat(ApiServer server, String phone, String self, int type, String id, String name) {
        session(server, phone);
        V2TIMManager.getInstance().login(self, "sig", null);
        ChatActivity.startChat(RuntimeEnvironment.getApplication(), type, id, name);
        Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        Class<? extends ChatActivity> screen = type == 2 ? GroupChatActivity.class : ChatActivity.class;
        assertEquals(screen.getName(), intent.getComponent().getClassName());
        ActivityController<ChatActivity> chat = Robolectric.buildActivity((Class<ChatActivity>) screen, intent).setup();
        idle();
        return chat;
    }

    private static void send(Activity chat, String text) {
        ((TextView) chat.findViewById(R.id.et_chat_input)).setText(text);
        chat.findViewById(R.id.tv_chat_send).performClick();
    }

    /** A text lands in the other account's conversation (unread); a blank one is not sent; the other's answer shows. */
    @Test
    public void textReachesOtherAccountAndAnswerShows() throws Exception {
        ChatActivity chat = chat(server, "13800000002", "10002", 1, "10001", "小鹿").get();
        View screen = chat.getWindow().getDecorView();
        int sent = OtherDevice.texts("10001", "c2c_10002").size();
        int unread = OtherDevice.unread("10001", "c2c_10002");
        send(chat, "   ");
        until(() -> "不能发送空白消息".equals(toast()));
        assertEquals(sent, OtherDevice.texts("10001", "c2c_10002").size());

        send(chat, "晚上好");
        until(() -> OtherDevice.texts("10001", "c2c_10002").size() > sent);
        until(() -> "".contentEquals(((TextView) chat.findViewById(R.id.et_chat_input)).getText()) && find(screen, "晚上好") != null);
        assertEquals("晚上好", OtherDevice.last("10001", "c2c_10002").getTextElem().getText());
        assertEquals(unread + 1, OtherDevice.unread("10001", "c2c_10002"));

        OtherDevice.sendText("10001", "10002", "在呢");
        until(() -> find(screen, "在呢") != null && OtherDevice.unread("10002", "c2c_10001") == 0); // read while it shows
    }

    /** The newest message stays in view when the banner and subsidy card come in after the history and shrink the list. */
    @Test
    public void newestMessageStaysInViewWhenCardsShowLate() throws Exception {
        for (int i = 1; i <= 6; i++) OtherDevice.sendText("10002", "10001", "第" + i + "条");
        ChatActivity chat = chat(server, "13800000001", "10001", 1, "10002", "阿杰").get();
        View banner = chat.findViewById(R.id.chat_banner);
        View subsidy = chat.findViewById(R.id.chat_subsidy);
        until(() -> banner.isShown() && subsidy.isShown());
        banner.setVisibility(View.GONE); // the history laid out before their answers came
        subsidy.setVisibility(View.GONE);
        idle();
        banner.setVisibility(View.VISIBLE);
        subsidy.setVisibility(View.VISIBLE);
        idle();
        assertNotNull(find(chat.getWindow().getDecorView(), "第6条"));
    }

    /** A quick message of the user's lines is sent with one tap; a greeting line added lists. */
    @Test
    public void quickMessageSentAndGreetingLineAdded() {
        ChatActivity chat = chat(server, "13800000002", "10002", 1, "10001", "小鹿").get();
        View screen = chat.getWindow().getDecorView();
        until(() -> find(screen, "在干嘛呢？") != null);
        find(screen, "在干嘛呢？").performClick();
        until(() -> OtherDevice.texts("10001", "c2c_10002").contains("在干嘛呢？"));

        GreetEditActivity greet = Robolectric.buildActivity(GreetEditActivity.class).setup().get();
        View lines = greet.getWindow().getDecorView();
        until(() -> find(lines, "你好呀，很高兴认识你") != null);
        ((TextView) greet.findViewById(R.id.et_greet_line)).setText("周末一起看电影吗");
        greet.findViewById(R.id.tv_greet_add).performClick();
        until(() -> find(lines, "周末一起看电影吗") != null);
    }

    /** A gift without diamonds offers the limited gift bag (ChatLimitRechargeDialog), kept for the banner. */
    @Test
    public void giftWithoutDiamondsOffersLimitedBag() {
        ChatActivity chat = chat(server, "13800000001", "10001", 1, "10002", "阿杰").get();
        chat.findViewById(R.id.tv_chat_gift).performClick();
        until(() -> ShadowDialog.getLatestDialog() != null && find(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "玫瑰") != null);
        View panel = ShadowDialog.getLatestDialog().getWindow().getDecorView();
        ((View) find(panel, "玫瑰").getParent()).performClick();
        panel.findViewById(R.id.tv_send).performClick();
        until(() -> "钻石不足，请充值".equals(toast()));
        until(() -> find(chat.getWindow().getDecorView(), "6元抢购") != null);
        assertNotNull(SharedPrefs.getInstance().getString("sp_chat_limit_recharge_10001", null));
    }

    /** A group chat sends to the group's members and shows what they send, under their names. */
    @Test
    public void groupChatReachesMembers() throws Exception {
        OtherDevice.join("10001", "family_1");
        ChatActivity chat = chat(server, "13800000002", "10002", 2, "family_1", "星河守望者联盟").get();
        View screen = chat.getWindow().getDecorView();
        send(chat, "大家好");
        until(() -> find(screen, "大家好") != null && OtherDevice.texts("10001", "group_family_1").contains("大家好"));
        OtherDevice.profile("10001", "小鹿", 2);
        OtherDevice.sendGroupText("10001", "family_1", "欢迎欢迎");
        until(() -> find(screen, "欢迎欢迎") != null && find(screen, "小鹿") != null); // with the sender's IM name
    }

    /** The user's group buy shows its float ball on the chat while it is in front. */
    @Test
    public void groupBuyBallShowsOnChat() {
        GroupBuyData buy = new GroupBuyData();
        buy.setFromUserId("10001");
        buy.setExpireTime(System.currentTimeMillis() + 60_000);
        buy.setJumpUrl("https://app-web.example/social-front/index.html#/groupBuy");
        GroupBuyState.Companion.getInstance().setCurrentData(buy);
        ActivityController<ChatActivity> chat = chat(server, "13800000001", "10001", 1, "10002", "阿杰");
        assertNotNull(find(chat.get().getWindow().getDecorView(), "拼团中"));
        chat.pause();
        assertNull(find(chat.get().getWindow().getDecorView(), "拼团中"));
        GroupBuyState.Companion.getInstance().setCurrentData(null);
    }
}
