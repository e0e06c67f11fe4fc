package com.huawei.works.publicaccount.ui.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * A column of index letters; touching one tells the listener.
 */
public class LetterView extends LinearLayout {
    public interface OnLetterListener {
        void onTouchPosition(String letter);
    }

    private OnLetterListener listener;
    private String[] letters = new String[0];

    public LetterView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
    }

    public void setOnLetterListener(OnLetterListener listener) {
        this.listener = listener;
    }

    public void setTextContent(String[] content) {
        letters = content;
        removeAllViews();
        for (String letter : content) {
            TextView view = new TextView(getContext());
            view.setText(letter);
            view.setGravity(Gravity.CENTER);
            addView(view);
        }
    }

    public void setLetterViewBackgroundColor(int color) {
        setBackgroundColor(color);
    }

    public void setCurrentPosition(String letter) {
        for (int i = 0; i < getChildCount(); i++) {
            getChildAt(i).setSelected(letters[i].equals(letter));
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (letters.length == 0 || getHeight() == 0) {
            return false;
        }
        int index = (int) (event.getY() / getHeight() * letters.length);
        if (listener != null && index >= 0 && index < letters.length) {
            listener.onTouchPosition(letters[index]);
        }
        return true;
    }
}
