package com.huawei.hwmconf.presentation.eventbus;

import com.huawei.hwmsdk.enums.SDKERR;

/**
 * Posted when joining a meeting failed: the SDK result and its description.
 */
public class JoinConfFailedState {
    private final SDKERR result;
    private final String desc;

    public JoinConfFailedState(SDKERR result, String desc) {
        this.result = result;
        this.desc = desc;
    }

    public SDKERR getResult() {
        return result;
    }

    public String getDesc() {
        return desc;
    }
}
