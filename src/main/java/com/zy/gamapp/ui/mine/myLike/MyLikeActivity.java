/*
 * Shows the page titled "我喜欢的" through TitlePageActivity. newIntent only builds the Intent, so the
 * caller has to start it.
 */
package com.zy.gamapp.ui.mine.myLike;

import android.content.Context;
import android.content.Intent;

import com.zy.gamapp.base.TitlePageActivity;

/** The users the user likes (plainest form). */
public class MyLikeActivity extends TitlePageActivity {
    public static Intent newIntent(Context context) {
        return new Intent(context, MyLikeActivity.class);
    }

    @Override
    protected CharSequence pageTitle() {
        return "我喜欢的";
    }
}
