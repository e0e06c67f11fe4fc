// Stand-in for the IM SDK's soft keyboard helper: shows the keyboard for a text field, and hides it when the user
// touches outside the area of the field that has the focus.
package com.huawei.im.esdk.utils;

import android.content.Context;
import android.graphics.Rect;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

public class SoftInputUtil {
    public static void show(View view) {
        InputMethodManager manager = (InputMethodManager) view.getContext()
                .getSystemService(Context.INPUT_METHOD_SERVICE);
        manager.showSoftInput(view, InputMethodManager.SHOW_IMPLICIT);
    }

    public static void hideIfTouchOutside(View focus, View area, MotionEvent event) {
        if (focus == null || area == null) {
            return;
        }
        Rect bounds = new Rect();
        area.getGlobalVisibleRect(bounds);
        if (!bounds.contains((int) event.getRawX(), (int) event.getRawY())) {
            InputMethodManager manager = (InputMethodManager) focus.getContext()
                    .getSystemService(Context.INPUT_METHOD_SERVICE);
            manager.hideSoftInputFromWindow(focus.getWindowToken(), 0);
        }
    }
}
