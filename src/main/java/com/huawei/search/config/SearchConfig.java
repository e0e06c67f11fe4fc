package com.huawei.search.config;

import com.huawei.it.w3m.core.utility.LocaleUtils;
import com.huawei.it.w3m.login.manager.LoginManager;

/**
 * How the search runs here: the user's language, the edition of the search service and the module
 * that opened the search.
 */
public class SearchConfig {
    private static String fromType = "";

    public static boolean isChinese() {
        return LocaleUtils.isChinese();
    }

    /** Whether the search runs against the 3MS card service instead of WeSearch; this app uses WeSearch. */
    public static boolean isThreeMs() {
        return false;
    }

    public static String getUserId() {
        return LoginManager.getInstance().getUserId();
    }

    /** The module that opened the search ("welink.athena", ...), "" when the app did. */
    public static String getFromType() {
        return fromType;
    }

    public static void setFromType(String from) {
        fromType = from == null ? "" : from;
    }
}
