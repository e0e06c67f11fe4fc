package com.huawei.works.wirelessdisplay.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

import java.util.Arrays;

/**
 * The PIN field: six boxes filled from the on-screen keyboards. PLACEHOLDERS holds what each box
 * shows ("" when empty); the finish callback gets the PIN once the last box is filled.
 */
public class InputView extends View {
    public static final int LENGTH = 6;
    public static final String[] PLACEHOLDERS = new String[LENGTH];
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private FinishCallback finishCallback;
    private int count;

    public interface FinishCallback {
        void onInputFinish(String str);
    }

    public InputView(Context context) {
        this(context, null);
    }

    public InputView(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setColor(Color.BLACK);
        paint.setTextAlign(Paint.Align.CENTER);
        Arrays.fill(PLACEHOLDERS, "");
    }

    public void setFinishCallback(FinishCallback finishCallback) {
        this.finishCallback = finishCallback;
    }

    public void setmPaintColor(int color) {
        paint.setColor(color);
        invalidate();
    }

    public void inputNumber(int number) {
        inputLetter(String.valueOf(number));
    }

    public void inputLetter(String letter) {
        if (count >= LENGTH) {
            return;
        }
        PLACEHOLDERS[count++] = letter;
        invalidate();
        if (count == LENGTH && finishCallback != null) {
            finishCallback.onInputFinish(getText());
        }
    }

    public void delete() {
        if (count > 0) {
            PLACEHOLDERS[--count] = "";
            invalidate();
        }
    }

    public void clear() {
        Arrays.fill(PLACEHOLDERS, "");
        count = 0;
        invalidate();
    }

    public String getText() {
        return String.join("", Arrays.copyOf(PLACEHOLDERS, count));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float cell = getWidth() / (float) LENGTH;
        paint.setTextSize(getHeight() * 0.6f);
        paint.setStyle(Paint.Style.STROKE);
        for (int i = 0; i < LENGTH; i++) {
            canvas.drawRect(i * cell + 4, 4, (i + 1) * cell - 4, getHeight() - 4, paint);
        }
        paint.setStyle(Paint.Style.FILL);
        for (int i = 0; i < count; i++) {
            canvas.drawText(PLACEHOLDERS[i], i * cell + cell / 2, getHeight() * 0.7f, paint);
        }
    }
}
