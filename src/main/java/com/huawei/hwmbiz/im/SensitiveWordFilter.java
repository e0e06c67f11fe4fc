package com.huawei.hwmbiz.im;

import android.text.TextUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * The words the meeting's chat hides (the meeting tells them, comma-separated): each one in a message, in any case,
 * becomes as many asterisks as it has characters.
 */
public final class SensitiveWordFilter {
    private static final SensitiveWordFilter INSTANCE = new SensitiveWordFilter();

    private volatile List<String> words = new ArrayList<>();

    private SensitiveWordFilter() {
    }

    public static SensitiveWordFilter ins() {
        return INSTANCE;
    }

    public void loadData(String sensitiveWords) {
        List<String> loaded = new ArrayList<>();
        for (String word : TextUtils.isEmpty(sensitiveWords) ? new String[0] : sensitiveWords.split(",")) {
            if (!word.trim().isEmpty()) {
                loaded.add(word.trim());
            }
        }
        words = loaded;
    }

    public String doFilter(String content) {
        if (TextUtils.isEmpty(content)) {
            return content;
        }
        StringBuilder filtered = new StringBuilder(content);
        for (String word : words) {
            for (int i = 0; i + word.length() <= content.length(); i++) {
                if (content.regionMatches(true, i, word, 0, word.length())) {
                    for (int j = i; j < i + word.length(); j++) {
                        filtered.setCharAt(j, '*');
                    }
                }
            }
        }
        return filtered.toString();
    }
}
