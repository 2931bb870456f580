/*
 * Walks from the mine tab into settings and checks that the permission entry starts the permission
 * screen under its title. It then taps sign-out, checks the confirmation text and confirms. The
 * login screen must start, the stored token must be empty, and both settings and home must be
 * finishing.
 */
package com.zy.gamapp.ui.mine.setting;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import com.tencent.liteav.login.UserInfo;
import com.zy.gamapp.R;
import com.zy.gamapp.ui.home.HomeActivity;
import com.zy.gamapp.ui.login.NewLoginActivity;
import com.zy.gamapp.ui.mine.MineTest;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The mine tab's settings open the permission guide; logout, once confirmed, ends on the login page. */
@RunWith(RobolectricTestRunner.class)
public class SettingActivityTest extends MineTest {
    @Test
    public void confirmedLogoutEndsTheSessionOnLogin() {
        HomeActivity home = mineTab("13800000001");
        tap(home.findViewById(R.id.itemSetting));
        SettingActivity settings = next(home, SettingActivity.class);
        tap(settings.findViewById(R.id.permission_setting_tv));
        // next asserts the started class and also builds that screen, so its toolbar title can be
        // read at once.
        assertEquals("交友权限设置", text(next(settings, PermissionSettingActivity.class), R.id.toolbar_title));

        tap(settings.findViewById(R.id.sign_out_tv));
        // title_tv is found through the settings activity, so the confirmation sits in the
        // activity's own window; a separate dialog window would not be searched.
        assertEquals("确定退出登录吗？", text(settings, R.id.title_tv));
        tap(settings.findViewById(R.id.sure_btn));
        assertEquals(NewLoginActivity.class.getName(), shadowOf(settings).getNextStartedActivity().getComponent().getClassName());
        assertEquals("", UserInfo.getInstance().getToken());
        // Home must be finishing as well, so logout closes more than the screen it was started
        // from.
        assertTrue(settings.isFinishing() && home.isFinishing());
    }
}
