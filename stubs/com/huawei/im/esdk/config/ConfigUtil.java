// Stand-in for the IM SDK's device configuration: whether the device has a proximity sensor to switch voice clips
// to the earpiece by.
package com.huawei.im.esdk.config;

import android.content.Context;
import android.hardware.Sensor;
import android.hardware.SensorManager;

import com.huawei.im.esdk.common.app.AppContext;

public class ConfigUtil {
    public static boolean isProximityEnabled() {
        SensorManager sensors = (SensorManager) AppContext.getContext().getSystemService(Context.SENSOR_SERVICE);
        return sensors != null && sensors.getDefaultSensor(Sensor.TYPE_PROXIMITY) != null;
    }
}
