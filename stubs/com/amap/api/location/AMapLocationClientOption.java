// Stand-in for the AMap location SDK's client options: only the location modes the app names.
package com.amap.api.location;

/**
 * Options of a location request.
 */
public class AMapLocationClientOption {
    /**
     * Which sources a location comes from.
     */
    public enum AMapLocationMode {
        Battery_Saving, Device_Sensors, Hight_Accuracy
    }
}
