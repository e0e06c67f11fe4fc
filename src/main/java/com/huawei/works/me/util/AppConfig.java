package com.huawei.works.me.util;

import android.content.Context;
import android.content.pm.PackageManager;

import com.huawei.it.w3m.appmanager.router.AppRouter;
import com.huawei.welink.core.api.WelinkCoreApi;
import com.huawei.welink.module.injection.core.ModuleInjector;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * What the "me" screens read of the app: its version, language, modules, and the clock.
 */
public class AppConfig {
    private static final String TAG = "AppConfig";

    /**
     * Each module the app holds has its settings on the app settings screen.
     */
    public static boolean hasAppSettings() {
        return !ModuleInjector.getInstance().getAliases().isEmpty();
    }

    /**
     * New-message notices come from the messages and mail modules.
     */
    public static boolean hasNoticeSettings() {
        return ModuleInjector.getInstance().hasModule("welink.im") || ModuleInjector.getInstance().hasModule("welink.mail");
    }

    public static String getVersionName() {
        Context context = WelinkCoreApi.getInstance().getApplicationContext();
        try {
            String name = context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
            return name == null ? "" : name;
        } catch (PackageManager.NameNotFoundException e) {
            return "";
        }
    }

    public static String getString(int resId) {
        return WelinkCoreApi.getInstance().getApplicationContext().getString(resId);
    }

    public static boolean isChinese() {
        return Locale.getDefault().getLanguage().equals(Locale.CHINESE.getLanguage());
    }

    /**
     * Opens the route; a route that no module serves is logged.
     */
    public static void openUri(String uri, Context context) {
        try {
            AppRouter.getInstance().openUri(context, uri);
        } catch (Exception e) {
            LogUtil.error(TAG, e);
        }
    }

    public static String getDate() {
        return new SimpleDateFormat("yyyy-MM-dd", Locale.ROOT).format(new Date());
    }

    public static String getTime() {
        return new SimpleDateFormat("HH:mm:ss", Locale.ROOT).format(new Date());
    }
}
