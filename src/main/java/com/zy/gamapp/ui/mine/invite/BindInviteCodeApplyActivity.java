package com.zy.gamapp.ui.mine.invite;

import android.content.Context;
import android.content.Intent;

import com.zy.gamapp.base.TitlePageActivity;

/** The page to apply for binding an invite code (plainest form). */
public class BindInviteCodeApplyActivity extends TitlePageActivity {
    public static void start(Context context) {
        context.startActivity(new Intent(context, BindInviteCodeApplyActivity.class));
    }

    @Override
    protected CharSequence pageTitle() {
        return "申请绑定邀请码";
    }
}
