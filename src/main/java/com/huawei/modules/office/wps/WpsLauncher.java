package com.huawei.modules.office.wps;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;

import com.huawei.it.w3m.core.log.Logger;

/**
 * Starts the WPS office app for local files.
 */
public class WpsLauncher {
    private static final String[] PACKAGES = {"com.kingsoft.moffice_pro_hw", "cn.wps.moffice_eng"};
    private static final WpsLauncher INSTANCE = new WpsLauncher();

    public static WpsLauncher getInstance() {
        return INSTANCE;
    }

    /**
     * Opens WPS when it is installed; otherwise tells the cancel listener.
     */
    public void openLocalFileByWPS(Context context, boolean cancelable, DialogInterface.OnCancelListener listener) {
        for (String pkg : PACKAGES) {
            Intent intent = context.getPackageManager().getLaunchIntentForPackage(pkg);
            if (intent != null) {
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                context.startActivity(intent);
                return;
            }
        }
        Logger.info("WpsLauncher", "WPS is not installed");
        if (cancelable && listener != null) {
            listener.onCancel(null);
        }
    }
}
