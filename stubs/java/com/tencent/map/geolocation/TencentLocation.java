// Stand-in for the Tencent location SDK's location (com.tencent.map.geolocation, not used from
// Maven: the served SDK ships native code). A device service: see TencentLocationManager.
package com.tencent.map.geolocation;

public interface TencentLocation {
    int ERROR_OK = 0;
    int ERROR_UNKNOWN = 404;

    double getLatitude();

    double getLongitude();
}
