package com.huawei.hwmchat.view.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.RelativeLayout;

/**
 * A chat row that lets a listener look at touches before its children get them; the listener may
 * take the touch stream by answering true.
 */
public class ChatRelativeLayout extends RelativeLayout {
    private OnInterruptListener onInterruptListener;

    public ChatRelativeLayout(Context context) {
        super(context);
    }

    public ChatRelativeLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setOnInterruptListener(OnInterruptListener listener) {
        onInterruptListener = listener;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        if (onInterruptListener != null && onInterruptListener.onInterceptTouch(this, ev)) {
            return true;
        }
        return super.onInterceptTouchEvent(ev);
    }

    public interface OnInterruptListener {
        boolean onInterceptTouch(android.view.View itemView, MotionEvent ev);
    }
}
