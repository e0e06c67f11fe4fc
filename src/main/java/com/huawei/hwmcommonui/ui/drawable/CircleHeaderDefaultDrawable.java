package com.huawei.hwmcommonui.ui.drawable;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.drawable.BitmapDrawable;
import android.text.TextUtils;

/**
 * Round head picture: the given picture, or, when there is none, the first letter of the name on a
 * colour chosen from the name's pinyin.
 */
public class CircleHeaderDefaultDrawable extends BitmapDrawable {
    private static final int SIZE = 96;
    private static final int[] COLORS = {0xFF2F6FDE, 0xFF21A366, 0xFFE8A33D, 0xFF8E5CD9, 0xFFE84026};

    public CircleHeaderDefaultDrawable(Bitmap bitmap) {
        super(null, circle(bitmap));
    }

    public CircleHeaderDefaultDrawable(Context context, String pinyin, String name) {
        super(context.getResources(), letter(pinyin, name));
    }

    private static Bitmap letter(String pinyin, String name) {
        Bitmap bitmap = Bitmap.createBitmap(SIZE, SIZE, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        String key = TextUtils.isEmpty(pinyin) ? (name == null ? "" : name) : pinyin;
        paint.setColor(COLORS[Math.abs(key.hashCode()) % COLORS.length]);
        canvas.drawCircle(SIZE / 2f, SIZE / 2f, SIZE / 2f, paint);
        if (!TextUtils.isEmpty(name)) {
            paint.setColor(Color.WHITE);
            paint.setTextSize(SIZE / 2f);
            paint.setTextAlign(Paint.Align.CENTER);
            String first = name.substring(0, name.offsetByCodePoints(0, 1)).toUpperCase();
            canvas.drawText(first, SIZE / 2f, SIZE / 2f - (paint.descent() + paint.ascent()) / 2, paint);
        }
        return bitmap;
    }

    private static Bitmap circle(Bitmap source) {
        Bitmap bitmap = Bitmap.createBitmap(SIZE, SIZE, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        canvas.drawCircle(SIZE / 2f, SIZE / 2f, SIZE / 2f, paint);
        paint.setXfermode(new android.graphics.PorterDuffXfermode(android.graphics.PorterDuff.Mode.SRC_IN));
        canvas.drawBitmap(Bitmap.createScaledBitmap(source, SIZE, SIZE, true), 0, 0, paint);
        return bitmap;
    }
}
