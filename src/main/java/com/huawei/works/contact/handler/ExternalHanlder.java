package com.huawei.works.contact.handler;

import com.huawei.it.w3m.appmanager.router.AppRouter;
import com.huawei.welink.core.api.WelinkCoreApi;
import com.huawei.works.contact.util.LogUtil;

/**
 * Opens what the contacts screens lead to in other modules.
 */
public class ExternalHanlder {
    /** The wireless projection module's entry (its guide), from the contacts "+" menu. */
    public static void openWirelessDisplay() {
        try {
            AppRouter.getInstance().openUri(WelinkCoreApi.getInstance().getApplicationContext(),
                    "ui://welink.wirelessdisplay");
        } catch (Exception e) {
            LogUtil.e("openWirelessDisplay: " + e);
        }
    }
}
