/*
 * Drives the live tab against the test server. A signed-in user taps the live tab and waits for
 * the list fragment to resume and show the seeded anchor, then taps its enter button. The started
 * intent must name the audience screen and carry the anchor's group id. That same intent builds
 * the room, whose message dialog sends a line that must then appear on the room's screen.
 */
package com.zy.gamapp.ui.live;

import static com.zy.gamapp.ui.live.LiveHostTest.liveList;
import static org.junit.Assert.assertEquals;
import static com.zy.gamapp.AppSteps.find;
import static com.zy.gamapp.AppSteps.session;
import static com.zy.gamapp.AppSteps.until;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.tencent.qcloud.tuikit.tuibarrage.view.TUIBarrageSendView;
import com.zy.gamapp.R;
import com.zy.gamapp.ServerTest;
import com.zy.gamapp.ui.home.HomeActivity;
import com.zy.gamapp.ui.live.fragment.LiveFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;


/** The live tab's list opens a room on air, which shows its anchor and takes a message. */
@RunWith(RobolectricTestRunner.class)
public class LiveRoomTest extends ServerTest {

    @Test
    public void liveListOpensRoomWithAnchorAndSendsMessage() {
        session(server, "13800000001");
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        home.findViewById(R.id.video_tab_layout).performClick();
        // All four parts are needed. The tab switch is asynchronous, liveList can still be null,
        // and the anchor's name only appears once rows from the server are bound, so the enter
        // button is looked up only after that.
        until(() -> home.currentFragment instanceof LiveFragment && home.currentFragment.isResumed() && liveList(home) != null
                && find(liveList(home).getView(), "阿杰") != null);
        find(liveList(home).getView(), "进入").performClick();
        // Robolectric records started activities without launching them, so the intent is taken
        // from the shadow and checked before anything opens.
        Intent intent = shadowOf(home).getNextStartedActivity();
        assertEquals(ShowLiveAudienceActivity.class.getName(), intent.getComponent().getClassName());
        // getIntExtra falls back to 0, so a missing group id fails here as 0 rather than throwing.
        assertEquals(10002, intent.getIntExtra("group_id", 0));

        // The recorded intent is replayed into a real activity, so the room sees exactly the
        // extras the list put in.
        ShowLiveAudienceActivity room = Robolectric.buildActivity(ShowLiveAudienceActivity.class, intent).setup().get();
        View screen = room.getWindow().getDecorView();
        until(() -> find(screen, "阿杰") != null && find(screen, "说点什么...") != null); // the anchor, from entering
        find(screen, "说点什么...").performClick();
        // The cast holds because the latest dialog after tapping the hint is the barrage send
        // view, which is itself a Dialog.
        TUIBarrageSendView input = (TUIBarrageSendView) ShadowDialog.getLatestDialog();
        ((TextView) input.findViewById(R.id.barrage_input)).setText("主播好");
        find(input.getWindow().getDecorView(), "发送").performClick();
        until(() -> find(screen, "主播好") != null); // shown once the server took it
    }
}
