// Stand-in for the Tencent IM SDK (com.tencent.imsdk.v2, not served): group events. The stand-in's
// groups have no attributes and its server posts no group data, so nothing calls these.
package com.tencent.imsdk.v2;

import java.util.Map;

public abstract class V2TIMGroupListener {
    public void onGroupAttributeChanged(String groupID, Map<String, String> groupAttributes) {
    }

    public void onReceiveRESTCustomData(String groupID, byte[] customData) {
    }
}
