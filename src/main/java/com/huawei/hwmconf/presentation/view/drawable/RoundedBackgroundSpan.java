package com.huawei.hwmconf.presentation.view.drawable;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.text.style.ReplacementSpan;

/**
 * Draws its text in white on a rounded label of the given colour, such as a role tag after a name.
 */
public class RoundedBackgroundSpan extends ReplacementSpan {
    private final int backgroundColor;

    private final float padding;

    private final float radius;

    public RoundedBackgroundSpan(Context context, int colorRes, String text) {
        backgroundColor = context.getResources().getColor(colorRes, context.getTheme());
        float density = context.getResources().getDisplayMetrics().density;
        padding = 4 * density;
        radius = 2 * density;
    }

    @Override
    public int getSize(Paint paint, CharSequence text, int start, int end, Paint.FontMetricsInt fm) {
        return Math.round(paint.measureText(text, start, end) + 2 * padding);
    }

    @Override
    public void draw(Canvas canvas, CharSequence text, int start, int end, float x, int top, int y, int bottom,
            Paint paint) {
        int color = paint.getColor();
        paint.setColor(backgroundColor);
        canvas.drawRoundRect(new RectF(x, top, x + getSize(paint, text, start, end, null), bottom), radius, radius, paint);
        paint.setColor(Color.WHITE);
        canvas.drawText(text, start, end, x + padding, y, paint);
        paint.setColor(color);
    }
}
