package com.huawei.works.publicaccount.common.utils;

import com.huawei.works.publicaccount.PublicAccountModule;

/**
 * The module's texts, with their arguments filled in.
 */
public class StringFormatUtils {
    public static String getString(int resId, Object... args) {
        return PublicAccountModule.appContext().getString(resId, args);
    }
}
