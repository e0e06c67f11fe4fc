package com.huawei.cloudlink.applicationdi;

import com.huawei.hwmfoundation.depency.IUTHandle;

/**
 * Tracks the open API's calls for the UT reports, through the UT handle it is given.
 */
public class ApiHookTracker {
    private final IUTHandle utHandle;

    public ApiHookTracker(IUTHandle utHandle) {
        this.utHandle = utHandle;
    }
}
