package com.tencent.qcloud.tim.uikit.component;

import android.media.MediaPlayer;

import com.blankj.utilcode.util.LogUtils;

/** Plays one voice clip (file or URL) at a time; starting another stops the first. */
public class AudioPlayer {
    private static final String TAG = "AudioPlayer";
    private static AudioPlayer instance;

    private MediaPlayer player;
    private Callback callback;

    public interface Callback {
        /** true when the clip played to its end, false when it could not be played. */
        void onCompletion(Boolean success);
    }

    public static synchronized AudioPlayer getInstance() {
        if (instance == null) {
            instance = new AudioPlayer();
        }
        return instance;
    }

    public void startPlay(String path, Callback callback) {
        stopPlay();
        this.callback = callback;
        MediaPlayer mediaPlayer = new MediaPlayer();
        player = mediaPlayer;
        try {
            mediaPlayer.setDataSource(path);
            mediaPlayer.setOnCompletionListener(mp -> finish(mp, true));
            mediaPlayer.setOnErrorListener((mp, what, extra) -> {
                finish(mp, false);
                return true;
            });
            mediaPlayer.setOnPreparedListener(MediaPlayer::start);
            mediaPlayer.prepareAsync();
        } catch (Exception e) {
            LogUtils.w(TAG, "startPlay failed: " + e);
            finish(mediaPlayer, false);
        }
    }

    /** Stops the clip playing, if any; its callback is not told. */
    public void stopPlay() {
        if (player != null) {
            player.release();
            player = null;
        }
        callback = null;
    }

    private void finish(MediaPlayer mediaPlayer, boolean success) {
        if (mediaPlayer != player) {
            return;
        }
        Callback done = callback;
        stopPlay();
        if (done != null) {
            done.onCompletion(success);
        }
    }
}
