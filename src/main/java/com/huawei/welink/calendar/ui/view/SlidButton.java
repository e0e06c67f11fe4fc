package com.huawei.welink.calendar.ui.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.Switch;

/**
 * 开关：用户拨动时通知 OnChangedListener；setState 只改显示，不通知
 */
public class SlidButton extends Switch {
    /**
     * 用户拨动了开关
     */
    public interface OnChangedListener {
        void onChanged(boolean checkState);
    }

    /**
     * 邮件设置中的同一回调
     */
    public interface SwitchChangeListener extends OnChangedListener {
    }

    private OnChangedListener listener;

    public SlidButton(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setOnChangedListener(OnChangedListener listener) {
        this.listener = listener;
    }

    public void setState(boolean state) {
        setChecked(state);
    }

    public boolean getState() {
        return isChecked();
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        boolean before = isChecked();
        boolean handled = super.onTouchEvent(event);
        if (isChecked() != before && listener != null) {
            listener.onChanged(isChecked());
        }
        return handled;
    }

    @Override
    public boolean performClick() {
        boolean handled = super.performClick();
        if (listener != null) {
            listener.onChanged(isChecked());
        }
        return handled;
    }
}
