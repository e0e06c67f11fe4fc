/*
 * Opens a local file in the WPS Office app when that package is installed, or otherwise posts a
 * toast telling the user WPS is not installed. goWpsOffice returns true both after a launch and
 * after the toast. It returns false only when building or starting the intent throws.
 */
package com.huawei.it.w3m.core.mdmview.utils;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;

import com.huawei.it.w3m.core.mdm.utils.LogMdmUtil;
import com.huawei.it.w3m.core.mdm.utils.UIThreadHandler;
import com.huawei.coreadapter.CoreAdapter;
import com.huawei.it.w3m.widget.toast.ToastUtil;

import java.io.File;

/**
 * Wps Model
 */
public class WpsModel {
    /**
     * go to wps office
     *
     * @param context context
     * @param path    path
     * @return boolean return
     */
    public static boolean goWpsOffice(Context context, String path) {
        if (MarketUtils.getTools().isInstalled("cn.wps.moffice_eng", context)) {
            try {
                Intent intent = new Intent(Intent.ACTION_VIEW);
                intent.setPackage("cn.wps.moffice_eng");
                intent.addCategory(Intent.CATEGORY_DEFAULT);
                File file = new File(path);
                Uri uri = FileTypeUtils.getFileUri(file);
                // The read-URI grant is added only from Android N upward, so the WPS package can
                // read the URI that FileTypeUtils returns.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                    intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                }
                intent.setData(uri);
                context.startActivity(intent);
                return true;
            } catch (Exception e) {
                LogMdmUtil.e("WpsModel", "goWpsOffice: " + e);
            }
        } else {
            // The toast is posted to the main handler, so it also shows when the caller runs off
            // the UI thread.
            UIThreadHandler.getInstance().getMainHandler().post(new Runnable() {
                @Override
                public void run() {
                    ToastUtil.makeText(CoreAdapter.wePlatformAPI().getApplicationContext(), "未安装wps暂不支持打开").show();
                }
            });
            return true;
        }
        // Only reached when the launch threw inside the try block.
        return false;
    }
}
