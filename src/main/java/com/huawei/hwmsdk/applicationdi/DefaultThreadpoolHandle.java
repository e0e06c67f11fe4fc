package com.huawei.hwmsdk.applicationdi;

import com.huawei.hwmfoundation.depency.IThreadHandle;

/**
 * The SDK's own worker threads, used when the host app hands in none.
 */
public class DefaultThreadpoolHandle extends IThreadHandle.Default {
}
