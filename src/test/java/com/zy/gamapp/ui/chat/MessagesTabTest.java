/*
 * Drives the home screen's messages tab against the test server and the OtherDevice peer, covering
 * conversation rows, unread sorting, mark-all-read, the friends page, the exposure switch and the
 * chat square. Each test signs in with session first, builds a fresh HomeActivity through home(),
 * taps the conversation tab, then polls with until, because the tab's fragments and lists fill in
 * asynchronously. messages() reads the first page's view straight off ConversationFragment's
 * fragments list and returns null until that page exists, so until conditions can call it before
 * the tab is ready.
 */
package com.zy.gamapp.ui.chat;

import static com.zy.gamapp.AppSteps.find;
import static com.zy.gamapp.AppSteps.idle;
import static com.zy.gamapp.AppSteps.toast;
import static com.zy.gamapp.AppSteps.session;
import static com.zy.gamapp.AppSteps.until;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.Switch;
import android.widget.TextView;

import com.tencent.imsdk.v2.OtherDevice;
import com.tencent.imsdk.v2.V2TIMManager;
import com.tencent.qcloud.tim.uikit.eventbus.MessageEvent;
import com.tencent.qcloud.tim.uikit.modules.chat.base.ChatInfo;
import com.tencent.qcloud.tim.uikit.modules.conversation.ConversationLayout;
import com.zy.gamapp.R;
import com.zy.gamapp.ServerTest;
import com.zy.gamapp.ui.chat.chat.ChatActivity;
import com.zy.gamapp.ui.chat.chat.ChatSquareActivity;
import com.zy.gamapp.ui.chat.conversation.ExposureActivity;
import com.zy.gamapp.ui.chat.conversationfragment.ConversationFragment;
import com.zy.gamapp.ui.home.HomeActivity;
import com.zy.gamapp.utils.AppUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;


import eventbus.EventBusHelper;

/** The messages tab's two pages, its privacy settings and the chat square. */
@RunWith(RobolectricTestRunner.class)
public class MessagesTabTest extends ServerTest {
    /** Another account's message lists with its name and unread count; unread first, mark all read; a tap opens the chat. */
    @Test
    public void conversationsShowUnreadSortAndOpenChat() throws Exception {
        // The peer's profile is set before it sends, so the row the test looks for carries the
        // name 晚风 next to the message text.
        OtherDevice.profile("10004", "晚风", 2);
        OtherDevice.sendText("10004", "10001", "周末有空吗");
        // The session starts only after the peer has sent, so the conversation with one unread
        // message is already there when the tab first loads.
        session(server, "13800000001");
        HomeActivity home = home();
        home.findViewById(R.id.conversation_tab_layout).performClick();
        // messages(home) is checked for null first because find needs a view, and the page view
        // only exists once the tab and its first fragment are created.
        until(() -> messages(home) != null && find(messages(home), "晚风") != null && find(messages(home), "周末有空吗") != null);
        // The row is the parent of the name label, and the unread badge is looked up inside it;
        // one message was sent, so the badge reads "1".
        View row = (View) find(messages(home), "晚风").getParent();
        assertEquals("1", ((TextView) row.findViewById(R.id.tv_conversation_unread)).getText().toString());

        // The signed-in account sends to 10003 itself, which makes that conversation the newest
        // while adding nothing unread, so the default order puts 10003 ahead of 10004.
        V2TIMManager.getInstance().sendC2CTextMessage("在吗", "10003", null); // newer, nothing unread
        ConversationLayout list = messages(home).findViewById(R.id.conversation_layout);
        until(() -> "10003".equals(list.getConversations().get(0).getId()));
        // After this event 10004, with one unread, must overtake the newer 10003, which shows the
        // order now goes by unread before recency.
        EventBusHelper.getInstance().post(new MessageEvent(90, 3)); // unread first
        until(() -> "10004".equals(list.getConversations().get(0).getId()));

        EventBusHelper.getInstance().post(new MessageEvent(45)); // mark all read
        // Both sides are checked: the peer-side unread count for c2c_10004 reaches zero and the
        // badge in the row captured earlier is hidden.
        until(() -> OtherDevice.unread("10001", "c2c_10004") == 0 && row.findViewById(R.id.tv_conversation_unread).getVisibility() == View.GONE);

        idle(); // the list laid out after its last change
        ((View) find(messages(home), "晚风").getParent()).performClick();
        // Tapping the freshly found row starts ChatActivity through the home activity, and the
        // ChatInfo extra must carry the peer id 10004.
        Intent chat = shadowOf(home).getNextStartedActivity();
        assertEquals(ChatActivity.class.getName(), chat.getComponent().getClassName());
        assertEquals("10004", ((ChatInfo) chat.getSerializableExtra("ChatInfo")).getId());
    }

    /** The friends page lists the mutual follows (close friends, url/50 netizen) with their closeness. */
    @Test
    public void friendsPageListsCloseFriends() {
        session(server, "13800000001");
        HomeActivity home = home();
        home.findViewById(R.id.conversation_tab_layout).performClick();
        // The pager and fragments list are only touched once currentFragment is a resumed
        // ConversationFragment; earlier they may not exist.
        until(() -> home.currentFragment instanceof ConversationFragment && home.currentFragment.isResumed());
        ConversationFragment tab = (ConversationFragment) home.currentFragment;
        // Page index 1 is switched to directly; the wait then needs that page's view plus the 阿杰
        // row with its closeness text 亲密度 0.
        tab.conversationVp.setCurrentItem(1);
        until(() -> tab.fragments.get(1).getView() != null && find(tab.fragments.get(1).getView(), "阿杰") != null
                && find(tab.fragments.get(1).getView(), "亲密度 0") != null);
    }

    /** The tab menu's privacy entry opens the exposure settings; a switch is saved on the server. */
    @Test
    public void exposureSwitchIsSaved() {
        session(server, "13800000001");
        HomeActivity home = home();
        home.findViewById(R.id.conversation_tab_layout).performClick();
        until(() -> home.currentFragment instanceof ConversationFragment && home.currentFragment.isResumed());
        ((ConversationFragment) home.currentFragment).handleMoreAction(5);
        Intent open = shadowOf(home).getNextStartedActivity();
        ExposureActivity first = Robolectric.buildActivity(ExposureActivity.class, open).setup().get();
        Switch recommend = first.findViewById(R.id.recommend_video_sw);
        // Visible quality_video plus a checked recommend switch means the settings have loaded,
        // with recommendation on as the starting state.
        until(() -> first.findViewById(R.id.quality_video).getVisibility() == View.VISIBLE && recommend.isChecked());
        recommend.performClick();
        until(() -> "视频推荐关闭".equals(toast()));
        // A second ExposureActivity is built without the intent and loads its own settings, so an
        // unchecked switch shows the change outlived the first screen.
        ExposureActivity again = Robolectric.buildActivity(ExposureActivity.class).setup().get();
        until(() -> again.findViewById(R.id.quality_video).getVisibility() == View.VISIBLE);
        assertFalse(((Switch) again.findViewById(R.id.recommend_video_sw)).isChecked());
    }

    /** The tab's chat-square banner opens the square, whose first tab chats in its group. */
    @Test
    public void chatSquareChatsInItsGroup() throws Exception {
        session(server, "13800000001");
        // The IM login as 10001 is separate from the API session; 10002 joins square_1 so that it
        // receives whatever is sent to that group.
        V2TIMManager.getInstance().login("10001", "sig", null);
        OtherDevice.join("10002", "square_1");
        // The square is opened by a class path string, and the intent it produces is taken from
        // the application, not from an activity.
        AppUtils.startActivityFromUrl(RuntimeEnvironment.getApplication(), ".ui.chat.chat.ChatSquareActivity");
        Intent open = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        ChatSquareActivity square = Robolectric.buildActivity(ChatSquareActivity.class, open).setup().get();
        View screen = square.getWindow().getDecorView();
        until(() -> find(screen, "广场") != null && find(screen, "交友") != null && screen.findViewById(R.id.et_input) != null);
        ((TextView) screen.findViewById(R.id.et_input)).setText("有人吗");
        screen.findViewById(R.id.btn_send).performClick();
        // Success is checked on the receiving side: the peer's group_square_1 conversation must
        // contain the sent text.
        until(() -> OtherDevice.texts("10002", "group_square_1").contains("有人吗"));
    }

    /**
     * Each call builds and sets up a new HomeActivity, so callers sign in before calling it.
     */
    private HomeActivity home() {
        return Robolectric.buildActivity(HomeActivity.class).setup().get();
    }

    private static View messages(HomeActivity home) {
        // Null while another tab is current or the tab's page list is still empty, which lets
        // polling conditions call this early.
        if (!(home.currentFragment instanceof ConversationFragment)) return null;
        ConversationFragment tab = (ConversationFragment) home.currentFragment;
        return tab.fragments.isEmpty() ? null : tab.fragments.get(0).getView();
    }
}
