package com.huawei.it.w3m.core.location;

import android.location.Location;

/**
 * Told of each location found.
 */
public interface LocationListener {
    void onLocationChanged(Location location);
}
