package com.huawei.hwmconf.presentation.util;

import android.app.Activity;
import android.content.Context;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;
import android.os.PowerManager;

import com.huawei.hwmlogger.HCLog;

import java.util.HashMap;
import java.util.Map;

/**
 * Proximity monitoring during an audio call: while the phone is held to the ear the screen is
 * switched off (proximity wake lock), and back on when it moves away. One listener per activity.
 */
public class SensorTracker {
    private static final String TAG = SensorTracker.class.getSimpleName();
    private static final SensorTracker INSTANCE = new SensorTracker();

    private final Map<Activity, SensorEventListener> listeners = new HashMap<>();
    private PowerManager.WakeLock proximityWakeLock;

    public static SensorTracker getInstance() {
        return INSTANCE;
    }

    public synchronized void registerSensor(Activity activity) {
        if (activity == null || listeners.containsKey(activity)) {
            return;
        }
        SensorManager sensorManager = (SensorManager) activity.getSystemService(Context.SENSOR_SERVICE);
        Sensor proximity = sensorManager == null ? null : sensorManager.getDefaultSensor(Sensor.TYPE_PROXIMITY);
        if (proximity == null) {
            HCLog.info(TAG, "no proximity sensor");
            return;
        }
        PowerManager powerManager = (PowerManager) activity.getSystemService(Context.POWER_SERVICE);
        SensorEventListener listener = new SensorEventListener() {
            @Override
            public void onSensorChanged(SensorEvent event) {
                boolean isNear = event.values[0] < proximity.getMaximumRange();
                setScreenOff(powerManager, isNear);
            }

            @Override
            public void onAccuracyChanged(Sensor sensor, int accuracy) {
            }
        };
        sensorManager.registerListener(listener, proximity, SensorManager.SENSOR_DELAY_NORMAL);
        listeners.put(activity, listener);
    }

    public synchronized void unRegisterSensor(Activity activity) {
        SensorEventListener listener = listeners.remove(activity);
        if (listener == null) {
            return;
        }
        SensorManager sensorManager = (SensorManager) activity.getSystemService(Context.SENSOR_SERVICE);
        if (sensorManager != null) {
            sensorManager.unregisterListener(listener);
        }
        setScreenOff(null, false);
    }

    private synchronized void setScreenOff(PowerManager powerManager, boolean isOff) {
        if (isOff) {
            if (proximityWakeLock == null && powerManager != null
                    && powerManager.isWakeLockLevelSupported(PowerManager.PROXIMITY_SCREEN_OFF_WAKE_LOCK)) {
                proximityWakeLock = powerManager.newWakeLock(PowerManager.PROXIMITY_SCREEN_OFF_WAKE_LOCK, TAG);
            }
            if (proximityWakeLock != null && !proximityWakeLock.isHeld()) {
                proximityWakeLock.acquire();
            }
        } else if (proximityWakeLock != null && proximityWakeLock.isHeld()) {
            proximityWakeLock.release();
        }
    }
}
