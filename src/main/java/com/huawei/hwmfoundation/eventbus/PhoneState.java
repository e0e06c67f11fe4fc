package com.huawei.hwmfoundation.eventbus;

/**
 * Posted when the phone's call state changes (a TelephonyManager CALL_STATE_* value).
 */
public class PhoneState {
    private final int callState;

    public PhoneState(int callState) {
        this.callState = callState;
    }

    public int getCallState() {
        return callState;
    }
}
