package com.zy.gamapp.ui.chat.greet;

import android.content.Context;
import android.content.Intent;

import com.zy.gamapp.base.TitlePageActivity;

/** The greeting settings page (plainest form). */
public class GreetEditActivity extends TitlePageActivity {
    public static Intent newIntent(Context context) {
        return new Intent(context, GreetEditActivity.class);
    }

    @Override
    protected CharSequence pageTitle() {
        return "打招呼设置";
    }
}
