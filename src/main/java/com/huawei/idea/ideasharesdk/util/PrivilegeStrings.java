package com.huawei.idea.ideasharesdk.util;

/**
 * Masks addresses before the IdeaShare results print them.
 */
public final class PrivilegeStrings {
    private PrivilegeStrings() {
    }

    /** Keeps the first and last two characters of a value longer than four, stars the rest. */
    public static String mask(String value) {
        if (value == null || value.length() <= 4) {
            return "****";
        }
        StringBuilder builder = new StringBuilder(value.substring(0, 2));
        for (int i = 2; i < value.length() - 2; i++) {
            builder.append('*');
        }
        return builder.append(value.substring(value.length() - 2)).toString();
    }
}
