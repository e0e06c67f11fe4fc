package com.huawei.it.w3m.core.location;

import android.annotation.SuppressLint;
import android.content.Context;
import android.location.Location;
import android.os.Looper;

import com.amap.api.location.AMapLocationClientOption;
import com.huawei.it.w3m.core.system.AppContextHolder;
import com.huawei.welink.core.api.location.LocationManager;

/**
 * Locations from the device's location service: GPS for the device-sensor mode, the network provider
 * for battery saving, whichever is best for high accuracy. Once-only requests stop after the first fix.
 */
public class LocationManagerImpl implements LocationManager, android.location.LocationListener {
    protected final android.location.LocationManager system;
    protected AMapLocationClientOption.AMapLocationMode mode;
    protected boolean onceLocation = true;
    protected long interval = 2000L;
    private LocationListener listener;

    public LocationManagerImpl() {
        this(AMapLocationClientOption.AMapLocationMode.Hight_Accuracy);
    }

    public LocationManagerImpl(AMapLocationClientOption.AMapLocationMode mode) {
        this.mode = mode;
        system = (android.location.LocationManager) AppContextHolder.getApplicationContext().getSystemService(Context.LOCATION_SERVICE);
    }

    @Override
    public void setLocationMode(AMapLocationClientOption.AMapLocationMode mode) {
        this.mode = mode;
    }

    @Override
    public void setOnceLocation(boolean onceLocation) {
        this.onceLocation = onceLocation;
    }

    @Override
    public void setLocationListener(LocationListener listener) {
        this.listener = listener;
    }

    private String provider() {
        switch (mode) {
            case Device_Sensors:
                return android.location.LocationManager.GPS_PROVIDER;
            case Battery_Saving:
                return android.location.LocationManager.NETWORK_PROVIDER;
            default:
                return system.isProviderEnabled(android.location.LocationManager.GPS_PROVIDER)
                        ? android.location.LocationManager.GPS_PROVIDER : android.location.LocationManager.NETWORK_PROVIDER;
        }
    }

    @SuppressLint("MissingPermission")
    @Override
    public void startLocation() {
        system.requestLocationUpdates(provider(), interval, 0f, this, Looper.getMainLooper());
    }

    @Override
    public void stopLocation() {
        system.removeUpdates(this);
    }

    @Override
    public void onLocationChanged(Location location) {
        if (onceLocation) {
            stopLocation();
        }
        if (listener != null) {
            listener.onLocationChanged(location);
        }
    }
}
