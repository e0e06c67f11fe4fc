package com.huawei.hwespace.base.common;

import android.content.Context;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;

import com.huawei.im.esdk.common.LocalBroadcast;

/**
 * The proximity sensor while a voice clip plays: each change is told to the chat (EARPICENOTIFY_FOR_CHAT), which
 * reads whether the ear is near.
 */
public class ProximityHelper implements SensorEventListener {
    public static final String EARPICE_NOTIFY = "EARPICENOTIFY_FOR_CHAT";

    private static final ProximityHelper INSTANCE = new ProximityHelper();

    private SensorManager sensors;

    private volatile boolean near;

    public static ProximityHelper getInstance() {
        return INSTANCE;
    }

    /** Starts listening to the sensor (if the device has one). */
    public synchronized void start(Context context) {
        if (sensors != null) {
            return;
        }
        sensors = (SensorManager) context.getApplicationContext().getSystemService(Context.SENSOR_SERVICE);
        Sensor sensor = sensors == null ? null : sensors.getDefaultSensor(Sensor.TYPE_PROXIMITY);
        if (sensor == null) {
            sensors = null;
            return;
        }
        sensors.registerListener(this, sensor, SensorManager.SENSOR_DELAY_NORMAL);
    }

    public synchronized void stop() {
        if (sensors != null) {
            sensors.unregisterListener(this);
            sensors = null;
        }
        near = false;
    }

    /** Whether the sensor's last reading was something near (closer than its range). */
    public boolean isNear() {
        return near;
    }

    @Override
    public void onSensorChanged(SensorEvent event) {
        near = event.values[0] < event.sensor.getMaximumRange();
        LocalBroadcast.getInstance().sendBroadcast(EARPICE_NOTIFY, null);
    }

    @Override
    public void onAccuracyChanged(Sensor sensor, int accuracy) {
    }
}
