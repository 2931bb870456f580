// Stand-in for the LiteAV live player (com.tencent.live2.V2TXLivePlayer of the LiteAV SDK, whose
// served builds ship native code): there is no stream or renderer on this host, so it plays
// nothing; it keeps the play state (url, audio/video paused) and tells its observer that playing
// started or stopped, as the SDK does once a stream connects or ends.
package com.tencent.live2;

import android.os.Handler;
import android.os.Looper;

public class V2TXLivePlayer {
    /** Told of the player's state, on the main thread. */
    public interface Observer {
        void onPlayStarted(String url);

        void onPlayStopped(String url);
    }

    private final Handler main = new Handler(Looper.getMainLooper());
    private Observer observer;
    private String url;
    private boolean audioPaused;
    private boolean videoPaused;

    public void setObserver(Observer observer) {
        this.observer = observer;
    }

    /** Starts playing url: 0, or -1 for an empty url. */
    public int startLivePlay(String url) {
        if (url == null || url.isEmpty()) return -1;
        // Switching streams replaces the one playing without a stop.
        this.url = url;
        main.post(() -> {
            Observer o = observer;
            if (o != null && url.equals(this.url)) o.onPlayStarted(url);
        });
        return 0;
    }

    public int stopPlay() {
        String stopped = url;
        url = null;
        if (stopped != null && observer != null) observer.onPlayStopped(stopped);
        return 0;
    }

    public void pauseAudio() {
        audioPaused = true;
    }

    public void resumeAudio() {
        audioPaused = false;
    }

    public void pauseVideo() {
        videoPaused = true;
    }

    public void resumeVideo() {
        videoPaused = false;
    }
}
