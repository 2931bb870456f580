package com.zy.gamapp.ui.mine;

import static com.zy.gamapp.AppSteps.toast;
import static com.zy.gamapp.AppSteps.session;
import static com.zy.gamapp.AppSteps.until;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ContextWrapper;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.zy.gamapp.R;
import com.zy.gamapp.ServerTest;
import com.zy.gamapp.ui.home.HomeActivity;
import com.zy.gamapp.ui.mine.minefragment.NewMineFragment;

import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowLooper;

import java.util.concurrent.TimeUnit;

/** The mine tab's screen tests: the server stand-in for each, a user on the mine tab, the screens it opens. */
public abstract class MineTest extends ServerTest {

    /** Logs in by SMS code and opens home on the mine tab, its page loaded. */
    protected HomeActivity mineTab(String phone) {
        session(server, phone);
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        home.findViewById(R.id.mine_tab_layout).performClick();
        until(() -> home.currentFragment instanceof NewMineFragment && home.currentFragment.isResumed());
        return home;
    }

    /** The screen that [from] (an activity, or the app) started last, created and shown. */
    protected static <T extends Activity> T next(ContextWrapper from, Class<T> type) {
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertEquals(type.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    /** A tap as a finger gives it: to the nearest view that takes clicks, after the last tap's pause. */
    protected static void tap(View v) {
        ShadowLooper.idleMainLooper(600, TimeUnit.MILLISECONDS);
        while (!v.isClickable() && v.getParent() instanceof View) v = (View) v.getParent();
        v.performClick();
    }

    /** Whether a shown text under [v] holds [part]. */
    protected static boolean shows(View v, String part) {
        if (v instanceof TextView && ((TextView) v).getText().toString().contains(part) && v.isShown()) return true;
        if (v instanceof android.view.ViewGroup) {
            for (int i = 0; i < ((android.view.ViewGroup) v).getChildCount(); i++) {
                if (shows(((android.view.ViewGroup) v).getChildAt(i), part)) return true;
            }
        }
        return false;
    }

    protected static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }
}
