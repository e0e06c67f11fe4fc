package com.huawei.cloudservice.mediaserviceui.utils;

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
        if (stack.length < 4) {
            return "";
        }
        StackTraceElement caller = stack[3];
        return caller.getClassName() + "." + caller.getMethodName() + ":" + caller.getLineNumber();
    }
}
