package com.huawei.it.hwbox.ui.bizui.recentlyused;

import android.content.Context;

import com.huawei.it.hwbox.common.entities.HWBoxFileFolderInfo;
import com.huawei.it.hwbox.service.HWBoxFileDbService;

/**
 * The recently used files: each file opened or edited is recorded with the time (lastUpdateDate).
 */
public class HWBoxRecentlyUsedActivity {
    public static void insertOrUpdateFile(Context context, HWBoxFileFolderInfo info) {
        if (HWBoxFileDbService.updateFileInfo(info) == 0L) {
            HWBoxFileDbService.insertFileInfo(info);
        }
    }
}
