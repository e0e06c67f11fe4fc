/*
 * Handles a screenshot-result broadcast by passing the file path to ScreenshotUtil. It first
 * applies three checks in order: the sender tag must be "welink.mdm", the path must be non-empty,
 * and a user must be logged in. The first check that fails logs an error and ends handling.
 */
package huawei.w3.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import com.huawei.it.w3m.core.log.Logger;
import com.huawei.it.w3m.core.login.util.LoginUtil;
import com.huawei.welink.hotfix.RedirectController;
import com.huawei.welink.hotfix.common.RedirectProxy;

import huawei.w3.utils.ScreenshotUtil;

public class SafeScreenshotReceiver extends BroadcastReceiver {
    public SafeScreenshotReceiver() {
        if (RedirectProxy.redirect("SafeScreenshotReceiver()", new Object[0], this, RedirectController.huawei_w3_receiver_SafeScreenshotReceiver$PatchRedirect).isSupport) {
        }
    }

    @Override // android.content.BroadcastReceiver
    public void onReceive(Context context, Intent intent) {
        if (RedirectProxy.redirect("onReceive(android.content.Context,android.content.Intent)", new Object[]{context, intent}, this, RedirectController.huawei_w3_receiver_SafeScreenshotReceiver$PatchRedirect).isSupport) {
            return;
        }
        // Both extras may be null when the sender did not set them. The checks below accept that
        // without throwing.
        String path = intent.getStringExtra("file_path");
        String from = intent.getStringExtra("from");
        // TextUtils.equals treats a null from as unequal, so a missing sender tag is rejected
        // here. The sender is checked before the path is looked at.
        if (!TextUtils.equals(from, "welink.mdm")) {
            Logger.error("SafeScreenshot", "SafeScreenshot onReceive error : from is not mdm. from = " + from);
        } else if (TextUtils.isEmpty(path)) {
            Logger.error("SafeScreenshot", "SafeScreenshot onReceive error : path is empty");
        } else if (!LoginUtil.isLoggedIn()) {
            Logger.error("SafeScreenshot", "is not Logged In, SafeScreenshot do nothing");
        } else {
            // Reached only when all three checks pass.
            ScreenshotUtil.showScreenshotResult(path);
        }
    }
}
