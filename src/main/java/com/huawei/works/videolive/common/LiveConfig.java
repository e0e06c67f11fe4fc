package com.huawei.works.videolive.common;

/**
 * The live module's settings.
 */
public class LiveConfig {
    private static boolean linkDisabled;

    /** Whether accounts in live texts stay plain text (not tappable). */
    public static boolean isLinkDisabled() {
        return linkDisabled;
    }
}
