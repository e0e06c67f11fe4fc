package com.huawei.works.wirelessdisplay.aidl.server;

import android.app.Service;
import android.content.Intent;
import android.os.Binder;
import android.os.IBinder;

import java.util.HashMap;
import java.util.Map;

/**
 * The service the meeting plugin binds to: it reads the cast state and messages of wireless
 * display from here, and sets whether it is capturing the screen itself.
 */
public class AidlService extends Service {
    private static final Map<Integer, Integer> STATES = new HashMap<>();
    private static final Map<Integer, String> MESSAGES = new HashMap<>();
    private static volatile int screenStatus;

    public class LocalBinder extends Binder {
        public int getState(int type) {
            synchronized (STATES) {
                Integer state = STATES.get(type);
                return state == null ? 0 : state;
            }
        }

        public String getMessage(int type) {
            synchronized (MESSAGES) {
                return MESSAGES.get(type);
            }
        }

        /** The meeting plugin's screen capture: 0 none, anything else capturing. */
        public void setScreenStatus(int status) {
            screenStatus = status;
        }
    }

    public static void putState(int type, int state) {
        synchronized (STATES) {
            STATES.put(type, state);
        }
    }

    public static void putMessage(int type, String json) {
        synchronized (MESSAGES) {
            MESSAGES.put(type, json);
        }
    }

    public static int getScreenStatus() {
        return screenStatus;
    }

    @Override
    public IBinder onBind(Intent intent) {
        return new LocalBinder();
    }
}
