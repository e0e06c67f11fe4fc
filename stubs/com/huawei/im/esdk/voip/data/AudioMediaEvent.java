// Stand-in for the IM SDK's audio event: which player (its handle) it is about.
package com.huawei.im.esdk.voip.data;

import com.huawei.im.esdk.common.BaseData;

public class AudioMediaEvent extends BaseData {
    private final long handle;

    public AudioMediaEvent(long handle) {
        this.handle = handle;
    }

    public long getHandle() {
        return handle;
    }
}
