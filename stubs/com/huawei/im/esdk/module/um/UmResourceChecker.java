// Stand-in for the IM SDK's check of a message's media: whether the server said its file was deleted.
package com.huawei.im.esdk.module.um;

import com.huawei.im.esdk.data.unifiedmessage.MediaResource;

public class UmResourceChecker {
    public static boolean isDeleted(MediaResource media) {
        return media.getState() == MediaResource.STATE_DELETED;
    }
}
