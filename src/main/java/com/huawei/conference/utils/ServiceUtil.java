package com.huawei.conference.utils;

import android.app.Service;
import android.content.Intent;

import com.huawei.conference.LogUI;
import com.huawei.conference.adapter.ConferenceEnvConfig;

/**
 * Starts the module's services.
 */
public final class ServiceUtil {
    private ServiceUtil() {
    }

    public static void startService(Class<? extends Service> service) {
        try {
            ConferenceEnvConfig.getContext().startService(new Intent(ConferenceEnvConfig.getContext(), service));
        } catch (IllegalStateException e) {
            LogUI.error("ServiceUtil", "service not started: " + e.getMessage());
        }
    }
}
