// Stand-in for the LiteAV SDK's audio effect manager (com.tencent.liteav.audio, served only with
// native code): keeps which background music is preloaded and playing, its pitch and volumes, and
// tells the preload observer when a track is ready; no sound is decoded or played.
package com.tencent.liteav.audio;

import android.os.Handler;
import android.os.Looper;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

public class TXAudioEffectManager {
    private final Handler main = new Handler(Looper.getMainLooper());
    private final Set<Integer> preloaded = new HashSet<>();
    private final Map<Integer, AudioMusicParam> playing = new HashMap<>();
    private final Map<Integer, float[]> settings = new HashMap<>();
    private TXMusicPreloadObserver preloadObserver;

    public static class AudioMusicParam {
        public int id;
        public String path;
        public int loopCount;
        public boolean publish;
        public boolean isShortFile;
        public long startTimeMS;
        public long endTimeMS;

        public AudioMusicParam(int id, String path) {
            this.id = id;
            this.path = path;
        }
    }

    public interface TXMusicPreloadObserver {
        void onLoadProgress(int id, int progress);

        void onLoadError(int id, int errorCode);
    }

    public void setPreloadObserver(TXMusicPreloadObserver observer) {
        preloadObserver = observer;
    }

    /** The track counts as fetched at once; the observer hears 100 % on the main thread. */
    public void preloadMusic(AudioMusicParam param) {
        main.post(() -> {
            TXMusicPreloadObserver observer = preloadObserver;
            if (param.path == null || param.path.isEmpty()) {
                if (observer != null) observer.onLoadError(param.id, -1);
                return;
            }
            preloaded.add(param.id);
            if (observer != null) observer.onLoadProgress(param.id, 100);
        });
    }

    public boolean startPlayMusic(AudioMusicParam param) {
        if (param.path == null || param.path.isEmpty()) return false;
        playing.put(param.id, param);
        return true;
    }

    public void stopPlayMusic(int id) {
        playing.remove(id);
    }

    public void setMusicPitch(int id, float pitch) {
        setting(id)[0] = pitch;
    }

    public void setMusicPlayoutVolume(int id, int volume) {
        setting(id)[1] = volume;
    }

    public void setMusicPublishVolume(int id, int volume) {
        setting(id)[2] = volume;
    }

    private float[] setting(int id) {
        return settings.computeIfAbsent(id, k -> new float[]{0f, 100f, 100f});
    }
}
