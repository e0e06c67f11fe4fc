package com.huawei.search.widget.indicator.buildins.commonnavigator.indicators;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.view.View;

import com.huawei.search.widget.indicator.buildins.commonnavigator.base.PagerIndicator;

/**
 * A line under the selected tab's title, xOffset in from each side.
 */
public class LinePagerIndicator extends View implements PagerIndicator {
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private int xOffset;
    private int left;
    private int right;

    public LinePagerIndicator(Context context) {
        super(context);
    }

    public void setColors(int... colors) {
        if (colors.length > 0) {
            paint.setColor(colors[0]);
        }
    }

    public void setXOffset(int xOffset) {
        this.xOffset = xOffset;
    }

    @Override
    public void onPageSelected(View title) {
        left = title.getLeft() + xOffset;
        right = title.getRight() - xOffset;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        int height = getHeight();
        canvas.drawRect(left, height - height / 8f - 4, right, height, paint);
    }
}
