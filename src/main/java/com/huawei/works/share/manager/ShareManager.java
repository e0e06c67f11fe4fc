package com.huawei.works.share.manager;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;

import com.huawei.it.w3m.appmanager.model.ShareData;
import com.huawei.it.w3m.appmanager.router.AppRouter;
import com.huawei.it.w3m.core.log.Logger;
import com.huawei.welink.module.injection.core.ModuleInjector;

/**
 * Shares content: to the first of the data's target modules that is in the app (its "share" page gets
 * the data's extras as query values), else to other apps through the system chooser.
 */
public class ShareManager {
    private static final ShareManager INSTANCE = new ShareManager();

    public static ShareManager getInstance() {
        return INSTANCE;
    }

    public void showShareUI(Context context, ShareData data, String chooserTitle, Bundle options) {
        share(context, data, chooserTitle, options);
    }

    public void share(Context context, ShareData data, String chooserTitle, Bundle options) {
        for (String module : data.getTargetModules()) {
            if (ModuleInjector.getInstance().hasModule(module)) {
                try {
                    Uri.Builder route = Uri.parse("ui://" + module + "/share").buildUpon()
                            .appendQueryParameter("shareType", data.getShareType());
                    for (String key : data.getExtras().keySet()) {
                        route.appendQueryParameter(key, String.valueOf(data.getExtras().get(key)));
                    }
                    AppRouter.getInstance().openUri(context, route.build().toString());
                    return;
                } catch (Exception e) {
                    Logger.info("ShareManager", module + " takes no share: " + e.getMessage());
                }
            }
        }
        StringBuilder text = new StringBuilder();
        for (String part : new String[]{data.getTitle(), data.getContent(), data.getUrl()}) {
            if (!TextUtils.isEmpty(part)) {
                text.append(text.length() > 0 ? "\n" : "").append(part);
            }
        }
        Intent send = new Intent(Intent.ACTION_SEND).setType("text/plain").putExtra(Intent.EXTRA_TEXT, text.toString());
        send.putExtras(data.getExtras());
        if (options != null) {
            send.putExtras(options);
        }
        Intent chooser = Intent.createChooser(send, chooserTitle);
        chooser.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(chooser);
    }
}
