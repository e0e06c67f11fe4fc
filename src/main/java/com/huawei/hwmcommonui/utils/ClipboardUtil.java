/*
 * Copies a string to the system clipboard as plain text, with logging when the platform refuses
 * the write. Both a null Context and a missing ClipboardManager make doCopy return without doing
 * anything.
 */
package com.huawei.hwmcommonui.utils;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;

import com.huawei.hwmlogger.HCLog;
import com.huawei.welink.hotfix.RedirectController;
import com.huawei.welink.hotfix.common.RedirectProxy;

public class ClipboardUtil {
    public static String TAG = null;

    // TAG is only set here when no hotfix patch handles the static initialisation.
    static {
        if (!RedirectProxy.redirect("staticBlockProxy_for_patch_AUTO_M3G2_GEN_N6N()", new Object[0], null, RedirectController.com_huawei_hwmcommonui_utils_ClipboardUtil$PatchRedirect).isSupport) {
            initTag();
        }
    }

    public ClipboardUtil() {
        if (RedirectProxy.redirect("ClipboardUtil()", new Object[0], this, RedirectController.com_huawei_hwmcommonui_utils_ClipboardUtil$PatchRedirect).isSupport) {
        }
    }

    public static void doCopy(String str, Context context) {
        // A null context ends the call silently, the same as a handled redirect.
        if (RedirectProxy.redirect("doCopy(java.lang.String,android.content.Context)", new Object[]{str, context}, null, RedirectController.com_huawei_hwmcommonui_utils_ClipboardUtil$PatchRedirect).isSupport || context == null) {
            return;
        }
        // getSystemService can return null, which is why the manager is checked before use.
        ClipboardManager clipboardManager = (ClipboardManager) context.getSystemService("clipboard");
        if (clipboardManager != null) {
            ClipData newPlainText = ClipData.newPlainText("Label", str);
            try {
                clipboardManager.setPrimaryClip(newPlainText);
            } catch (SecurityException unused) {
                HCLog.error(TAG, "set primary clip failed since read clipboard is restricted");
            }
        }
    }

    private static void initTag() {
        // Yields "ClipboardUtil", used as the log tag in doCopy.
        TAG = ClipboardUtil.class.getSimpleName();
    }
}
