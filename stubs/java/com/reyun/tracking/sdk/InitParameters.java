// Stand-in for the Reyun Tracking SDK's init parameters (com.reyun.tracking.sdk, not served).
package com.reyun.tracking.sdk;

public class InitParameters {
    public String appKey;
    public String channelId;
    public String oaid;
}
