package com.zy.gamapp.ui.home.homefragment;

import android.os.Bundle;

import androidx.annotation.Nullable;

import com.zy.gamapp.R;
import com.zy.gamapp.base.TitlePageActivity;

import state.SessionState;

/** The random video match (plainest form); while it is open no other match starts. */
public class FateMatchActivity extends TitlePageActivity {
    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        SessionState.setBusy(true);
    }

    @Override
    protected void onDestroy() {
        SessionState.setBusy(false);
        super.onDestroy();
    }

    @Override
    protected CharSequence pageTitle() {
        return getString(R.string.fate_match);
    }
}
