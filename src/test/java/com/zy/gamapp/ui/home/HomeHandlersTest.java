/*
 * Tests two ways HomeActivity is steered from outside. In the first, a push payload in the splash
 * screen's intent is passed on to HomeActivity, which then starts ChatActivity for the sender. In
 * the second, Router.appJump moves home from its first tab to the mine tab. Each test opens a
 * server session before any screen is built.
 */
package com.zy.gamapp.ui.home;

import static com.zy.gamapp.AppSteps.session;
import static com.zy.gamapp.AppSteps.until;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import com.tencent.qcloud.tim.uikit.modules.chat.base.ChatInfo;
import com.zy.gamapp.R;
import com.zy.gamapp.family.Router;
import com.zy.gamapp.ServerTest;
import com.zy.gamapp.ui.chat.chat.ChatActivity;
import com.zy.gamapp.ui.home.homefragment.ManHomeFragment;
import com.zy.gamapp.ui.login.splash.SplashActivity;
import com.zy.gamapp.ui.mine.minefragment.NewMineFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** Home's handlers: an offline push's chat over home, a server jump to a home tab over the event bus. */
@RunWith(RobolectricTestRunner.class)
public class HomeHandlersTest extends ServerTest {

    @Test
    public void offlinePushOpensItsChatOverHome() {
        session(server, "13800000001");
        // The "ext" extra holds a JSON entity; the test later expects the opened chat's id to
        // equal its sender field.
        Intent fromPush = new Intent().putExtra("ext", "{\"entity\":{\"chatType\":1,\"sender\":\"10002\"}}");
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class, fromPush).setup().get();
        // Skip makes the splash start its next screen at once, so the following
        // getNextStartedActivity call finds that intent.
        splash.findViewById(R.id.tv_skip).performClick();
        Intent home = shadowOf(splash).getNextStartedActivity();
        assertEquals(HomeActivity.class.getName(), home.getComponent().getClassName());

        // HomeActivity is built from the splash's intent, not a fresh one, so it receives the push
        // extras and can open the chat.
        HomeActivity opened = Robolectric.buildActivity(HomeActivity.class, home).setup().get();
        Intent chat = shadowOf(opened).getNextStartedActivity();
        assertEquals(ChatActivity.class.getName(), chat.getComponent().getClassName());
        assertEquals("10002", ((ChatInfo) chat.getSerializableExtra("ChatInfo")).getId());
    }

    @Test
    public void jumpToHomeTabSwitchesIt() {
        session(server, "13800000002");
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        // Waiting until ManHomeFragment is resumed means the jump below starts from the home tab
        // and not from a half-loaded screen.
        until(() -> home.currentFragment instanceof ManHomeFragment && home.currentFragment.isResumed());

        // The test checks only what this call produces: with 4 and "3" it must end on a resumed
        // NewMineFragment.
        Router.INSTANCE.appJump(home, 4, "3");
        until(() -> home.currentFragment instanceof NewMineFragment && home.currentFragment.isResumed());
    }
}
