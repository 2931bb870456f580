package com.zy.gamapp.ui.voiceroom;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import androidx.annotation.Nullable;

import com.zy.gamapp.base.TitlePageActivity;
import com.zy.gamapp.family.Router;

/**
 * The voice party room (plainest form): the party entered, by the id its caller passes. While it
 * is open the user is in that party (Router.talkLiveRoomId).
 */
public class TalkLiveRoomActivity extends TitlePageActivity {
    public static final String EXTRA_PARTY_ID = "partyId";

    public static void start(Context context, long partyId) {
        Intent intent = new Intent(context, TalkLiveRoomActivity.class);
        if (!(context instanceof Activity)) intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.putExtra(EXTRA_PARTY_ID, partyId);
        context.startActivity(intent);
    }

    private long partyId() {
        return getIntent().getLongExtra(EXTRA_PARTY_ID, 0L);
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Router.setTalkLiveRoomId(String.valueOf(partyId()));
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (String.valueOf(partyId()).equals(Router.getTalkLiveRoomId())) Router.setTalkLiveRoomId(null);
    }

    @Override
    protected CharSequence pageTitle() {
        return "派对";
    }

    @Override
    protected CharSequence pageBody() {
        return "派对房间 " + partyId();
    }
}
