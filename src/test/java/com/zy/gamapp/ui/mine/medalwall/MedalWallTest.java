package com.zy.gamapp.ui.mine.medalwall;

import static com.zy.gamapp.AppSteps.toast;
import static com.zy.gamapp.AppSteps.find;
import static com.zy.gamapp.AppSteps.until;

import com.zy.gamapp.R;
import com.zy.gamapp.ui.home.HomeActivity;
import com.zy.gamapp.ui.mine.MineTest;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The mine tab's new-badge popup; its medal wall, a hall's badge earned and not yet taken: taken, then worn. */
@RunWith(RobolectricTestRunner.class)
public class MedalWallTest extends MineTest {
    @Test
    public void newBadgePopsUpOnTheMineTab() {
        HomeActivity home = mineTab("13800000001");
        until(() -> find(home.getWindow().getDecorView(), "流星礼赞") != null); // badge 3, earned and not yet taken
    }

    @Test
    public void earnedBadgeIsTakenThenWorn() {
        HomeActivity home = mineTab("13800000001");
        tap(home.findViewById(R.id.itemMedalWall));
        MedalWallActivity wall = next(home, MedalWallActivity.class);
        until(() -> "130".equals(text(wall, R.id.tv_stardust_value))); // the two badges taken so far
        tap(wall.findViewById(R.id.btn_enter_gallery));
        MedalWallGalleryActivity gallery = next(wall, MedalWallGalleryActivity.class);
        until(() -> find(gallery.getWindow().getDecorView(), "流星礼赞") != null);
        tap(find(gallery.getWindow().getDecorView(), "流星礼赞"));

        MedalWallDetailActivity detail = next(gallery, MedalWallDetailActivity.class);
        until(() -> "领取".equals(text(detail, R.id.tv_claim_text)) && "送出第一份礼物".equals(text(detail, R.id.tv_hero_desc)));
        tap(detail.findViewById(R.id.layout_claim_button));
        until(() -> "领取成功:+120星尘".equals(toast()) && "佩戴".equals(text(detail, R.id.tv_claim_text)));
        tap(detail.findViewById(R.id.layout_claim_button));
        until(() -> "佩戴成功".equals(toast()));

        // Opened again, the badge shows as the server keeps it: worn, to take off
        MedalWallDetailActivity again = Robolectric.buildActivity(MedalWallDetailActivity.class, detail.getIntent()).setup().get();
        until(() -> "卸下".equals(text(again, R.id.tv_claim_text)));
        MedalWallActivity wallAgain = Robolectric.buildActivity(MedalWallActivity.class, wall.getIntent()).setup().get();
        until(() -> "250".equals(text(wallAgain, R.id.tv_stardust_value)));
    }
}
