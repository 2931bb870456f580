package com.zentetec.trtc.talk.room.state;

import androidx.lifecycle.MutableLiveData;

/** The local media of the room: whether the user's microphone sends audio. */
public class MediaState {
    public final MutableLiveData<Boolean> isMicrophoneAudio = new MutableLiveData<>(false);
}
