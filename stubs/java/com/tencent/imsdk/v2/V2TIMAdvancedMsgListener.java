// Stand-in for the Tencent IM SDK (com.tencent.imsdk.v2, not served): told of every message received.
package com.tencent.imsdk.v2;

public abstract class V2TIMAdvancedMsgListener {
    public void onRecvNewMessage(V2TIMMessage msg) {
    }
}
