package com.huawei.works.welive.common;

import android.app.ActivityManager;
import android.content.Context;
import android.content.IntentFilter;
import android.net.ConnectivityManager;
import android.net.NetworkCapabilities;

import com.huawei.welink.core.api.WelinkCoreApi;

import java.util.List;

/**
 * Network and app-state helpers of WeLive.
 */
public final class WeLiveUtils {
    private WeLiveUtils() {
    }

    /** 0 no network, 1 Wi-Fi or other unmetered, 2 mobile data. */
    public static int networkType(Context context) {
        Object manager = context.getSystemService(Context.CONNECTIVITY_SERVICE);
        if (!(manager instanceof ConnectivityManager)) {
            return 0;
        }
        ConnectivityManager connectivity = (ConnectivityManager) manager;
        NetworkCapabilities caps = connectivity.getNetworkCapabilities(connectivity.getActiveNetwork());
        if (caps == null) {
            return 0;
        }
        return caps.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR) ? 2 : 1;
    }

    public static boolean isMobile() {
        return networkType(WelinkCoreApi.getContext().getApplicationContext()) == 2;
    }

    /** True when no process of this app is in the foreground. */
    public static boolean isAppIsInBackground() {
        Context context = WelinkCoreApi.getContext().getApplicationContext();
        ActivityManager manager = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        List<ActivityManager.RunningAppProcessInfo> processes = manager == null ? null : manager.getRunningAppProcesses();
        if (processes != null) {
            for (ActivityManager.RunningAppProcessInfo info : processes) {
                if (info.importance == ActivityManager.RunningAppProcessInfo.IMPORTANCE_FOREGROUND
                        && info.processName.equals(context.getPackageName())) {
                    return false;
                }
            }
        }
        return true;
    }

    @SuppressWarnings("deprecation")
    public static void registerReceiver(Context context, NetworkChangeReceiver receiver,
            NetworkChangeReceiver.NetworkChangeListener listener) {
        receiver.setListener(listener);
        context.registerReceiver(receiver, new IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION));
    }

    public static void unregisterReceiver(Context context, NetworkChangeReceiver receiver) {
        receiver.setListener(null);
        context.unregisterReceiver(receiver);
    }
}
