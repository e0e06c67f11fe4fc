/*
 * Adds release, interval setting and reset to a LocationManager.
 */
package com.huawei.welink.core.api.location;

public interface ContinuousLocationManager extends LocationManager {

    void release();

    void setInterval(long interval);

    void reset();
}
