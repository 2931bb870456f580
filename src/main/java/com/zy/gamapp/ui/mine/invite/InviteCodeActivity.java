package com.zy.gamapp.ui.mine.invite;

import android.content.Context;
import android.content.Intent;

import com.zy.gamapp.base.TitlePageActivity;

/** The page to enter an invite code (plainest form). */
public class InviteCodeActivity extends TitlePageActivity {
    public static void start(Context context) {
        context.startActivity(new Intent(context, InviteCodeActivity.class));
    }

    @Override
    protected CharSequence pageTitle() {
        return "输入邀请码";
    }
}
