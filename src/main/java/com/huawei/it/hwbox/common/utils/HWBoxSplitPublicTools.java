package com.huawei.it.hwbox.common.utils;

import android.content.Context;
import android.widget.Toast;

import com.huawei.it.hwbox.R;
import com.huawei.it.hwbox.common.constants.HWBoxConstant;
import com.huawei.it.hwbox.common.entities.HWBoxFileFolderInfo;
import com.huawei.welink.core.api.WelinkCoreApi;

/**
 * Helpers of the cloud drive's screens: messages to the user, file types.
 */
public class HWBoxSplitPublicTools {
    public static void setToast(int resId) {
        Toast.makeText(WelinkCoreApi.getInstance().getApplicationContext(), resId, Toast.LENGTH_SHORT).show();
    }

    public static void setToast(String text) {
        Toast.makeText(WelinkCoreApi.getInstance().getApplicationContext(), text, Toast.LENGTH_SHORT).show();
    }

    public static String getFileId(HWBoxFileFolderInfo info) {
        return info.getId();
    }

    public static String getOwnerId(Context context, HWBoxFileFolderInfo info) {
        return info.getOwnedBy();
    }

    /** The icon of a file by its type: a document's or any other file's. */
    public static int getTypeImageID(String name) {
        return isOfficeFileType(name) ? R.drawable.onebox_ic_file_doc : R.drawable.onebox_ic_file_other;
    }

    public static boolean isOfficeFileType(String name) {
        return HWBoxBasePublicTools.isFileType(name, HWBoxConstant.OFFICE_TYPE);
    }

    public static boolean isApkSupport(Context context, String name) {
        return HWBoxBasePublicTools.isFileType(name, new String[]{"apk"});
    }

    public static boolean isM4aSupport(String name) {
        return HWBoxBasePublicTools.isFileType(name, new String[]{"m4a"});
    }
}
