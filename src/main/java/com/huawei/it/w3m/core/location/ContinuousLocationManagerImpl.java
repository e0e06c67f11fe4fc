package com.huawei.it.w3m.core.location;

import com.huawei.welink.core.api.location.ContinuousLocationManager;

/**
 * Locations at a set interval until released.
 */
public class ContinuousLocationManagerImpl extends LocationManagerImpl implements ContinuousLocationManager {
    private static final long DEFAULT_INTERVAL = 2000L;

    public ContinuousLocationManagerImpl() {
        onceLocation = false;
    }

    @Override
    public void setInterval(long interval) {
        this.interval = interval;
    }

    @Override
    public void reset() {
        stopLocation();
        interval = DEFAULT_INTERVAL;
        onceLocation = false;
    }

    @Override
    public void release() {
        stopLocation();
        setLocationListener(null);
    }
}
