package com.huawei.it.hwbox.service.bizservice;

import android.content.Context;

import com.huawei.it.hwbox.R;
import com.huawei.it.hwbox.common.entities.HWBoxFileFolderInfo;
import com.huawei.it.hwbox.common.utils.HWBoxSplitPublicTools;

/**
 * What the drive does about the user's rights to an item.
 */
public class HWBoxUserService {
    /** The user may no longer open the item: says so. */
    public static void dealNoPermission(Context context, HWBoxFileFolderInfo info) {
        HWBoxSplitPublicTools.setToast(R.string.onebox_method_is_forbiden);
    }
}
