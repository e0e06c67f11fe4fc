package com.huawei.hwmfoundation.utils;

import android.util.Base64;

import java.nio.charset.StandardCharsets;

/**
 * Base64 of text, for passing it in URIs.
 */
public final class Base64Utils {
    private Base64Utils() {
    }

    /**
     * Base64 of the text's UTF-8 bytes, on one line; empty for none.
     */
    public static String encodeString(String text) {
        return text == null ? "" : Base64.encodeToString(text.getBytes(StandardCharsets.UTF_8), Base64.NO_WRAP);
    }
}
