/*
 * Tests MemorialDayActivity, opened through its static start from the mine tab. For one user the
 * header counts the days together and the list shows milestone entries. For another user only a
 * toast is awaited. `next` takes the activity that home started, and `until` polls until the text
 * appears.
 */
package com.zy.gamapp.ui.home.guard;

import static com.zy.gamapp.AppSteps.toast;
import static com.zy.gamapp.AppSteps.until;

import android.view.View;

import com.zy.gamapp.R;
import com.zy.gamapp.ui.home.HomeActivity;
import com.zy.gamapp.ui.mine.MineTest;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.time.LocalDate;
import java.time.temporal.ChronoUnit;

/** A couple's memorial days; for a user who is not one's lover the server refuses. */
@RunWith(RobolectricTestRunner.class)
public class MemorialDayActivityTest extends MineTest {
    @Test
    public void loversSeeTheirDaysOthersAreRefused() {
        HomeActivity home = mineTab("13800000001");
        MemorialDayActivity.start(home, "10002");
        MemorialDayActivity days = next(home, MemorialDayActivity.class);
        // DAYS.between leaves out one end, so the +1 counts both ends: a start date of yesterday
        // gives 1 + 1 = 2. Using LocalDate.now keeps the expected header right on any run date.
        long day = ChronoUnit.DAYS.between(LocalDate.parse("2025-05-20"), LocalDate.now()) + 1;
        until(() -> ("我们已经相恋" + day + "天").equals(text(days, R.id.in_love_days_tv)));
        View list = days.findViewById(R.id.memorial_rcv);
        until(() -> shows(list, "相恋100天") && shows(list, "2025-08-27") && shows(list, "相恋1000天"));

        MemorialDayActivity.start(home, "10003");
        // The second screen is not kept; only the toast from the server's refusal is checked.
        next(home, MemorialDayActivity.class);
        until(() -> "你们还不是情侣".equals(toast()));
    }
}
