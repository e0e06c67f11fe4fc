package com.huawei.welink.mail.utils;

import android.content.res.Configuration;
import android.content.res.Resources;

import com.huawei.hwmail.eas.mailapi.PlatformApi;

/**
 * 屏幕旋转后让应用的资源随新的配置(屏幕宽高)
 */
public final class ScreenUtils {
    private ScreenUtils() {
    }

    public static void updateConfiguration(Configuration configuration) {
        Resources resources = PlatformApi.getApplicationContext().getResources();
        resources.updateConfiguration(configuration, resources.getDisplayMetrics());
    }
}
