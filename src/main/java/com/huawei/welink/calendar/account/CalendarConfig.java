package com.huawei.welink.calendar.account;

import android.app.Activity;
import android.content.Context;
import android.content.pm.ActivityInfo;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import com.huawei.it.w3m.core.utility.NetworkUtil;
import com.huawei.welink.calendar.util.font.FontSizeManager;
import com.huawei.welink.calendar.util.preferences.CalendarPreferences;
import com.huawei.welink.core.api.WelinkCoreApi;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * 日历运行环境：应用上下文、主线程与后台线程
 */
public final class CalendarConfig {
    private static final ExecutorService BACKGROUND = Executors.newCachedThreadPool();

    private CalendarConfig() {
    }

    public static Context getApplicationContext() {
        return WelinkCoreApi.getInstance().getApplicationContext();
    }

    public static Handler getHandler() {
        return new Handler(Looper.getMainLooper());
    }

    public static void runInBackground(Runnable runnable) {
        BACKGROUND.execute(runnable);
    }

    public static void postDelayed(Runnable runnable, long delayMillis) {
        getHandler().postDelayed(runnable, delayMillis);
    }

    /**
     * @return 应用名称
     */
    public static String getAppName() {
        Context context = getApplicationContext();
        return context.getApplicationInfo().loadLabel(context.getPackageManager()).toString();
    }

    public static Handler getMainHandler() {
        return getHandler();
    }

    /**
     * @return 只显示假期(无日历账号)的模式；本应用总有日历账号
     */
    public static boolean isHolidayOnlyMode() {
        return false;
    }

    /**
     * @return 首页只显示日程视图(无"更多日历")
     */
    public static boolean isSingleViewMode() {
        return false;
    }

    /**
     * @return 会议功能是否关闭：未取到会议时长限制时关闭
     */
    public static boolean isConferenceDisabled() {
        return CalendarPreferences.getConferenceLimitTime().isEmpty();
    }

    /**
     * 重新读取设置(字号)
     */
    public static void refreshSettings() {
        FontSizeManager.getInstance().refresh();
    }

    public static boolean isNetworkAvailable() {
        return NetworkUtil.isNetworkConnected();
    }

    public static boolean isNetworkConnected() {
        return isNetworkAvailable();
    }

    public static void beforeCreate(Activity activity) {
        FontSizeManager.getInstance().refresh();
    }

    /**
     * Android 8.0 不允许透明界面固定方向(会抛出异常)，此时不设置
     *
     * @return 是否拦下这次设置
     */
    public static boolean interceptOrientation(int orientation, Activity activity) {
        return Build.VERSION.SDK_INT == Build.VERSION_CODES.O && orientation != ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED
                && activity.getWindow().getAttributes().alpha < 1f;
    }

    public static void hideSoftInput(Activity activity) {
        View view = activity.getCurrentFocus();
        if (view != null) {
            ((InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE)).hideSoftInputFromWindow(view.getWindowToken(), 0);
        }
    }

    public static void showSoftInput(Activity activity) {
        View view = activity.getCurrentFocus();
        if (view != null) {
            ((InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE)).showSoftInput(view, 0);
        }
    }

    public static void execute(Runnable runnable) {
        runInBackground(runnable);
    }
}
