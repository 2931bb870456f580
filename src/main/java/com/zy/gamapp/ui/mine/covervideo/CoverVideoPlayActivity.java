/*
 * start puts the type and the video and cover URLs into the intent. onCreate builds a black
 * full-screen FrameLayout around the player, plays the URL in a loop with the cover shown and
 * makes a tap finish the activity. onDestroy releases the player before the activity goes.
 */
package com.zy.gamapp.ui.mine.covervideo;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.widget.FrameLayout;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;

import com.zy.gamapp.R;
import com.zy.gamapp.ui.dynamic.dynamic.EmptyControlTxVideo;

/** A cover video played full screen, looping (a sample one, or one's own); a tap closes it. */
public class CoverVideoPlayActivity extends AppCompatActivity {
    public static final int TYPE_SAMPLE = 1;
    /**
     * Created in onCreate and released in onDestroy.
     */
    public EmptyControlTxVideo videoView;

    public static void start(Activity activity, int type, String videoUrl, String coverUrl) {
        activity.startActivity(new Intent(activity, CoverVideoPlayActivity.class)
                .putExtra("type", type).putExtra("videoUrl", videoUrl).putExtra("coverUrl", coverUrl));
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        FrameLayout root = new FrameLayout(this);
        root.setBackgroundColor(Color.BLACK);
        videoView = new EmptyControlTxVideo(this);
        root.addView(videoView, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT));
        setContentView(root);
        videoView.setLooping(true);
        videoView.setUpVideo(getIntent().getStringExtra("videoUrl"), true, "");
        // The cover URL comes from the intent, passed with the loading mipmap.
        videoView.loadCover(getIntent().getStringExtra("coverUrl"), R.mipmap.zentetec_ic_loading);
        videoView.setVideoClickListener(this::finish);
        videoView.startPlay();
    }

    @Override
    protected void onDestroy() {
        // Released before super.onDestroy.
        videoView.release();
        super.onDestroy();
    }
}
