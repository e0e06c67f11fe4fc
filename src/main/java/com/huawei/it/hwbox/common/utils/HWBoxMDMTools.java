package com.huawei.it.hwbox.common.utils;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.webkit.MimeTypeMap;

import androidx.core.content.FileProvider;

import com.huawei.it.hwbox.common.entities.HWBoxFileFolderInfo;
import com.huawei.it.hwbox.common.entities.HWBoxTeamSpaceInfo;
import com.huawei.it.hwbox.ui.bizui.uploadfiles.DealFilesCallBack;
import com.huawei.it.hwbox.ui.bizui.uploadfiles.HWBoxDealFilesCallBackBean;
import com.huawei.sharedrive.sdk.android.exception.ClientException;

import java.io.File;
import java.util.HashMap;
import java.util.Locale;

/**
 * Opens downloaded drive files in the viewer apps of the device, handing them over through the app's file provider
 * (read-only, for that one file).
 */
public class HWBoxMDMTools {
    private static final HWBoxMDMTools INSTANCE = new HWBoxMDMTools();

    public static HWBoxMDMTools getInstance() {
        return INSTANCE;
    }

    public boolean fileIsExist(String path) {
        return path != null && new File(path).exists();
    }

    public boolean deleteFileMDM(String path) {
        return path != null && new File(path).delete();
    }

    /** Whether the file is rights-protected (readable only online); the drive's files here are plain files. */
    public boolean isMDMRMSType(String path) {
        return false;
    }

    /**
     * Opens the local file in a viewer app. When none can, callBack (if any) gets message 0 with the error.
     */
    public void mdmOpenFile(Context context, String path, long size, boolean readOnly, HWBoxFileFolderInfo info,
            HWBoxTeamSpaceInfo teamSpace, boolean privateFlag, DealFilesCallBack callBack) {
        File file = new File(path);
        String extension = file.getName().substring(file.getName().lastIndexOf('.') + 1).toLowerCase(Locale.ROOT);
        String type = MimeTypeMap.getSingleton().getMimeTypeFromExtension(extension);
        Intent view = new Intent(Intent.ACTION_VIEW).setDataAndType(uriOf(context, file), type == null ? "*/*" : type)
                .addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION | Intent.FLAG_ACTIVITY_NEW_TASK);
        try {
            context.startActivity(view);
        } catch (ActivityNotFoundException e) {
            if (callBack != null) {
                HashMap<String, Object> values = new HashMap<>();
                values.put("ClientException", new ClientException(0, "NoViewer", String.valueOf(e.getMessage())));
                HWBoxDealFilesCallBackBean bean = new HWBoxDealFilesCallBackBean();
                bean.setMsgId(0);
                bean.setObject(values);
                callBack.dealFragmentFilesCallBack(bean);
            }
        }
    }

    /** The address other apps read a drive file of this app through. */
    static Uri uriOf(Context context, File file) {
        return FileProvider.getUriForFile(context, context.getPackageName() + ".onebox.fileprovider", file);
    }
}
