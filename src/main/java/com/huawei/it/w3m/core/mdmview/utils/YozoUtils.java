/*
 * Opens local documents in the Yozo Office app, with WPS as the fallback. openLocalFileByYoZo
 * checks the file's MIME type with FileTypeUtils and shows a toast for unsupported types. When the
 * Yozo package is missing it hands off to WPSUtils, and otherwise it calls openFile. openFile
 * builds an ACTION_VIEW intent with a FileProvider content URI, user, device, watermark,
 * screenshot and sandbox extras. It then posts the launch to the main thread with an explicit Yozo
 * component.
 */
package com.huawei.it.w3m.core.mdmview.utils;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;

import androidx.core.content.FileProvider;

import com.huawei.anyoffice.sdk.SDKContext;
import com.huawei.anyoffice.sdk.SDKContextOption;
import com.huawei.it.w3m.core.mdm.utils.LogMdmUtil;
import com.huawei.it.w3m.core.mdm.utils.UIThreadHandler;
import com.huawei.it.w3m.core.utility.PackageUtils;
import com.huawei.it.w3m.widget.tsnackbar.Prompt;
import com.huawei.it.w3m.widget.toast.ToastUtil;
import com.huawei.coreadapter.CoreAdapter;

import java.io.File;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.Date;

/**
 * Yozo model
 *
 */
public class YozoUtils {
    /**
     * open file
     *
     * @param context context
     * @param filePath file path
     * @param extras   bundle
     * @throws IOException IOException
     */
    public static void openFile(final Context context, String filePath, Bundle extras) throws IOException {
        // The SDK option's context, not the context parameter, is used both to build the URI and
        // to start the activity.
        final SDKContextOption option = SDKContext.getInstance().getOption();
        final Intent intent = new Intent();
        intent.setFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION | Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
        intent.setAction(Intent.ACTION_VIEW);
        File file = new File(filePath);
        // The authority must match a FileProvider declared in the manifest, and getUriForFile
        // throws IllegalArgumentException for files outside its configured paths.
        Uri uri = FileProvider.getUriForFile(option.getContext(), "com.yozo.office.ui.FILE_PROVIDER", file);
        if (uri != null) {
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        }
        if (extras != null) {
            intent.putExtras(extras);
        }

        // Cloud versions use the account name and others the user name. The same value feeds both
        // the username extra and the watermark.
        String accountName = CoreAdapter.wePlatformAPI().isCloudVersion() ? CoreAdapter.wePlatformAPI().getAccountName() : CoreAdapter.wePlatformAPI().getUserName();
        intent.setData(uri);
        intent.putExtra("username", accountName);
        intent.putExtra("anyofficeSecReaderOpenDoc", "true");
        intent.putExtra("deviceID", CoreAdapter.wePlatformAPI().getDeviceId());
        // The watermark text is the account name, a space, and the current time formatted as
        // year-month-day hour:minute:second.
        intent.putExtra("WaterMaskText", accountName + " " + new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date()));
        // Alpha 50 out of 255 makes the watermark colour about one fifth opaque.
        intent.putExtra("WaterMaskColor", Color.argb(50, 199, 237, 204));
        intent.putExtra("isScreenshotForbid", true);
        // The sandbox path and the isHuweiIT flag are sent only when the option has a non-empty
        // sandbox path.
        if (!TextUtils.isEmpty(option.getSandboxPath())) {
            intent.putExtra("huawei_sandbox_path", option.getSandboxPath());
            intent.putExtra("isHuweiIT", option.isHuaweiIT());

        }
        // The activity is started later on the main handler. Exceptions from startActivity are
        // therefore not seen by openFile's caller. FLAG_ACTIVITY_NEW_TASK is needed because the
        // option context may not be an activity.
        UIThreadHandler.getInstance().getMainHandler().post(new Runnable() {
            @Override
            public void run() {
                ComponentName componentWrite =
                        new ComponentName("com.yozo.office", "com.yozo.AppFrameActivity");
                intent.setComponent(componentWrite);
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                option.context.startActivity(intent);
            }
        });
    }

    /**
     * open local file by yozo, if this device does't contains yozo office, we will open it by wps
     *
     * @param context activity
     * @param path    file path
     * @param bundle  param
     */
    public static void openLocalFileByYoZo(final Context context, String path, Bundle bundle) {
        // The MIME type gates everything else, so unsupported files never reach the package check
        // or the WPS fallback.
        String mime = FileTypeUtils.getMimeType(path);
        if (FileTypeUtils.isYozoSupportedType(mime)) {
            PackageInfo packageInfo = PackageUtils.getPackageInfo(CoreAdapter.wePlatformAPI().getApplicationContext(), "com.yozo.office");
            // PackageUtils returning null is treated as Yozo not being installed.
            if (packageInfo == null) {
                LogMdmUtil.i("YozoUtils", "Yongzhong office is not installed, open by WPS instead.");
                WPSUtils.openLocalFileByWps(context, path, bundle, false);
            } else {
                try {
                    LogMdmUtil.i("YozoUtils", "open file by yongzhong office.");
                    openFile(context, path, bundle);
                } catch (Exception e) {
                    LogMdmUtil.e("YozoUtils", "openLocalFileByYoZo Exception:" + e);
                }
            }
        } else {
            // Toast shown when the MIME type is not one Yozo supports.
            ToastUtil.makeTextWithPrompt(context, "永中office暂不支持打开此文件", Prompt.NORMAL).show();
        }
    }
}
