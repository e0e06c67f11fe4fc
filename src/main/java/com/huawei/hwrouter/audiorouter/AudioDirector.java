package com.huawei.hwrouter.audiorouter;

import java.util.ArrayList;
import java.util.List;

/**
 * Chooses the audio route from the routes at hand: 0 speaker, 1 earpiece, 2 wired headset, 3
 * Bluetooth headset. A headset that comes in takes the route; when the current headset goes, the
 * route falls back to the other headset, else to the base route (speaker or earpiece). A tap
 * toggles between the speaker and the private route (headset, else earpiece). Methods that change
 * nothing answer -1.
 */
public class AudioDirector {
    private static final int SPEAKER = 0;
    private static final int EARPIECE = 1;
    private static final int WIRED = 2;
    private static final int BLUETOOTH = 3;

    private final List<Integer> devices = new ArrayList<>();

    private int baseRouter = EARPIECE;

    private int current = -1;

    /**
     * @param deviceStatus the base route (0 or 1) first, then 2 and/or 3 for the headsets plugged in
     * @return the route chosen
     */
    public synchronized int init(List<Integer> deviceStatus) {
        devices.clear();
        devices.addAll(deviceStatus);
        baseRouter = deviceStatus.isEmpty() ? EARPIECE : deviceStatus.get(0);
        current = devices.contains(BLUETOOTH) ? BLUETOOTH : devices.contains(WIRED) ? WIRED : baseRouter;
        return current;
    }

    public synchronized int getAudioRouter() {
        return current;
    }

    /**
     * @param device 2 wired headset or 3 Bluetooth headset
     * @param plugState 1 plugged in, 0 taken out
     * @return the new route, or -1 when the route stays
     */
    public synchronized int devicePlugForChange(int device, int plugState) {
        if (plugState == 1) {
            if (!devices.contains(device)) {
                devices.add(device);
            }
            if (current == device) {
                return -1;
            }
            current = device;
            return current;
        }
        devices.remove(Integer.valueOf(device));
        if (current != device) {
            return -1;
        }
        current = privateRouter(baseRouter);
        return current;
    }

    /**
     * @return the route after a tap on the route switch, or -1 before init
     */
    public synchronized int userClickForChange() {
        if (current == -1) {
            return -1;
        }
        current = current == SPEAKER ? privateRouter(EARPIECE) : SPEAKER;
        return current;
    }

    private int privateRouter(int fallback) {
        if (devices.contains(BLUETOOTH)) {
            return BLUETOOTH;
        }
        if (devices.contains(WIRED)) {
            return WIRED;
        }
        return fallback;
    }
}
