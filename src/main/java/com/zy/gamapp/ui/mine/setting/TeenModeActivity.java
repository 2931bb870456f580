/*
 * Shows the page titled "青少年模式" through TitlePageActivity. newIntent only builds the Intent, so
 * the caller has to start it.
 */
package com.zy.gamapp.ui.mine.setting;

import android.content.Context;
import android.content.Intent;

import com.zy.gamapp.base.TitlePageActivity;

/** The teen mode settings page (plainest form). */
public class TeenModeActivity extends TitlePageActivity {
    public static Intent newIntent(Context context) {
        return new Intent(context, TeenModeActivity.class);
    }

    @Override
    protected CharSequence pageTitle() {
        return "青少年模式";
    }
}
