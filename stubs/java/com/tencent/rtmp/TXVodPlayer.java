// Stand-in for the LiteAV VOD player (com.tencent.rtmp.TXVodPlayer; LiteAVSDK_Player is not
// served, the served LiteAV builds lack its API, and all ship native code). No media is decoded
// and nothing is drawn: the player keeps its url, play/pause state, position (seconds on the
// clock while playing, from the start time) and settings, and tells its listener the events the
// real SDK sends, on the main thread: prepared (2013) on startVodPlay, then, when it plays,
// begin (2004) and first frame (2003); progress (2005) once a second while playing.
package com.tencent.rtmp;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;

import com.tencent.rtmp.ui.TXCloudVideoView;

public class TXVodPlayer {
    public static final int PLAY_EVT_RCV_FIRST_I_FRAME = 2003;
    public static final int PLAY_EVT_PLAY_BEGIN = 2004;
    public static final int PLAY_EVT_PLAY_PROGRESS = 2005;
    public static final int PLAY_EVT_VOD_PLAY_PREPARED = 2013;

    private final Handler handler = new Handler(Looper.getMainLooper());
    private ITXVodPlayListener listener;
    private TXCloudVideoView view;
    private String url;
    private boolean autoPlay = true;
    private boolean loop;
    private boolean mute;
    private boolean playing;
    private float startTime;
    /** Seconds played before the current run; the run began at runStart (uptime ms). */
    private float played;
    private long runStart;
    private final Runnable progress = new Runnable() {
        @Override
        public void run() {
            if (!playing) return;
            Bundle bundle = new Bundle();
            bundle.putInt("EVT_PLAY_PROGRESS_MS", (int) (getCurrentPlaybackTime() * 1000));
            bundle.putInt("EVT_PLAY_DURATION_MS", 0);
            event(PLAY_EVT_PLAY_PROGRESS, bundle);
            handler.postDelayed(this, 1000);
        }
    };

    public TXVodPlayer(Context context) {
    }

    public void setPlayerView(TXCloudVideoView view) {
        this.view = view;
    }

    public void setVodListener(ITXVodPlayListener listener) {
        this.listener = listener;
    }

    public void setAutoPlay(boolean autoPlay) {
        this.autoPlay = autoPlay;
    }

    public void setLoop(boolean loop) {
        this.loop = loop;
    }

    public void setMute(boolean mute) {
        this.mute = mute;
    }

    /** Where the next startVodPlay begins, in seconds. */
    public void setStartTime(float seconds) {
        startTime = seconds;
    }

    /** Loads url (0: accepted; -1: no url) and plays it when auto-play is on. */
    public int startVodPlay(String url) {
        if (url == null || url.isEmpty()) return -1;
        stopRun();
        this.url = url;
        played = startTime;
        startTime = 0;
        event(PLAY_EVT_VOD_PLAY_PREPARED, new Bundle());
        if (autoPlay) {
            begin();
            event(PLAY_EVT_RCV_FIRST_I_FRAME, new Bundle());
        }
        return 0;
    }

    public void pause() {
        if (playing) {
            played = getCurrentPlaybackTime();
            playing = false;
            handler.removeCallbacks(progress);
        }
    }

    /** Plays the loaded video on from where it stands (also one loaded without auto-play). */
    public void resume() {
        if (url != null && !playing) begin();
    }

    /** Stops and unloads the video. */
    public int stopPlay(boolean clearLastFrame) {
        stopRun();
        url = null;
        played = 0;
        return 0;
    }

    public boolean isPlaying() {
        return playing;
    }

    /** Seconds into the video. */
    public float getCurrentPlaybackTime() {
        return playing ? played + (SystemClock.uptimeMillis() - runStart) / 1000f : played;
    }

    private void begin() {
        playing = true;
        runStart = SystemClock.uptimeMillis();
        event(PLAY_EVT_PLAY_BEGIN, new Bundle());
        handler.postDelayed(progress, 1000);
    }

    private void stopRun() {
        playing = false;
        handler.removeCallbacks(progress);
    }

    private void event(final int code, final Bundle bundle) {
        handler.post(new Runnable() {
            @Override
            public void run() {
                if (listener != null) listener.onPlayEvent(TXVodPlayer.this, code, bundle);
            }
        });
    }
}
