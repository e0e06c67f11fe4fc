package com.huawei.security.lock;

import android.app.Activity;
import android.content.Context;

import com.huawei.coreadapter.CoreAdapter;
import com.huawei.it.w3m.core.mdm.utils.CloudSettingManager;
import com.huawei.it.w3m.core.mdm.utils.LogMdmUtil;

import java.lang.ref.WeakReference;

/**
 * The app lock's rules and the screens it acts on: whether the lock is on, what a valid PIN is, and what
 * happens when the attempts run out (the user is signed out and the lock screens close).
 */
public class LockManager {
    private static final String TAG = "LockManager";
    private static final int PIN_LENGTH = 4;

    private static WeakReference<Activity> topActivity = new WeakReference<>(null);
    private static WeakReference<Activity> currentActivity = new WeakReference<>(null);
    private static WeakReference<Activity> lockActivity = new WeakReference<>(null);
    private static boolean locked;
    private static boolean loggedIn;

    /**
     * The lock is switched on and set to lock the app when it starts or comes back.
     */
    public static boolean isLockEnabled() {
        CloudSettingManager settings = CloudSettingManager.getInstance();
        return settings.getSetting("security_lock_status", false) && settings.getSetting("security_lock_protection_status", false);
    }

    /**
     * The lock is switched on for the signed-in account (the chat lock is offered then).
     */
    public static boolean isLockEnabled(String account) {
        return account != null && !account.isEmpty() && CloudSettingManager.getInstance().getSetting("security_lock_status", false);
    }

    /**
     * A PIN is four digits.
     */
    public static boolean isValidPassword(char[] password) {
        if (password == null || password.length != PIN_LENGTH) {
            return false;
        }
        for (char c : password) {
            if (c < '0' || c > '9') {
                return false;
            }
        }
        return true;
    }

    /**
     * The PIN was entered wrong too often: the user is signed out and the lock screens close.
     */
    public static void lockScreen(Context context) {
        LogMdmUtil.i(TAG, "attempts used up, signing out");
        finish(lockActivity.get());
        finish(currentActivity.get());
        if (context instanceof Activity) {
            ((Activity) context).finish();
        }
        LockStateManager.getInstance().lockShowing = false;
        CoreAdapter.getInstance().logout();
    }

    /**
     * The unlock screen's attempts ran out: as {@link #lockScreen}.
     */
    public static void resetLock(Context context) {
        lockScreen(context);
    }

    private static void finish(Activity activity) {
        if (activity != null && !activity.isFinishing()) {
            activity.finish();
        }
    }

    public static Activity getCurrentActivity() {
        return currentActivity.get();
    }

    public static void setCurrentActivity(Activity activity) {
        currentActivity = new WeakReference<>(activity);
    }

    public static Activity getTopActivity() {
        return topActivity.get();
    }

    public static void setTopActivity(Activity activity) {
        topActivity = new WeakReference<>(activity);
        currentActivity = new WeakReference<>(activity);
    }

    public static Activity getLockActivity() {
        return lockActivity.get();
    }

    public static void bindLockActivity(Activity activity) {
        lockActivity = new WeakReference<>(activity);
    }

    public static boolean isLocked() {
        return locked;
    }

    public static void setLockState(boolean isLocked) {
        locked = isLocked;
    }

    public static boolean isLoggedIn() {
        return loggedIn;
    }

    public static void setLoggedIn(boolean isLoggedIn) {
        loggedIn = isLoggedIn;
    }
}
