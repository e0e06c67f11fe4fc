package com.huawei.cloudservice.mediasdk.common.internal;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Hands the phone's call state (idle, ringing, off hook) on to whoever registered, such as the
 * meeting's floating window, which tells the meeting of a call.
 */
public final class PhoneStateChangeListener {
    private static final PhoneStateChangeListener INSTANCE = new PhoneStateChangeListener();

    private final List<CallBack> callBacks = new CopyOnWriteArrayList<>();

    private PhoneStateChangeListener() {
    }

    public static PhoneStateChangeListener getInstance() {
        return INSTANCE;
    }

    /**
     * Told of the phone's call state (TelephonyManager's CALL_STATE values).
     */
    public interface CallBack {
        void onCallStateChanged(int state, String incomingNumber);
    }

    public void register(CallBack callBack) {
        if (!callBacks.contains(callBack)) {
            callBacks.add(callBack);
        }
    }

    public void unregister(CallBack callBack) {
        callBacks.remove(callBack);
    }
}
