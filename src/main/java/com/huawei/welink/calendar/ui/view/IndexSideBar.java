package com.huawei.welink.calendar.ui.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

/**
 * 列表旁的索引字母条：按住或滑过一个字母时通知所选字母，松开时通知结束
 */
public class IndexSideBar extends View {
    /**
     * 所选字母的变化
     */
    public interface OnIndexChangeListener {
        void onIndexChanged(String indexStr);

        void onAfterChanged();
    }

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

    private String[] letters = new String[0];

    private String selected;

    private int normalColor = Color.DKGRAY;

    private OnIndexChangeListener listener;

    public IndexSideBar(Context context) {
        this(context, null);
    }

    public IndexSideBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setTextAlign(Paint.Align.CENTER);
        paint.setTextSize(12 * getResources().getDisplayMetrics().scaledDensity);
    }

    public void setOnIndexChangeListener(OnIndexChangeListener listener) {
        this.listener = listener;
    }

    public void setNormalColor(int color) {
        normalColor = color;
        invalidate();
    }

    public void setIndexLetters(String[] letters) {
        this.letters = letters;
        invalidate();
    }

    public void setSelectLetter(String letter) {
        selected = letter;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (letters.length == 0) {
            return;
        }
        float cell = getHeight() / (float) letters.length;
        for (int i = 0; i < letters.length; i++) {
            paint.setColor(letters[i].equals(selected) ? Color.BLUE : normalColor);
            canvas.drawText(letters[i], getWidth() / 2f, cell * i + cell * 0.75f, paint);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (letters.length == 0 || listener == null) {
            return super.onTouchEvent(event);
        }
        int index = (int) (event.getY() / getHeight() * letters.length);
        if (event.getAction() == MotionEvent.ACTION_UP || event.getAction() == MotionEvent.ACTION_CANCEL) {
            listener.onAfterChanged();
        } else if (index >= 0 && index < letters.length) {
            setSelectLetter(letters[index]);
            listener.onIndexChanged(letters[index]);
        }
        return true;
    }
}
