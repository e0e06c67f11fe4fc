package com.huawei.hwespace.module.chat.ui;

import android.graphics.Bitmap;
import android.graphics.Color;

/**
 * An emotion of the chat input: the text it puts into a message (an emoji) and its picture, a plain placeholder square
 * whose colour tells the emotions apart.
 */
public class EmotionItem {
    private static final int SIZE = 64;

    private final String code;

    private Bitmap bitmap;

    public EmotionItem(String code) {
        this.code = code;
    }

    public String getCode() {
        return code;
    }

    /** The emotion's picture, made on first use. */
    public synchronized Bitmap getBitmap() {
        if (bitmap == null) {
            bitmap = Bitmap.createBitmap(SIZE, SIZE, Bitmap.Config.ARGB_8888);
            bitmap.eraseColor(Color.HSVToColor(new float[]{Math.floorMod(code.hashCode(), 360), 0.5f, 0.9f}));
        }
        return bitmap;
    }
}
