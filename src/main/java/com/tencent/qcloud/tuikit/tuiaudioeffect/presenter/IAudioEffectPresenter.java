package com.tencent.qcloud.tuikit.tuiaudioeffect.presenter;

import com.tencent.liteav.audio.TXAudioEffectManager;

/** What the audio effect panel asks of the pusher's audio: background music by id. */
public interface IAudioEffectPresenter {
    void setAudioEffectManager(TXAudioEffectManager manager);

    void startPlayMusic(int id, String path, boolean publish);

    void stopPlayMusic(int id);

    void setMusicPitch(int id, float pitch);

    void setMusicPlayoutVolume(int id, int volume);

    void setMusicPublishVolume(int id, int volume);
}
