// Stand-in for the Tencent location SDK's request settings (com.tencent.map.geolocation, see
// TencentLocationManager).
package com.tencent.map.geolocation;

public class TencentLocationRequest {
    private long interval = 10_000;

    public static TencentLocationRequest create() {
        return new TencentLocationRequest();
    }

    public TencentLocationRequest setInterval(long interval) {
        this.interval = interval;
        return this;
    }
}
