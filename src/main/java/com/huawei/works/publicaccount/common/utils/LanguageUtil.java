package com.huawei.works.publicaccount.common.utils;

import java.util.Locale;

/**
 * The app's display language.
 */
public class LanguageUtil {
    public static boolean isEnglish() {
        return !"zh".equals(Locale.getDefault().getLanguage());
    }
}
