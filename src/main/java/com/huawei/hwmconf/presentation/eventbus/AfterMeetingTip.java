/*
 * Pairs an SDK result code with a join type string; both stay mutable through setters.
 */
package com.huawei.hwmconf.presentation.eventbus;

import com.huawei.hwmsdk.enums.SDKERR;

public class AfterMeetingTip {

    private SDKERR result;
    /**
     * The empty default is always overwritten by the constructor, so passing null leaves this
     * null.
     */
    private String joinConfType = "";

    public AfterMeetingTip(SDKERR result, String joinConfType) {
        this.result = result;
        this.joinConfType = joinConfType;
    }

    public String getJoinConfType() {
        return joinConfType;
    }

    public SDKERR getResult() {
        return result;
    }

    public void setJoinConfType(String joinConfType) {
        this.joinConfType = joinConfType;
    }

    public void setResult(SDKERR result) {
        this.result = result;
    }
}
