/*
 * A titled page whose title is the fixed text 喜欢我的; newIntent builds the explicit Intent that
 * opens it from any Context.
 */
package com.zy.gamapp.ui.mine.wholikeme;

import android.content.Context;
import android.content.Intent;

import com.zy.gamapp.base.TitlePageActivity;

/** The users who like the user (plainest form). */
public class WhoLikeMeActivity extends TitlePageActivity {
    public static Intent newIntent(Context context) {
        return new Intent(context, WhoLikeMeActivity.class);
    }

    @Override
    protected CharSequence pageTitle() {
        return "喜欢我的";
    }
}
