package com.huawei.welink.calendar.ui.view.calendar;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

/**
 * 日历颜色的圆点
 */
public class CalendarCircleImageView extends View {
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

    private int color;

    public CalendarCircleImageView(Context context) {
        this(context, null);
    }

    public CalendarCircleImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setColor(int color) {
        this.color = color;
        invalidate();
    }

    public int getColor() {
        return color;
    }

    /**
     * @return 颜色的 "RRGGBB"(服务端团队日历的颜色不带 #)
     */
    public String getRgbValue() {
        return String.format("%06X", color & 0xFFFFFF);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        paint.setColor(color);
        canvas.drawCircle(getWidth() / 2f, getHeight() / 2f, Math.min(getWidth(), getHeight()) / 2f, paint);
    }
}
