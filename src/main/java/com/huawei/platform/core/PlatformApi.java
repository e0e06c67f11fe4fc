package com.huawei.platform.core;

import com.huawei.coreadapter.CoreAdapter;
import com.huawei.coreadapter.api.PlatformAdapterApi;

/**
 * The platform services, as the modules that predate CoreAdapter reach them.
 */
public final class PlatformApi {
    private PlatformApi() {
    }

    public static PlatformAdapterApi getInstance() {
        return CoreAdapter.wePlatformAPI();
    }
}
