/*
 * Opens the sender's chat as 13800000002 with 10001 and opens the red packet form from the chat.
 * Once the balance and the covers have loaded, the test picks a cover and sends three times. An
 * amount of 1 for 2 packets is refused with the minimum toast, and 300 is refused with the balance
 * toast. 30 goes through, checked both by OtherDevice.texts for the other account's conversation
 * and by the message line in the sender's chat. It then opens the chat as the other account, opens
 * the newest packet row, and builds the detail activity from the intent started by opening it.
 */
package com.zy.gamapp.redpackage;

import static com.zy.gamapp.AppSteps.awaitStarted;
import static com.zy.gamapp.AppSteps.find;
import static com.zy.gamapp.AppSteps.toast;
import static com.zy.gamapp.AppSteps.until;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.tencent.imsdk.v2.OtherDevice;
import com.zy.gamapp.R;
import com.zy.gamapp.ServerTest;
import com.zy.gamapp.ui.chat.ChatTest;
import com.zy.gamapp.ui.chat.chat.ChatActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/** A red packet sent in a chat (in a cover, within the diamonds) is opened by the other account. */
@RunWith(RobolectricTestRunner.class)
public class RedPacketTest extends ServerTest {

    @Test
    public void redPacketSentInChatIsOpenedByOtherAccount() {
        ChatActivity sender = ChatTest.chat(server, "13800000002", "10002", 1, "10001", "小鹿").get();
        sender.findViewById(R.id.tv_chat_red_packet).performClick();
        Dialog form = ShadowDialog.getLatestDialog();
        View sheet = form.getWindow().getDecorView();
        // The balance and the cover list load asynchronously; the form is used only once both are
        // shown.
        until(() -> find(sheet, "可用钻石：100") != null && find(sheet, "新春") != null);
        find(sheet, "新春").performClick(); // dressed in a cover
        // Waits until the clicked cover reports itself as selected.
        until(() -> find(sheet, "新春") != null && find(sheet, "新春").isSelected());
        ((TextView) form.findViewById(R.id.et_red_packet_amount)).setText("1");
        ((TextView) form.findViewById(R.id.et_red_packet_count)).setText("2");
        form.findViewById(R.id.tv_red_packet_send).performClick();
        // 1 diamond split over 2 packets leaves less than one per packet, so sending is refused
        // with a toast.
        until(() -> "每个红包至少1钻石".equals(toast()));
        ((TextView) form.findViewById(R.id.et_red_packet_amount)).setText("300");
        form.findViewById(R.id.tv_red_packet_send).performClick();
        // 300 exceeds the balance of 100 shown above, so sending is refused again.
        until(() -> "钻石不足，请充值".equals(toast()));
        ((TextView) form.findViewById(R.id.et_red_packet_amount)).setText("30");
        int before = OtherDevice.texts("10001", "c2c_10002").size(); // an earlier test's packet may show already
        form.findViewById(R.id.tv_red_packet_send).performClick();
        // Passes only once a message beyond the earlier count reaches the other account and the
        // sender's chat shows the packet line.
        until(() -> OtherDevice.texts("10001", "c2c_10002").size() > before
                && find(sender.getWindow().getDecorView(), "[红包]恭喜发财，大吉大利") != null);

        ChatActivity receiver = ChatTest.chat(server, "13800000001", "10001", 1, "10002", "阿杰").get();
        RecyclerView messages = receiver.findViewById(R.id.rv_chat_messages);
        // The receiver's message rows load asynchronously.
        until(() -> newestPacket(messages) != null);
        ((View) newestPacket(messages).getParent()).performClick();
        Dialog packet = ShadowDialog.getLatestDialog();
        View open = packet.findViewById(R.id.tv_red_packet_open);
        // The open button is used only once it becomes visible.
        until(() -> open.getVisibility() == View.VISIBLE);
        assertEquals("阿杰的红包", ((TextView) packet.findViewById(R.id.tv_red_packet_sender)).getText().toString());
        assertTrue(packet instanceof StyleRedPacketDialog);
        open.performClick();
        // Opening the packet starts the detail screen; awaitStarted returns its intent, and the
        // test builds the activity from it.
        RedPacketDetailActivity shares = Robolectric.buildActivity(RedPacketDetailActivity.class, awaitStarted(receiver)).setup().get();
        // One of the two shares has been taken, the one this account just opened.
        until(() -> ((TextView) shares.findViewById(R.id.tv_red_packet_summary)).getText().toString().startsWith("已领取 1/2 个"));
    }

    /** The lowest packet row of the chat, the newest: packets of earlier tests with the same words stand above. */
    private static View newestPacket(RecyclerView messages) {
        // Walks the laid-out rows from the bottom up, so the first match is the lowest one.
        for (int i = messages.getChildCount() - 1; i >= 0; i--) {
            View packet = find(messages.getChildAt(i), "[红包]恭喜发财，大吉大利");
            if (packet != null) return packet;
        }
        return null;
    }
}
