/*
 * Checks that a finished daily task shows as claimable and that its reward packet pays only once,
 * using the inherited mineTab, next, text and tap helpers. The test posts a moment straight
 * through ApiClient so the publish task counts as done, opens DailyTaskActivity with no tasks
 * passed in, and waits for the claimable line. It then shows NewMineFragment's reward dialog
 * twice: the first open claims, the second ends in the already-claimed toast.
 */
package com.zy.gamapp.ui.daily;

import static com.zy.gamapp.AppSteps.toast;
import static com.zy.gamapp.AppSteps.until;
import static org.junit.Assert.assertEquals;

import android.util.ArrayMap;
import android.view.View;

import com.zy.gamapp.R;
import com.zy.gamapp.network.ApiClient;
import com.zy.gamapp.network.ResponseCallback;
import com.zy.gamapp.ui.home.HomeActivity;
import com.zy.gamapp.ui.mine.MineTest;
import com.zy.gamapp.ui.mine.minefragment.NewMineFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import java.util.Map;
import java.util.concurrent.TimeUnit;

/** The day's tasks, loaded by the task page; a done task's reward packet opens once. */
@RunWith(RobolectricTestRunner.class)
public class DailyTaskActivityTest extends MineTest {
    @Test
    public void doneTaskCanBeClaimedOnce() {
        HomeActivity home = mineTab("13800000001");
        // A one-element array lets the anonymous callback set a flag that the lambda passed to
        // until can read, since captured locals must be effectively final.
        boolean[] posted = new boolean[1];
        Map<String, Object> moment = new ArrayMap<>();
        moment.put("description", "今天去看海");
        // onFailure does nothing, so a failed post just leaves the flag false and the wait below
        // never sees it turn true.
        ApiClient.request(null, 132, "userMoment", moment, Object.class, new ResponseCallback<Object>() {
            @Override
            public void onSuccess(Object data) {
                posted[0] = true;
            }

            @Override
            public void onFailure(int code, String message) {
            }
        });
        until(() -> posted[0]);
        DailyTaskActivity.start(home); // as the task ball and the sign-in dialog open it: no tasks given
        DailyTaskActivity tasks = next(home, DailyTaskActivity.class);
        // The line reads "可领取" only after the server counts the posted moment toward the task.
        until(() -> text(tasks, R.id.tv_page_body).contains("发布一条动态  +3钻石  可领取"));

        NewMineFragment mine = (NewMineFragment) home.currentFragment;
        mine.showRewardDialog("发布一条动态", "3", "daily_moment");
        openPacket(home);
        // The bottom red message view being shown is taken as the sign that the first open claimed
        // the reward.
        until(() -> home.findViewById(R.id.tv_bottom_red_msg).isShown()); // opened: the reward is taken
        mine.showRewardDialog("发布一条动态", "3", "daily_moment");
        openPacket(home);
        until(() -> "奖励已领取".equals(toast()));
    }

    private static void openPacket(HomeActivity home) {
        View open = null;
        // Keeps the last shown touchable with id iv_open; if none is shown, open stays null and
        // tap gets null.
        for (View v : home.getWindow().getDecorView().getTouchables()) if (v.getId() == R.id.iv_open && v.isShown()) open = v;
        tap(open);
        ShadowLooper.idleMainLooper(2000, TimeUnit.MILLISECONDS); // the packet turns once, then opens
    }
}
