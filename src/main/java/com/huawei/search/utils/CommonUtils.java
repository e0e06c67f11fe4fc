package com.huawei.search.utils;

import com.huawei.search.config.SearchConfig;

/**
 * Helpers shared by the search.
 */
public class CommonUtils {
    /** What keeps each user's and language's cached recommendations apart: "zhangsan_zh". */
    public static String getKeySuffix() {
        return UserInfoUtils.getUserName() + "_" + (SearchConfig.isChinese() ? "zh" : "en");
    }
}
