package com.huawei.works.wirelessdisplay.aidl.client;

import android.content.Context;
import android.content.Intent;
import android.os.RemoteException;

import com.huawei.works.wirelessdisplay.aidl.server.AidlService;
import com.huawei.works.wirelessdisplay.util.Logger;

/**
 * Wireless display's side of the link to the meeting plugin: publishes cast state, messages and
 * report events through AidlService, and reads whether the meeting captures the screen.
 */
public class AidlServiceHelper {
    private static final AidlServiceHelper INSTANCE = new AidlServiceHelper();

    public static AidlServiceHelper getInstance() {
        return INSTANCE;
    }

    public void start(Context context) {
        context.startService(new Intent(context, AidlService.class));
    }

    public void stop(Context context) {
        context.stopService(new Intent(context, AidlService.class));
    }

    public void sendState(int type, int state) {
        AidlService.putState(type, state);
    }

    public void sendMessage(int type, String json) {
        AidlService.putMessage(type, json);
    }

    public void reportEvent(int eventId, String json) {
        Logger.info("AidlServiceHelper", "event " + eventId + ": " + json);
    }

    /** 0 when the meeting plugin does not capture the screen. */
    public int getScreenStatus() throws RemoteException {
        return AidlService.getScreenStatus();
    }
}
