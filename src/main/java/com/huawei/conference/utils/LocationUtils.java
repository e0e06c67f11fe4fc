package com.huawei.conference.utils;

import android.Manifest;
import android.content.Context;
import android.content.pm.PackageManager;
import android.location.Location;
import android.location.LocationManager;

import com.huawei.conference.adapter.ConferenceEnvConfig;

/**
 * Where the device is, for the module's reports.
 */
public final class LocationUtils {
    private LocationUtils() {
    }

    /**
     * Tells the callback the device's latest known place among its enabled providers; null when the app may
     * not read it or none is known.
     */
    public static void requestLocation(LocationCallback callback) {
        Context context = ConferenceEnvConfig.getContext();
        Location latest = null;
        if (context.checkSelfPermission(Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED) {
            LocationManager manager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
            for (String provider : manager.getProviders(true)) {
                Location location = manager.getLastKnownLocation(provider);
                if (location != null && (latest == null || location.getTime() > latest.getTime())) {
                    latest = location;
                }
            }
        }
        callback.onLocation(latest);
    }

    /**
     * Hears the place found.
     */
    public interface LocationCallback {
        void onLocation(Location location);
    }
}
