package com.zy.gamapp.ui.chat.videocall;

import com.zy.gamapp.R;

/** The one-to-one voice call screen: the video call's screen without the video. */
public class TCAudioCallActivity extends TCVideoCallActivity {
    @Override
    protected int layoutId() {
        return R.layout.activity_call_voice;
    }
}
