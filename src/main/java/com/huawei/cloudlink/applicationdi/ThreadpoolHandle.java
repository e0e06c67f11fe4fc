package com.huawei.cloudlink.applicationdi;

import com.huawei.hwmfoundation.depency.IThreadHandle;

/**
 * The UI SDK's background work: the foundation's default pool.
 */
public class ThreadpoolHandle extends IThreadHandle.Default {
}
