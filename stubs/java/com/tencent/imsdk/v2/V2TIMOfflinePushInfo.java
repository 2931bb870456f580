// Stand-in for the Tencent IM SDK (com.tencent.imsdk.v2, not served): the offline-push text of a
// signal. The stand-in has no push channel, so it carries nothing.
package com.tencent.imsdk.v2;

public class V2TIMOfflinePushInfo {
}
