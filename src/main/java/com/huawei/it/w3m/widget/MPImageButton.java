package com.huawei.it.w3m.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.widget.ImageButton;

/**
 * A button of the app's navigation bar.
 */
public class MPImageButton extends ImageButton {
    private final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private String text;

    public MPImageButton(Context context) {
        super(context);
    }

    public MPImageButton(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** A text button: the text drawn in the middle of the button. */
    public void setText(String text) {
        this.text = text;
        setContentDescription(text);
        requestLayout();
        invalidate();
    }

    public String getText() {
        return text;
    }

    public void setTextColor(int color) {
        textPaint.setColor(color);
        invalidate();
    }

    /** The text size in sp. */
    public void setTextSize(float size) {
        textPaint.setTextSize(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, size, getResources().getDisplayMetrics()));
        requestLayout();
        invalidate();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        if (text != null && getDrawable() == null) {
            int width = (int) textPaint.measureText(text) + getPaddingLeft() + getPaddingRight();
            setMeasuredDimension(resolveSize(width, widthMeasureSpec), getMeasuredHeight());
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (text != null) {
            float x = (getWidth() - textPaint.measureText(text)) / 2;
            float y = (getHeight() - textPaint.descent() - textPaint.ascent()) / 2;
            canvas.drawText(text, x, y, textPaint);
        }
    }
}
