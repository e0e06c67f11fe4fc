package com.huawei.it.hwbox.service.local.data;

import android.content.Context;

import com.huawei.it.hwbox.common.entities.HWBoxFileFolderInfo;
import com.huawei.storage.file.LocalFileUtils;
import com.huawei.storage.file.handle.LocalFileHandle;
import com.huawei.welink.core.api.WelinkCoreApi;

import java.io.File;

/**
 * Where drive files lie on this device: the app's files/onebox/owner/file id/name.
 */
public class HWBoxFileUtils {
    public static String getLocalPath(HWBoxFileFolderInfo info) {
        File dir = new File(WelinkCoreApi.getInstance().getApplicationContext().getFilesDir(), "onebox");
        return new File(new File(new File(dir, String.valueOf(info.getOwnedBy())), String.valueOf(info.getId())),
                String.valueOf(info.getName())).getPath();
    }

    /** The local copy of the file to hand to other apps. */
    public static String getShareFile(HWBoxFileFolderInfo info) {
        return info.getLocalPath() != null ? info.getLocalPath() : getLocalPath(info);
    }

    /** Whether the file at path is the whole file. */
    public static boolean isDownloaded(Context context, String path, HWBoxFileFolderInfo info) {
        return isFileExist(context, LocalFileUtils.getFile(path), info);
    }

    /** The local copy of the file (its recorded path, else where it would lie). */
    public static LocalFileHandle getFileHandle(HWBoxFileFolderInfo info) {
        return LocalFileUtils.getFile(info.getLocalPath() != null ? info.getLocalPath() : getLocalPath(info));
    }

    /** Whether the local copy is there whole (as long as the file). */
    public static boolean isFileExist(Context context, LocalFileHandle handle, HWBoxFileFolderInfo info) {
        return handle != null && handle.exists() && handle.length() == info.getSize();
    }
}
