package com.huawei.hwmconf.presentation.eventbus;

/**
 * Posted when the encrypted-call state of the call changes; 0 means the call is not encrypted.
 */
public class NsdkEvent {
    private final int encrypVoipState;

    public NsdkEvent(int encrypVoipState) {
        this.encrypVoipState = encrypVoipState;
    }

    public int getEncrypVoipState() {
        return encrypVoipState;
    }
}
