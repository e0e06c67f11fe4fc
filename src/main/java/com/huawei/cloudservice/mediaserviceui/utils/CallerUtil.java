package com.huawei.cloudservice.mediaserviceui.utils;

import android.content.Context;
import android.view.ViewGroup;
import android.view.Window;

/**
 * For logs: who called the method that asks.
 */
public final class CallerUtil {
    private CallerUtil() {
    }

    /**
     * The caller's caller as class.method:line.
     */
    public static String getCallerInfo() {
        StackTraceElement[] stack = Thread.currentThread().getStackTrace();
        if (stack.length < 5) {
            return "";
        }
        StackTraceElement caller = stack[4];
        return caller.getClassName() + "." + caller.getMethodName() + ":" + caller.getLineNumber();
    }

    /**
     * Lays a page's dialog window out across the screen's width at the given place (a Gravity).
     */
    public static void setupDialogWindow(Context context, Window window, int gravity) {
        window.setGravity(gravity);
        window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
    }
}
