package com.huawei.hwmbiz.util;

import java.util.Locale;
import java.util.regex.Pattern;

public final class DomainUtil {
    private static final Pattern DOMAIN = Pattern.compile("^(\\*\\.)?([a-z0-9]([a-z0-9\\-]*[a-z0-9])?\\.)+[a-z]{2,}$");

    private DomainUtil() {
    }

    /**
     * The domain in lower case without blanks, or "" when it is not a domain name.
     */
    public static String checkDomain(String domain) {
        if (domain == null) {
            return "";
        }
        String value = domain.trim().toLowerCase(Locale.ROOT);
        return DOMAIN.matcher(value).matches() ? value : "";
    }
}
