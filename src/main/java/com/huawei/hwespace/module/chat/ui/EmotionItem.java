package com.huawei.hwespace.module.chat.ui;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;

/**
 * An emotion of the chat input: the text it puts into a message (an emoji) and its picture, the emoji as the system's
 * font shows it.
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
            Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
            paint.setTextSize(SIZE * 0.8f);
            paint.setTextAlign(Paint.Align.CENTER);
            new Canvas(bitmap).drawText(code, SIZE / 2f, SIZE * 0.8f, paint);
        }
        return bitmap;
    }
}
