package com.zy.gamapp.ui.live;

import com.zy.gamapp.base.TitlePageActivity;

/** The anchor's own live room (plainest form): the room's name and cover as the caller passes them. */
public class ShowLiveAnchorActivity extends TitlePageActivity {
    @Override
    protected CharSequence pageTitle() {
        return "我的直播";
    }

    @Override
    protected CharSequence pageBody() {
        String name = getIntent().getStringExtra("liveName");
        return name == null ? "" : name;
    }
}
