/*
 * Forwards each music command, with its track id, to a TXAudioEffectManager. setAudioEffectManager
 * must run before any play, stop, pitch or volume call, since each one calls the stored manager
 * directly.
 */
package com.tencent.qcloud.tuikit.tuiaudioeffect.presenter;

import com.tencent.liteav.audio.TXAudioEffectManager;
import com.tencent.qcloud.tuikit.tuiaudioeffect.model.AudioEffectModel;

/** Plays the panel's background music through the pusher's audio effect manager. */
public class AudioEffectPresenter implements IAudioEffectPresenter {
    private final AudioEffectModel model;
    private TXAudioEffectManager manager;

    public AudioEffectPresenter(AudioEffectModel model) {
        this.model = model;
    }

    @Override
    public void setAudioEffectManager(TXAudioEffectManager manager) {
        this.manager = manager;
    }

    @Override
    public void startPlayMusic(int id, String path, boolean publish) {
        // The id names the track, so later stop, pitch and volume calls must pass the same id.
        TXAudioEffectManager.AudioMusicParam param = new TXAudioEffectManager.AudioMusicParam(id, path);
        // When true the music is mixed into the pushed stream for viewers; otherwise it is heard
        // only locally.
        param.publish = publish;
        manager.startPlayMusic(param);
    }

    @Override
    public void stopPlayMusic(int id) {
        manager.stopPlayMusic(id);
    }

    @Override
    public void setMusicPitch(int id, float pitch) {
        manager.setMusicPitch(id, pitch);
    }

    @Override
    public void setMusicPlayoutVolume(int id, int volume) {
        // Playout volume is the level heard locally.
        manager.setMusicPlayoutVolume(id, volume);
    }

    @Override
    public void setMusicPublishVolume(int id, int volume) {
        // Publish volume is the level sent to viewers in the stream.
        manager.setMusicPublishVolume(id, volume);
    }
}
