/*
 * Before each test, reads stubs/server/seed.json and adds three seeded user ids plus 31 generated
 * users to the members of the third family in the seed. It writes the result to a temporary file
 * and starts the server on that file; the server is stopped after each test. The tests open
 * MultipleSelectMemberActivity in one of two ways: from a chat's gift button, by taking the intent
 * the chat started for a result, or directly through giftIntent with a preset pick. They read the
 * listed names from the adapter and find views by their visible text, with until polling for
 * answers that arrive asynchronously.
 */
package com.zy.gamapp.redpackage;

import static com.zy.gamapp.AppSteps.find;
import static com.zy.gamapp.AppSteps.serve;
import static com.zy.gamapp.AppSteps.session;
import static com.zy.gamapp.AppSteps.stop;
import static com.zy.gamapp.AppSteps.toast;
import static com.zy.gamapp.AppSteps.until;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.zy.gamapp.R;
import com.zy.gamapp.family.FamilyMemberListItem;
import com.zy.gamapp.server.ApiServer;
import com.zy.gamapp.ui.chat.ChatTest;
import com.zy.gamapp.ui.chat.chat.ChatActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.List;

/**
 * The member picker: in 阿杰's family group (夜猫子) a gift goes to the members picked from
 * the server's list of the family (小鹿, 夜行者 who is banned, 晚风 who is closing her account and
 * 31 others).
 */
@RunWith(RobolectricTestRunner.class)
public class MultipleSelectMemberTest {
    @Rule
    public TemporaryFolder folder = new TemporaryFolder();
    private ApiServer server;

    @Before
    public void startServer() throws Exception {
        // The path is relative to the directory the tests run in.
        JsonObject seed = JsonParser.parseString(new String(Files.readAllBytes(Paths.get("stubs/server/seed.json")), StandardCharsets.UTF_8)).getAsJsonObject();
        JsonArray users = seed.getAsJsonArray("users");
        // Index 2 is the third family in the seed's list; the added members go into its existing
        // members array.
        JsonArray members = seed.getAsJsonObject("families").getAsJsonArray("list").get(2).getAsJsonObject().getAsJsonArray("members");
        for (int id : new int[]{10001, 10003, 10004}) members.add(member(id));
        for (int i = 1; i <= 31; i++) {
            // Each generated user is a deep copy of the first seeded user, so every field not
            // overwritten below matches that user.
            JsonObject user = users.get(0).getAsJsonObject().deepCopy();
            user.addProperty("userId", 20000 + i);
            // The base number exceeds the int range, so it is a long; i from 1 to 31 gives phones
            // 13900020001 to 13900020031 and user ids 20001 to 20031.
            user.addProperty("phone", String.valueOf(13900020000L + i));
            user.addProperty("nickName", "成员" + i);
            users.add(user);
            members.add(member(20000 + i));
        }
        // The server reads this modified copy, so the seed file on disk is left unchanged.
        File file = folder.newFile("seed.json");
        Files.write(file.toPath(), seed.toString().getBytes(StandardCharsets.UTF_8));
        // serve starts the server on the modified copy; each test gets a new one because the
        // server is stopped after every test.
        server = serve(file.getPath());
    }

    private static JsonObject member(int userId) {
        JsonObject member = new JsonObject();
        member.addProperty("userId", userId);
        member.addProperty("positionLevel", 999);
        return member;
    }

    @After
    public void stopServer() {
        stop(server);
    }

    /**
     * Reads the adapter's current data, so the result reflects any search filter in force.
     */
    private static List<String> names(MultipleSelectMemberActivity picker) {
        List<String> names = new ArrayList<>();
        RecyclerView list = picker.findViewById(R.id.rlRecyclerView);
        for (FamilyMemberListItem member : ((MultipleMembersAdapter) list.getAdapter()).getData()) {
            names.add(member.getUserBase().getNickName());
        }
        return names;
    }

    /** The picker lists the family's members but the user, the banned and the closing; the pick comes back and gets the gift. */
    @Test
    public void giftInFamilyGroupGoesToMembersPicked() {
        ChatActivity chat = ChatTest.chat(server, "13800000002", "10002", 2, "family_3", "夜猫子").get();
        chat.findViewById(R.id.tv_chat_gift).performClick();
        // The gift button starts the picker for a result; the test builds the picker itself from
        // that intent, because Robolectric does not launch started activities.
        ShadowActivity.IntentForResult pick = shadowOf(chat).getNextStartedActivityForResult();
        MultipleSelectMemberActivity picker = Robolectric.buildActivity(MultipleSelectMemberActivity.class, pick.intent).setup().get();
        View screen = picker.getWindow().getDecorView();
        // The member list arrives from the server asynchronously.
        until(() -> find(screen, "小鹿") != null);
        // 32 rows is the 31 generated members plus one seeded member, who is listed first.
        assertEquals(32, names(picker).size());
        assertEquals("小鹿", names(picker).get(0));
        assertTrue(names(picker).contains("成员31"));
        assertEquals("选择送礼的人", ((TextView) picker.findViewById(R.id.titleTv)).getText().toString());
        ((View) find(screen, "小鹿").getParent()).performClick();
        find(screen, "完成(1)").performClick();
        assertTrue(picker.isFinishing());
        // Hands the picker's result code and intent back to the chat by hand, since Robolectric
        // does not route results between activities.
        shadowOf(chat).receiveResult(pick.intent, shadowOf(picker).getResultCode(), shadowOf(picker).getResultIntent());

        // Waits until the latest dialog is the gift panel and shows the gift that is clicked
        // below.
        until(() -> ShadowDialog.getLatestDialog() != null && find(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "玫瑰") != null);
        View panel = ShadowDialog.getLatestDialog().getWindow().getDecorView();
        assertTrue(find(panel, "小鹿") != null); // the one the gift goes to
        ((View) find(panel, "玫瑰").getParent()).performClick();
        panel.findViewById(R.id.tv_send).performClick();
        until(() -> find(chat.getWindow().getDecorView(), "[礼物]玫瑰 x1") != null);

        // Reopening the picker passes the previous pick in its intent, so the done button shows a
        // count of 1 without any new tick.
        chat.findViewById(R.id.tv_chat_gift).performClick(); // the last pick comes ticked
        MultipleSelectMemberActivity again = Robolectric.buildActivity(MultipleSelectMemberActivity.class,
                shadowOf(chat).getNextStartedActivityForResult().intent).setup().get();
        until(() -> find(again.getWindow().getDecorView(), "完成(1)") != null);
    }

    /** A gift goes to 30 members at most; the search keeps the members whose names hold the word. */
    @Test
    public void pickStopsAtThirtyAndSearchFiltersByName() {
        session(server, "13800000002");
        // Presets 30 picked members with only their user ids set, 20001 to 20030.
        ArrayList<FamilyMemberListItem> picked = new ArrayList<>();
        for (int i = 1; i <= 30; i++) {
            FamilyMemberListItem member = new FamilyMemberListItem();
            member.setUserId(String.valueOf(20000 + i));
            picked.add(member);
        }
        MultipleSelectMemberActivity picker = Robolectric.buildActivity(MultipleSelectMemberActivity.class,
                MultipleSelectMemberActivity.giftIntent(RuntimeEnvironment.getApplication(), 3, picked)).setup().get();
        View screen = picker.getWindow().getDecorView();
        until(() -> find(screen, "完成(30)") != null);
        ((View) find(screen, "小鹿").getParent()).performClick();
        assertEquals("送礼人数不能超过30人", toast());
        assertTrue(find(screen, "完成(30)") != null);

        ((TextView) picker.findViewById(R.id.inputEditText)).setText("成员3");
        assertEquals(List.of("成员3", "成员30", "成员31"), names(picker));
    }
}
