package com.huawei.wiz.sdk.api;

import android.app.Activity;
import android.content.Context;

import com.huawei.coreadapter.CoreAdapter;
import com.huawei.it.w3m.core.mdm.MDM;
import com.huawei.it.w3m.core.mdm.utils.WelinkAliasUtil;

/**
 * The note SDK in the app: its edition (cloud or company), the app's context and the company's screenshot policy for
 * the note screens.
 */
public final class WizSDK {
    private WizSDK() {
    }

    public static boolean isCloudVersion() {
        return CoreAdapter.getInstance().isCloudVersion();
    }

    public static Context getApplicationContext() {
        return CoreAdapter.getInstance().getApplicationContext();
    }

    public static void setScreenShot(Activity activity) {
        MDM.api().setScreenShot(activity, WelinkAliasUtil.CLOUDNOTE, false);
    }
}
