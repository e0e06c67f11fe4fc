package com.huawei.works.publicaccount;

import android.app.Activity;
import android.content.Context;
import android.view.WindowManager;

/**
 * The public-account module: its application context, the account whose chat is open, and the
 * screenshot rule of its screens.
 */
public class PublicAccountModule {
    /** The account whose chat is on screen, "" when none. */
    public static String conversationId = "";
    /** Whether the module's screens may be captured. */
    public static boolean screenShotAllowed = true;
    private static Context context;

    public static void init(Context appContext) {
        context = appContext.getApplicationContext();
    }

    public static Context getContext() {
        return context;
    }

    public static void setScreenShort(Activity activity) {
        if (screenShotAllowed) {
            activity.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_SECURE);
        } else {
            activity.getWindow().addFlags(WindowManager.LayoutParams.FLAG_SECURE);
        }
    }
}
