package com.tencent.qcloud.tuicore.interfaces;

import java.util.Map;

/** A module's extension: for a key and its parameters, the views or data the module offers. */
public interface ITUIExtension {
    Map<String, Object> onGetExtensionInfo(String key, Map<String, Object> param);
}
