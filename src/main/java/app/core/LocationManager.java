/*
 * Thin application-wide facade over LocationService. One lazily created instance holds the
 * application context and forwards listener registration, continuous updates and one-shot requests
 * to LocationService. getTencentLocation and getCityName are static helpers; the latter does a
 * blocking reverse geocode through Android's Geocoder.
 */
package app.core;

import android.annotation.SuppressLint;
import android.content.Context;
import android.location.Address;
import android.location.Geocoder;
import android.location.Location;

import com.tencent.map.geolocation.TencentLocation;
import com.zy.gamapp.App;

import java.io.IOException;
import java.util.List;
import java.util.Locale;

import location.LocationService;
import location.OnLocationListener;

public class LocationManager {
    public String TAG = LocationManager.class.getSimpleName();


    public Context context;


    public static volatile LocationManager instance;
    public OnLocationListener locationListener;

    public LocationManager(Context context) {
        this.context = context;
    }



    public static LocationManager getInstance( Context context) {
        if (instance == null) {
            synchronized (LocationManager.class) {
                // A null context leaves the instance unset, so getInstance(null) returns null
                // until a call with a real context. Keeping the application context means the
                // singleton holds no activity.
                if (instance == null && context != null) {
                    instance = new LocationManager(context.getApplicationContext());
                }
            }
        }
        return instance;
    }

    public void addListener(OnLocationListener listener) {
        // Only the latest listener is remembered here, while each call also registers it with
        // LocationService.
        this.locationListener = listener;
        LocationService.getInstance(context).addListener(listener);
    }


    public static TencentLocation getTencentLocation(){
        return LocationService.getLastLocation();
    }

    @SuppressLint("MissingPermission")
    public final void startUpdates() {
        LocationService.getInstance(context).startLocation();
    }

    public void start()
    {
        startUpdates();
    }
    //一次定位请求
    @SuppressLint("MissingPermission")
    public void requestLocation()
    {
        LocationService.getInstance(context).requestLocation();
    }


    public static Location lastLocation;


    public static String getCityName(double latitude, double longitude) {
        Geocoder geocoder = new Geocoder(App.getAppContext(), Locale.CHINESE);
        try {
            // Geocoder.getFromLocation blocks on a lookup, so call this off the main thread; only
            // the first match is read.
            List<Address> addresses = geocoder.getFromLocation(latitude, longitude, 1);
            if (addresses != null && !addresses.isEmpty()) {
                Address address = addresses.get(0);
                String province = address.getAdminArea(); // 省份
                String city = address.getLocality(); // 城市
                return city;
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
        // null comes back when no address matches or the lookup throws IOException; the locality
        // of a match can itself be null.
        return null;
    }

}
