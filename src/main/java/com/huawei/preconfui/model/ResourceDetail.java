package com.huawei.preconfui.model;

/**
 * A quota of the tenant's meeting resources.
 */
public class ResourceDetail {
}
