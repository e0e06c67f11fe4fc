package com.huawei.coreadapter.api;

/**
 * @Description: MDM adapter interface class
 */

public interface MDMAdapterAPI {
}
