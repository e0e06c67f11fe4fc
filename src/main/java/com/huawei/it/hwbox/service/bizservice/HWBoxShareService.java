package com.huawei.it.hwbox.service.bizservice;

import android.content.Context;

import com.huawei.it.hwbox.common.entities.HWBoxFileFolderInfo;
import com.huawei.it.hwbox.service.callback.HWBoxCallback;

/**
 * The drive's shares (api/v2/shares).
 */
public class HWBoxShareService {
    /** Drops an item shared with the user from what they receive; the callback gets the item. */
    public static void deleteShareToMe(Context context, HWBoxFileFolderInfo info, HWBoxCallback callback) {
        deleteShare(context, info, callback);
    }

    /** Ends the user's share of the item; the callback gets the item. */
    public static void deleteShare(Context context, HWBoxFileFolderInfo info, HWBoxCallback<HWBoxFileFolderInfo> callback) {
        HWBoxFileService.run(callback, () -> {
            HWBoxFileService.request("DELETE", "shares/" + info.getOwnedBy() + "/" + info.getId(), null);
            return info;
        });
    }
}
