/*
 * Extension hook that builds the audio effect selection panel. For the key "extension_audioeffect"
 * it reads a Context and a TXAudioEffectManager from the param map and returns a new
 * LiveAudioSelectView under "audioEffectExtension".
 */
package com.tencent.qcloud.tuikit.tuiaudioeffect.core;

import android.content.Context;

import com.tencent.liteav.audio.TXAudioEffectManager;
import com.tencent.qcloud.tuicore.interfaces.ITUIExtension;
import com.tencent.qcloud.tuikit.tuiaudioeffect.view.LiveAudioSelectView;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

public class TUIAudioEffectExtension implements ITUIExtension {

  @Override
  public Map<String, Object> onGetExtensionInfo(String key, Map<String, Object> param) {

    // Any other key, a null map, or a missing entry yields an immutable empty map rather than
    // null.
    if (!"extension_audioeffect".equals(key) || null == param) {
      return Collections.emptyMap();
    }

    Context context = (Context) param.get("context");
    TXAudioEffectManager audioEffectManager = (TXAudioEffectManager) param.get("audioeffectmanager");

    if (context == null || audioEffectManager == null) {
      return Collections.emptyMap();
    }

    LiveAudioSelectView liveAudioSelectView = new LiveAudioSelectView(context, audioEffectManager);

    Map<String, Object> map1 = new HashMap<>();

    map1.put("audioEffectExtension", liveAudioSelectView);
    return map1;
  }
}
