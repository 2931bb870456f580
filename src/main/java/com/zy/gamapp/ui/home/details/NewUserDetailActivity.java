package com.zy.gamapp.ui.home.details;

import android.content.Context;
import android.content.Intent;

import com.zy.gamapp.base.TitlePageActivity;

/** A user's profile page (plainest form): the id of the user the caller passes. */
public class NewUserDetailActivity extends TitlePageActivity {

    public static void start(Context context, long userId) {
        Intent intent = new Intent(context, NewUserDetailActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.putExtra("userId", userId);
        context.startActivity(intent);
    }

    /** source: the list the user was opened from (0 the home list, 1 special offer, 2 beauty). */
    public static void start(Context context, long userId, int source) {
        Intent intent = new Intent(context, NewUserDetailActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.putExtra("userId", userId);
        intent.putExtra("source", source);
        context.startActivity(intent);
    }

    @Override
    protected CharSequence pageTitle() {
        return "个人主页";
    }

    @Override
    protected CharSequence pageBody() {
        return "ID: " + getIntent().getLongExtra("userId", 0);
    }
}
