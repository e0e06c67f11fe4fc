package com.huawei.cloudservice.mediaserviceui;

/**
 * The ids of the variables the module's data-binding layouts declare (the data-binding compiler's BR).
 */
public class BR {
    public static final int _all = 0;

    public static final int hostView = 1;
}
