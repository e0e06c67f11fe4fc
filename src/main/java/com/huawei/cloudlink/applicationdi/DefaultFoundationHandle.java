package com.huawei.cloudlink.applicationdi;

/**
 * The foundation handle the SDK gives Foundation at start.
 */
public class DefaultFoundationHandle {
}
