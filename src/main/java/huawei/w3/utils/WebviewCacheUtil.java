/*
 * Deletes WebView data after an app upgrade. deleteWebviewCache returns early unless
 * UpgradeChecker reports an upgrade. Otherwise it runs deleteCache on a WeExecutor thread, and
 * deleteCache calls runDeleteCache. That method clears the WebViewChromiumPrefs preferences, then
 * deletes each entry of the app data directory whose path contains "webview".
 */
package huawei.w3.utils;

import android.content.Context;
import android.text.TextUtils;

import com.huawei.it.w3m.core.log.Logger;
import com.huawei.it.w3m.core.utility.FileHelper;
import com.huawei.welink.core.api.WelinkCoreApi;
import com.huawei.welink.core.api.executor.WeExecutor;
import com.huawei.welink.hotfix.RedirectController;
import com.huawei.welink.hotfix.common.RedirectProxy;

import huawei.w3.main.upgrade.UpgradeChecker;

import java.io.File;
import java.io.IOException;

public class WebviewCacheUtil {

    /**
     * Package-private entry used by the background task; it passes on any IOException from
     * runDeleteCache.
     */
    static void deleteCache() throws IOException {
        if (RedirectProxy.redirect("access$000()", new Object[0], null,
                RedirectController.huawei_w3_utils_WebviewCacheUtil$PatchRedirect).isSupport) {
            return;
        }
        runDeleteCache();
    }

    /**
     * 仅在应用升级后，在子线程执行删除webview缓存任务。
     */
    public static void deleteWebviewCache() {
        if (RedirectProxy.redirect("deleteWebviewCache()", new Object[0], null,
                RedirectController.huawei_w3_utils_WebviewCacheUtil$PatchRedirect).isSupport) {
            return;
        }
        // Without an upgrade nothing is deleted, so on ordinary launches cached WebView data stays
        // in place.
        if (!UpgradeChecker.isUpgraded(WelinkCoreApi.getApplication().getApplicationContext())) {
            Logger.info("WebviewCacheUtil", "deleteWebviewCache do nothing , not Upgraded");
            return;
        }

        WeExecutor.api().execute(new Runnable() {
            {
                RedirectProxy.redirect("WebviewCacheUtil$1()", new Object[0], this,
                        RedirectController.huawei_w3_utils_WebviewCacheUtil$1$PatchRedirect);
            }

            @Override
            public void run() {
                if (RedirectProxy.redirect("run()", new Object[0], this,
                        RedirectController.huawei_w3_utils_WebviewCacheUtil$1$PatchRedirect).isSupport) {
                    return;
                }
                try {
                    deleteCache();
                } catch (IOException e) {
                    Logger.exception("WebviewCacheUtil", e);
                }
            }
        });
    }

    private static void runDeleteCache() throws IOException {
        if (RedirectProxy.redirect("runDeleteCache()", new Object[0], null,
                RedirectController.huawei_w3_utils_WebviewCacheUtil$PatchRedirect).isSupport) {
            return;
        }
        Context context1 = WelinkCoreApi.getApplication().getApplicationContext();

        // Mode 0 is MODE_PRIVATE; apply writes the cleared preferences asynchronously.
        context1.getSharedPreferences("WebViewChromiumPrefs",0).edit().clear().apply();
        File filesFile = context1.getFilesDir();
        if (filesFile == null || filesFile.getParent() == null) {
            return;
        }
        // The parent of getFilesDir is the app's own data directory, so the scan covers that
        // directory's direct children.
        File parent = new File(filesFile.getParent());
        if (!parent.exists() || !parent.isDirectory()) {
            return;
        }
        File[] files = parent.listFiles();
        if (files == null) {
            return;
        }
        for (File file : files) {

            String fileName = file.getCanonicalPath();
            // The match ignores case and tests the full canonical path: among entries named files,
            // shared_prefs and app_webview, only app_webview is deleted.
            if (TextUtils.isEmpty(fileName) || !fileName.toLowerCase().contains("webview")) {
                continue;
            }
            FileHelper.deleteFile(fileName);
            Logger.info("WebviewCacheUtil", "deleteWebviewCache : " + fileName);
        }
    }
}
