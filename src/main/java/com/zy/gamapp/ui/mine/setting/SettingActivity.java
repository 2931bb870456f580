package com.zy.gamapp.ui.mine.setting;

import android.content.Context;
import android.content.Intent;

import com.zy.gamapp.base.TitlePageActivity;

/** The settings page (plainest form). */
public class SettingActivity extends TitlePageActivity {
    public static Intent newIntent(Context context) {
        return new Intent(context, SettingActivity.class);
    }

    @Override
    protected CharSequence pageTitle() {
        return "设置";
    }
}
