package com.huawei.coreadapter.api;

/**
 * @Description: Me adapter interface class
 */

public interface MEAdapterAPI {
}
