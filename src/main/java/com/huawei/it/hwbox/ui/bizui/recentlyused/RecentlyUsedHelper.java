package com.huawei.it.hwbox.ui.bizui.recentlyused;

import com.huawei.it.hwbox.common.entities.HWBoxFileFolderInfo;

/**
 * The recently used files' view of a file.
 */
public class RecentlyUsedHelper {
    /** Files opened from the recently used list show as source type 10. */
    public static final int SOURCE_TYPE_RECENTLY_USED = 10;

    public static int getSourceType(HWBoxFileFolderInfo info) {
        return SOURCE_TYPE_RECENTLY_USED;
    }
}
