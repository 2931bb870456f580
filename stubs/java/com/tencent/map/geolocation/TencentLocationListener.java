// Stand-in for the Tencent location SDK's listener (com.tencent.map.geolocation, see
// TencentLocationManager).
package com.tencent.map.geolocation;

public interface TencentLocationListener {
    void onLocationChanged(TencentLocation location, int error, String reason);
}
