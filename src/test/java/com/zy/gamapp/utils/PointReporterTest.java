/*
 * Checks that opening the messages tab of the home screen makes the app's point reporter upload a
 * "messagepage" point to the test server. The test marks the device online, starts a session, and
 * clicks the conversation tab. It then advances the main looper while polling the server's
 * reported points. The reporter's task is stopped after each test.
 */
package com.zy.gamapp.utils;

import static com.zy.gamapp.AppSteps.session;
import static com.zy.gamapp.AppSteps.until;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.net.ConnectivityManager;
import android.net.NetworkCapabilities;
import android.os.Looper;

import com.zy.gamapp.R;
import com.zy.gamapp.ServerTest;
import com.zy.gamapp.ui.chat.conversationfragment.ConversationFragment;
import com.zy.gamapp.ui.home.HomeActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowNetworkCapabilities;

import java.time.Duration;

/** A page's analytics point goes from the app's queue through its database to the server. */
@RunWith(RobolectricTestRunner.class)
public class PointReporterTest extends ServerTest {

    @After
    public void closeScreens() {
        // Stopping the reporter keeps its timer from carrying on into the next test.
        PointReporter.INSTANCE.stopTask();
    }

    @Test
    public void messagesPageShowIsReported() throws Exception {
        ConnectivityManager cm = RuntimeEnvironment.getApplication().getSystemService(ConnectivityManager.class);
        NetworkCapabilities online = ShadowNetworkCapabilities.newInstance(); // a device on the internet (Robolectric's has no capability)
        shadowOf(online).addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET);
        shadowOf(cm).setNetworkCapabilities(cm.getActiveNetwork(), online);
        session(server, "13800000001");
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        home.findViewById(R.id.conversation_tab_layout).performClick();
        // Waiting until the fragment is resumed means the page has been shown before the clock is
        // advanced.
        until(() -> home.currentFragment instanceof ConversationFragment && home.currentFragment.isResumed());
        // the upload runs on its own timer: stored after 5 s, sent after 10 s
        for (int i = 0; i < 250 && server.reportedPoints().stream().noneMatch(p -> "messagepage".equals(p.get("eventType").getAsString())); i++) {
            // Each round advances Robolectric's clock by 100 ms, so 250 rounds give 25 s, well
            // past the 10 s send delay.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            // The real sleep gives work off the main looper time to reach the server.
            Thread.sleep(100);
        }
        assertTrue(server.reportedPoints().stream().anyMatch(p -> "messagepage".equals(p.get("eventType").getAsString())));
    }
}
