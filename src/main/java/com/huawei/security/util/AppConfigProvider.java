/*
 * Fetches the platform's font scale configuration once when constructed and keeps that object, so
 * each getter just reads one of its four font size fields.
 */
package com.huawei.security.util;

import com.huawei.coreadapter.CoreAdapter;
import com.huawei.welink.core.adapter.bean.FontScaleConfig;

public class AppConfigProvider {
    private FontScaleConfig config;

    public AppConfigProvider() {
        this.config = CoreAdapter.wePlatformAPI().getFontScaleConfig();
    }

    public int getThirdFontSize() {
        return config.thirdFontSize;
    }

    public int getFirstFontSize() {
        return config.firstFontSize;
    }

    public int getFourthFontSize() {
        return config.fourthFontSize;
    }

    public int getSecondFontSize() {
        return config.secondFontSize;
    }
}
