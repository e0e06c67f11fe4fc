package com.huawei.it.hwbox.service.bizservice;

import android.content.Context;

import com.huawei.it.hwbox.common.entities.HWBoxFileFolderInfo;
import com.huawei.it.hwbox.service.HWBoxFileDbService;

/**
 * The drive's nodes as this device keeps them.
 */
public class HWBoxNodeService {
    /** The file is gone from the server: it leaves the recently used files. */
    public static void removeRecentNode(Context context, HWBoxFileFolderInfo info) {
        HWBoxFileDbService.deleteFileInfo(info);
    }
}
