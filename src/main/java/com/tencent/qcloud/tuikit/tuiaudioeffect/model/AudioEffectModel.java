package com.tencent.qcloud.tuikit.tuiaudioeffect.model;

import android.content.Context;

/** The audio effect panel's data, kept for the context it was made in. */
public class AudioEffectModel {
    private final Context context;

    public AudioEffectModel(Context context) {
        this.context = context.getApplicationContext();
    }
}
