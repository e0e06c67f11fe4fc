package com.huawei.it.w3m.core.eventbus;

/**
 * Posted by the MDM layer: its state changed (type 1234: signed out of MDM; 4321 / 4322: a new security
 * policy arrived / was rolled back).
 */
public class MdmEvent {
    private final int code;
    private final int result;
    private final int type;

    public MdmEvent(int code, int result, int type) {
        this.code = code;
        this.result = result;
        this.type = type;
    }

    public int getCode() {
        return code;
    }

    public int getResult() {
        return result;
    }

    public int getType() {
        return type;
    }
}
