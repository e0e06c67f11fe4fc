package com.huawei.works.publicaccount;

/**
 * Readies a server text for display.
 */
public class JsonCardChecker {
    public static String formatText(String text) {
        return text == null ? "" : text.trim();
    }
}
