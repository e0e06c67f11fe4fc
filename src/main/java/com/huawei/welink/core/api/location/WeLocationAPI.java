/*
 * Factory for one ContinuousLocationManager kind and two LocationManager kinds.
 */
package com.huawei.welink.core.api.location;

public interface WeLocationAPI {

    ContinuousLocationManager newContinuousLocationManager();

    LocationManager newLocationManager();

    LocationManager newDeviceSensorLocationManager();

}
