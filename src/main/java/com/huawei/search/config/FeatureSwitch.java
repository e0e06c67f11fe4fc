package com.huawei.search.config;

/**
 * Features of the search that the app may lack. The feedback page is not part of this app, so its entry is off.
 */
public class FeatureSwitch {
    public static boolean isFeedbackSupported() {
        return false;
    }

    public static boolean isFeedbackEnabled() {
        return false;
    }
}
