package com.huawei.cloudlink.applicationdi;

/**
 * The permission handle the SDK gives Foundation at start.
 */
public class PermissionHandle {
}
