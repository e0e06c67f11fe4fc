package com.huawei.preconfui.model;

/**
 * The tenant's resource-pool configuration.
 */
public class ResourcePoolConfigResponse {
}
