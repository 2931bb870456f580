package com.zentetec.trtc.talk.room.common;

/** The microphone's audio quality (the engine here sends no audio). */
public enum AudioQualityEnum {
    DEFAULT
}
