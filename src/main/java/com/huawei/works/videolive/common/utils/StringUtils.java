package com.huawei.works.videolive.common.utils;

import java.util.regex.Pattern;

/**
 * Text helpers of the live module.
 */
public class StringUtils {
    private static final Pattern SCRIPT = Pattern.compile("(?is)<script[^>]*>.*?</script>");

    public static boolean isEmpty(String text) {
        return text == null || text.trim().isEmpty();
    }

    /** An HTML description without its scripts, trimmed; "" for none. */
    public static String filter(String html) {
        return html == null ? "" : SCRIPT.matcher(html).replaceAll("").trim();
    }
}
