package com.huawei.avatar;

import android.text.TextUtils;

/**
 * The text a default avatar shows for a name: the initials of its first two words for a name
 * written in words, else its last two characters.
 */
public final class AvatarUtil {
    private static final int MAX_LENGTH = 2;

    private AvatarUtil() {
    }

    public static String getDisplayText(String name, String defaultText) {
        if (name == null || TextUtils.isEmpty(name.trim())) {
            return defaultText;
        }
        String trimmed = name.trim();
        String[] words = trimmed.split("\\s+");
        if (words.length > 1) {
            StringBuilder initials = new StringBuilder();
            for (int i = 0; i < words.length && initials.length() < MAX_LENGTH; i++) {
                initials.appendCodePoint(Character.toUpperCase(words[i].codePointAt(0)));
            }
            return initials.toString();
        }
        int start = trimmed.offsetByCodePoints(trimmed.length(),
            -Math.min(MAX_LENGTH, trimmed.codePointCount(0, trimmed.length())));
        return trimmed.substring(start);
    }
}
