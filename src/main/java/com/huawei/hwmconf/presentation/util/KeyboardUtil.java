package com.huawei.hwmconf.presentation.util;

import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;

/**
 * Whether a touch should close the keyboard: the focus is in a text field and the touch lands
 * outside it.
 */
public class KeyboardUtil {
    public static boolean isShouldHideKeyboard(View focus, MotionEvent event) {
        if (!(focus instanceof EditText)) {
            return false;
        }
        int[] location = new int[2];
        focus.getLocationInWindow(location);
        int left = location[0];
        int top = location[1];
        return event.getX() < left || event.getX() > left + focus.getWidth()
                || event.getY() < top || event.getY() > top + focus.getHeight();
    }
}
