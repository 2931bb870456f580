package com.zentetec.trtc.talk.room.state;

import android.util.Pair;

import androidx.lifecycle.MutableLiveData;

/** The local media of the room: whether the user's microphone sends audio, and each member's. */
public class MediaState {
    public final MutableLiveData<Boolean> isMicrophoneAudio = new MutableLiveData<>(false);
    /** A member's microphone (user id, sending) as it last changed. */
    public final MutableLiveData<Pair<String, Boolean>> micLiveData = new MutableLiveData<>();
}
