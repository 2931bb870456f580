/*
 * Shows one room screen inside a bare activity. The start arguments go unchanged to
 * BaseRoomLiveFragment, which fills the content view. The party id from KEY_PARTY_ID is recorded
 * in Router when the activity is created and removed when it is destroyed. While the fragment is
 * shown, back is passed to its exit dialog.
 */
package com.zy.gamapp.ui.voiceroom;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;

import com.zy.gamapp.family.Router;
import com.zy.gamapp.ui.voiceroom.fragment.BaseRoomLiveFragment;

/**
 * The voice party room: hosts BaseRoomLiveFragment for the party its caller passes (the room's
 * arguments: KEY_PARTY_ID, KEY_ROOM_INFO, …). While it is open the user is in that party
 * (Router.talkLiveRoomId); back asks how to leave it.
 */
public class TalkLiveRoomActivity extends AppCompatActivity {
    public static void start(Context context, Bundle roomArguments) {
        Intent intent = new Intent(context, TalkLiveRoomActivity.class);
        if (!(context instanceof Activity)) intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.putExtras(roomArguments);
        context.startActivity(intent);
    }

    /**
     * KEY_PARTY_ID is read as a long, so a missing extra gives "0"; this string form is what
     * Router stores and compares.
     */
    private String partyId() {
        return String.valueOf(getIntent().getLongExtra("KEY_PARTY_ID", 0L));
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Router.setTalkLiveRoomId(partyId());
        // The fragment is added only on first creation, because after recreation the fragment
        // manager restores it; commitNow attaches it at once, so onBackPressed can find it.
        if (savedInstanceState == null) {
            BaseRoomLiveFragment fragment = new BaseRoomLiveFragment();
            fragment.setArguments(getIntent().getExtras());
            getSupportFragmentManager().beginTransaction().replace(android.R.id.content, fragment).commitNow();
        }
    }

    @Override
    public void onBackPressed() {
        Fragment fragment = getSupportFragmentManager().findFragmentById(android.R.id.content);
        if (fragment instanceof BaseRoomLiveFragment && !isFinishing()) {
            ((BaseRoomLiveFragment) fragment).showExitDialog();
        } else {
            super.onBackPressed();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The id is cleared only if Router still holds this party, so a room opened later that
        // stored its own id keeps it.
        if (partyId().equals(Router.getTalkLiveRoomId())) Router.setTalkLiveRoomId(null);
    }
}
