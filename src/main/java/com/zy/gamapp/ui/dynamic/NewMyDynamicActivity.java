package com.zy.gamapp.ui.dynamic;

import android.content.Context;
import android.content.Intent;

import com.zy.gamapp.base.TitlePageActivity;

/** The user's own moments page (plainest form). */
public class NewMyDynamicActivity extends TitlePageActivity {
    public static Intent newIntent(Context context) {
        return new Intent(context, NewMyDynamicActivity.class);
    }

    @Override
    protected CharSequence pageTitle() {
        return "我的动态";
    }
}
