package com.zentetec.map.choose;

import android.os.Bundle;
import android.os.Looper;

import androidx.annotation.Nullable;

import com.tencent.map.geolocation.TencentLocation;
import com.tencent.map.geolocation.TencentLocationManager;
import com.tencent.map.geolocation.TencentLocationRequest;
import com.zy.gamapp.R;
import com.zy.gamapp.base.TitlePageActivity;

/**
 * The location picker (plainest form): asks the location SDK once where the user is and shows the
 * place, or that none can be had. With "is_select_mode" false the place is only shown; back
 * closes the page with no place chosen (ChooseLocationPermissionCallback starts it for a result).
 */
public class LocationChooseActivity extends TitlePageActivity {
    @Override
    protected CharSequence pageTitle() {
        return getString(R.string.family_location);
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        TencentLocationManager.getInstance(this).requestSingleFreshLocation(TencentLocationRequest.create(),
                (location, error, reason) -> bodyView.setText(error == TencentLocation.ERROR_OK && location != null
                        ? location.getLatitude() + ", " + location.getLongitude() : getString(R.string.family_location_none)),
                Looper.getMainLooper());
    }
}
