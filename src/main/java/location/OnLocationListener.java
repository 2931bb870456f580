package location;

import com.tencent.map.geolocation.TencentLocation;

/** Told each location result: a location with error 0, or no location and the SDK's error. */
public interface OnLocationListener {
    void onLocationChanged(TencentLocation location, int error, String reason);
}
