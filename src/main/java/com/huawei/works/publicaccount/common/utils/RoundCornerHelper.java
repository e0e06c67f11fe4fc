package com.huawei.works.publicaccount.common.utils;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.Shader;

/**
 * Rounds chosen corners of a picture by a radius in dp.
 */
public class RoundCornerHelper {
    private final float radius;
    private boolean topLeft = true;
    private boolean topRight = true;
    private boolean bottomLeft = true;
    private boolean bottomRight = true;

    public RoundCornerHelper(Context context, float radiusDp) {
        this.radius = CommonUtils.dip2px(context, radiusDp);
    }

    public void setCorners(boolean topLeft, boolean topRight, boolean bottomLeft, boolean bottomRight) {
        this.topLeft = topLeft;
        this.topRight = topRight;
        this.bottomLeft = bottomLeft;
        this.bottomRight = bottomRight;
    }

    /** The picture with the chosen corners rounded. */
    public Bitmap apply(Bitmap source) {
        Bitmap out = Bitmap.createBitmap(source.getWidth(), source.getHeight(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(out);
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setShader(new BitmapShader(source, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP));
        float w = source.getWidth();
        float h = source.getHeight();
        canvas.drawRoundRect(new RectF(0, 0, w, h), radius, radius, paint);
        if (!topLeft) {
            canvas.drawRect(0, 0, w / 2, h / 2, paint);
        }
        if (!topRight) {
            canvas.drawRect(w / 2, 0, w, h / 2, paint);
        }
        if (!bottomLeft) {
            canvas.drawRect(0, h / 2, w / 2, h, paint);
        }
        if (!bottomRight) {
            canvas.drawRect(w / 2, h / 2, w, h, paint);
        }
        return out;
    }
}
