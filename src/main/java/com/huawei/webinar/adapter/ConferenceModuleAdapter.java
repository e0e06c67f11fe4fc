package com.huawei.webinar.adapter;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.huawei.it.w3m.core.system.AppContextHolder;
import com.huawei.it.w3m.login.manager.LoginManager;
import com.huawei.welink.core.api.PrivilegeStrings;

import java.io.File;
import java.io.IOException;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * What the media service meeting module asks of the app that hosts it: the app's context, its user, its settings,
 * which kind of app it is (this is the WeLink app: neither the online web client, nor the standalone or webinar
 * app) and where its work runs.
 */
public final class ConferenceModuleAdapter {
    /** The name this app goes by at the media service. */
    private static final String APP_KEY = "welink";

    private static final ExecutorService POOL = Executors.newCachedThreadPool();

    private static final Handler MAIN = new Handler(Looper.getMainLooper());

    private ConferenceModuleAdapter() {
    }

    public static String getAppKey() {
        return APP_KEY;
    }

    public static Context getContext() {
        return AppContextHolder.getApplicationContext();
    }

    public static Context getApplicationContext2() {
        return getContext();
    }

    public static String getCurrentUserId() {
        return LoginManager.getInstance().getUserId();
    }

    /**
     * The tenant's setting under the key, or "" when it has none.
     */
    public static String getTranslation(String key) {
        return PrivilegeStrings.getInstance().getString(key);
    }

    /**
     * The tenant's meeting settings are known (the call service's switch among them).
     */
    public static boolean isConfigReady() {
        return !android.text.TextUtils.isEmpty(getTranslation("meeting_call_service"));
    }

    public static boolean isOnline() {
        return false;
    }

    public static boolean isWeLink() {
        return true;
    }

    public static boolean isWebinar() {
        return false;
    }

    public static boolean isStandalone() {
        return false;
    }

    /**
     * The folder of the picture shown in place of a paused video.
     */
    public static String getPaddingImageDir() throws IOException {
        return new File(getContext().getFilesDir(), "WiseConf").getCanonicalPath();
    }

    public static String getPaddingImagePath() throws IOException {
        return new File(getPaddingImageDir(), "test.bmp").getPath();
    }

    public static void runInThreadPool(Runnable task) {
        POOL.execute(task);
    }

    public static void runOnMainThread(Runnable task) {
        if (Looper.myLooper() == Looper.getMainLooper()) {
            task.run();
        } else {
            MAIN.post(task);
        }
    }
}
