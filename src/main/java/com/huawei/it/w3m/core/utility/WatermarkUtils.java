package com.huawei.it.w3m.core.utility;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Shader;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;

import com.huawei.it.w3m.login.manager.LoginManager;

/**
 * The watermark tile laid over protected content: the signed-in account, grey and slanted.
 */
public class WatermarkUtils {
    private static final int TILE = 240;

    /**
     * The text of the watermark: the signed-in account.
     */
    public static String getWaterMarkText() {
        return LoginManager.getInstance().getUserName();
    }

    public static Bitmap getWatermarkDefault(Context context) {
        float density = context.getResources().getDisplayMetrics().density;
        int size = (int) (TILE * density);
        Bitmap bitmap = Bitmap.createBitmap(size, size, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setColor(Color.argb(40, 0, 0, 0));
        paint.setTextSize(14 * density);
        canvas.rotate(-30, size / 2f, size / 2f);
        canvas.drawText(getWaterMarkText(), size / 6f, size / 2f, paint);
        return bitmap;
    }

    /**
     * The watermark tile repeated over a whole view.
     */
    public static Drawable getWaterMarkDrawable(Context context) {
        BitmapDrawable drawable = new BitmapDrawable(context.getResources(), getWatermarkDefault(context));
        drawable.setTileModeXY(Shader.TileMode.REPEAT, Shader.TileMode.REPEAT);
        return drawable;
    }

    public static Drawable getWatermarkDrawable(Context context) {
        return getWaterMarkDrawable(context);
    }
}
