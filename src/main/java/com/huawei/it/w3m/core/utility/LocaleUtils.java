package com.huawei.it.w3m.core.utility;

import java.util.Locale;

/**
 * The UI language.
 */
public final class LocaleUtils {
    private LocaleUtils() {
    }

    /** The language code of the default locale, e.g. "zh" or "en". */
    public static String getLanguage() {
        return Locale.getDefault().getLanguage();
    }

    public static boolean isChinese() {
        return "zh".equalsIgnoreCase(getLanguage());
    }
}
