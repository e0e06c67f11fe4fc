package com.huawei.hwmchat.util;

import android.app.Activity;

/**
 * The height of the panel under the chat input: as high as the soft keyboard was when last seen
 * open (ToolbarHelper watches it), so switching between keyboard and panel keeps the input still.
 */
public class ScreenUtil {
    private static int keyboardHeight;

    public static int getPanelHeight(Activity activity) {
        return activity == null ? 0 : keyboardHeight;
    }

    static void setKeyboardHeight(int height) {
        keyboardHeight = height;
    }
}
