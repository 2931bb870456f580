package com.zy.gamapp.ui.mine.wholookme;

import static com.zy.gamapp.AppSteps.session;
import static com.zy.gamapp.AppSteps.until;

import android.view.View;
import android.widget.EditText;

import com.zy.gamapp.R;
import com.zy.gamapp.ui.chat.conversation.SearchActivity;
import com.zy.gamapp.ui.home.HomeActivity;
import com.zy.gamapp.ui.mine.MineTest;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** A man's visitors page, from the mine tab. */
@RunWith(RobolectricTestRunner.class)
public class FemaleVisitorsTest extends MineTest {
    /** Who viewed him is listed; a visitor who looks him up again counts once more. */
    @Test
    public void lookingUpAUserCountsAsAVisit() {
        session(server, "13800000001");
        SearchActivity search = Robolectric.buildActivity(SearchActivity.class).setup().get();
        ((EditText) search.findViewById(R.id.et_search)).setText("10002");
        search.findViewById(R.id.tv_search).performClick();
        until(() -> text(search, R.id.tv_result).startsWith("阿杰"));

        HomeActivity home = mineTab("13800000002");
        tap(home.findViewById(R.id.who_looked_me_layout));
        View page = next(home, FemaleVisitorsActivity.class).getWindow().getDecorView();
        until(() -> shows(page, "小鹿") && shows(page, "访问3次")); // 2 visits in the seed
    }
}
