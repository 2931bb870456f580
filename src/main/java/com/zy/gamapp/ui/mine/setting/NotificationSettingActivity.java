/*
 * Shows the page titled "消息通知" through TitlePageActivity. createIntent only builds the Intent, so
 * the caller has to start it.
 */
package com.zy.gamapp.ui.mine.setting;

import android.content.Context;
import android.content.Intent;

import com.zy.gamapp.base.TitlePageActivity;

/** The notification settings page (plainest form). */
public class NotificationSettingActivity extends TitlePageActivity {
    public static Intent createIntent(Context context) {
        return new Intent(context, NotificationSettingActivity.class);
    }

    @Override
    protected CharSequence pageTitle() {
        return "消息通知";
    }
}
