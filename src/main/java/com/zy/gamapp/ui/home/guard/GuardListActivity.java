/*
 * Opens a titled page through start and supplies only its title; everything else is left to
 * TitlePageActivity.
 */
package com.zy.gamapp.ui.home.guard;

import android.content.Context;
import android.content.Intent;

import com.zy.gamapp.base.TitlePageActivity;

/** The guard list page (plainest form). */
public class GuardListActivity extends TitlePageActivity {
    public static void start(Context context) {
        context.startActivity(new Intent(context, GuardListActivity.class));
    }

    @Override
    protected CharSequence pageTitle() {
        return "我的守护";
    }
}
