package com.huawei.works.contact.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

/**
 * A column of letters beside a list: touching a letter tells the listener, and the list's current
 * letter is shown highlighted.
 */
public class LetterView extends View {
    public interface OnLetterListener {
        void onTouchPosition(String letter);
    }

    protected final List<String> letters = new ArrayList<>();
    protected final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private OnLetterListener listener;
    private String currentLetter;
    private int textColor = 0xFF666666;
    private int currentColor = 0xFF0D94FF;

    public LetterView(Context context) {
        this(context, null);
    }

    public LetterView(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setTextAlign(Paint.Align.CENTER);
        paint.setTextSize(12 * getResources().getDisplayMetrics().scaledDensity);
        for (char c = 'A'; c <= 'Z'; c++) {
            letters.add(String.valueOf(c));
        }
        letters.add("#");
    }

    public void setOnLetterListener(OnLetterListener listener) {
        this.listener = listener;
    }

    public void setCurrentLetter(String letter) {
        currentLetter = letter;
        invalidate();
    }

    public String getCurrentLetter() {
        return currentLetter;
    }

    public void setTextContent(List<String> content) {
        letters.clear();
        letters.addAll(content);
        invalidate();
    }

    public int getLetterCount() {
        return letters.size();
    }

    public void setTextSize(float size) {
        paint.setTextSize(size);
        invalidate();
    }

    public void setTextColor(int color) {
        textColor = color;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (letters.isEmpty()) {
            return;
        }
        float cell = (float) getHeight() / letters.size();
        for (int i = 0; i < letters.size(); i++) {
            paint.setColor(letters.get(i).equals(currentLetter) ? currentColor : textColor);
            canvas.drawText(letters.get(i), getWidth() / 2f, cell * i + (cell + paint.getTextSize()) / 2, paint);
        }
    }

    /** The letter at this height of the view. */
    public String letterAt(float y) {
        if (letters.isEmpty() || getHeight() == 0) {
            return null;
        }
        int index = (int) (y * letters.size() / getHeight());
        return letters.get(Math.max(0, Math.min(letters.size() - 1, index)));
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        int action = event.getAction();
        if (action == MotionEvent.ACTION_DOWN || action == MotionEvent.ACTION_MOVE) {
            String letter = letterAt(event.getY());
            if (letter != null && !letter.equals(currentLetter)) {
                setCurrentLetter(letter);
                if (listener != null) {
                    listener.onTouchPosition(letter);
                }
            }
            return true;
        }
        return super.onTouchEvent(event);
    }
}
