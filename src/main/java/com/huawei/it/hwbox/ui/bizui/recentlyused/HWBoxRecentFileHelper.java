package com.huawei.it.hwbox.ui.bizui.recentlyused;

import android.content.Context;

import com.huawei.it.hwbox.common.entities.HWBoxFileFolderInfo;
import com.huawei.it.hwbox.service.HWBoxFileDbService;

/**
 * The recently used files' upkeep: a deleted or unshared file leaves the list.
 */
public class HWBoxRecentFileHelper {
    public static void deleteRecentFile(Context context, HWBoxFileFolderInfo info) {
        deleteRecentlyUsed(context, info);
    }

    public static void deleteRecentlyUsed(Context context, HWBoxFileFolderInfo info) {
        HWBoxFileDbService.deleteFileInfo(info);
    }
}
