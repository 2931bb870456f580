/*
 * Keeps one shared instance per process; each SDK result passes through onLocationChanged, which
 * records successful fixes in the static lastLocation and then hands every result, failed or not,
 * to each listener in the order they were added.
 */
package location;

import android.content.Context;
import android.os.Looper;

import com.tencent.map.geolocation.TencentLocation;
import com.tencent.map.geolocation.TencentLocationListener;
import com.tencent.map.geolocation.TencentLocationManager;
import com.tencent.map.geolocation.TencentLocationRequest;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * The app's location source over the Tencent location SDK: continuous updates (startLocation) or
 * one fresh fix (requestLocation). The last good location is kept for getLastLocation; every
 * result goes to the added listeners.
 */
public class LocationService implements TencentLocationListener {
    /**
     * Milliseconds between fixes while startLocation's updates run: one a minute.
     */
    private static final long UPDATE_INTERVAL_MS = 60_000;
    private static volatile LocationService instance;
    private static volatile TencentLocation lastLocation;

    private final TencentLocationManager manager;
    /**
     * Copy-on-write, so a listener may add or remove listeners while a result is being handed out;
     * the loop sees the list as it was when it started.
     */
    private final List<OnLocationListener> listeners = new CopyOnWriteArrayList<>();

    private LocationService(Context context) {
        manager = TencentLocationManager.getInstance(context);
    }

    public static LocationService getInstance(Context context) {
        if (instance == null) {
            synchronized (LocationService.class) {
                if (instance == null) {
                    // Keeps the application context, so the singleton holds no Activity; the
                    // context of later calls is not used.
                    instance = new LocationService(context.getApplicationContext());
                }
            }
        }
        return instance;
    }

    /** The last location a request returned, or null before the first one. */
    public static TencentLocation getLastLocation() {
        return lastLocation;
    }

    public void addListener(OnLocationListener listener) {
        // null and an already added listener are ignored, so no listener is told twice.
        if (listener != null && !listeners.contains(listener)) {
            listeners.add(listener);
        }
    }

    public void removeListener(OnLocationListener listener) {
        listeners.remove(listener);
    }

    public void startLocation() {
        manager.requestLocationUpdates(TencentLocationRequest.create().setInterval(UPDATE_INTERVAL_MS), this);
    }

    public void requestLocation() {
        // The single result is delivered on the main looper.
        manager.requestSingleFreshLocation(TencentLocationRequest.create(), this, Looper.getMainLooper());
    }

    @Override
    public void onLocationChanged(TencentLocation location, int error, String reason) {
        // A failed result leaves the previous location in place.
        if (error == TencentLocation.ERROR_OK && location != null) {
            lastLocation = location;
        }
        for (OnLocationListener listener : listeners) {
            listener.onLocationChanged(location, error, reason);
        }
    }
}
