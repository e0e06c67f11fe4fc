package com.huawei.hwespace.util;

import android.graphics.Bitmap;

import com.huawei.hwespace.module.chat.ui.EmotionItem;

import java.util.ArrayList;
import java.util.List;

/**
 * The chat's built-in emotions, in the order the input's emotion grid shows them.
 */
public final class EmotionResources {
    private static final List<EmotionItem> EMOTIONS = new ArrayList<>();

    static {
        for (String code : new String[]{"\uD83D\uDE00", "\uD83D\uDE02", "\uD83D\uDE0A", "\uD83D\uDE0D", "\uD83D\uDE09",
                "\uD83D\uDE0E", "\uD83E\uDD14", "\uD83D\uDE22", "\uD83D\uDE21", "\uD83D\uDE31", "\uD83D\uDC4D",
                "\uD83D\uDC4F", "\uD83D\uDE4F", "\uD83D\uDCAA", "\uD83C\uDF89", "\u2764\uFE0F"}) {
            EMOTIONS.add(new EmotionItem(code));
        }
    }

    private EmotionResources() {
    }

    public static int getCount() {
        return EMOTIONS.size();
    }

    public static EmotionItem getItem(int position) {
        return EMOTIONS.get(position);
    }

    public static Bitmap getBitmap(int position) {
        return EMOTIONS.get(position).getBitmap();
    }
}
