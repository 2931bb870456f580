package com.zy.gamapp.ui.chat.conversation;

import android.content.Context;
import android.content.Intent;

import com.zy.gamapp.base.TitlePageActivity;

/** Managing the conversations (plainest form); type is the list it opens on. */
public class ConversationManagerActivity extends TitlePageActivity {
    public static void start(Context context, int type) {
        context.startActivity(new Intent(context, ConversationManagerActivity.class).putExtra("type", type));
    }

    @Override
    protected CharSequence pageTitle() {
        return "会话管理";
    }
}
