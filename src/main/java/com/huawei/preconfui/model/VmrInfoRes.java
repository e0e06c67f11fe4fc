package com.huawei.preconfui.model;

/**
 * The user's personal meeting ID and cloud meeting rooms.
 */
public class VmrInfoRes {
    private VmrInfo personalVmr;
    private VmrInfoList cloudVmrList;

    public VmrInfo getPersonalVmr() {
        return personalVmr;
    }

    public VmrInfoList getCloudVmrList() {
        return cloudVmrList;
    }
}
