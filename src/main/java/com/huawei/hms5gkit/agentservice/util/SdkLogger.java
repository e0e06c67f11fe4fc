/*
 * Android logging wrapper whose tag names the calling class, method and line, read from the
 * current thread's stack. Each level can be switched off through its static flag.
 */
package com.huawei.hms5gkit.agentservice.util;

import android.text.TextUtils;
import android.util.Log;

/**
 * SdkLogger
 */
public class SdkLogger {
    public static boolean errorEnabled = true;

    public static boolean infoEnabled = true;

    public static boolean warnEnabled = true;

    public static String TAG_PREFIX = "[hms_5g_kit_sdk]";

    public static String buildLogTag(StackTraceElement invokerEle) {
        String clsFullName = invokerEle.getClassName();
        int dotIx = clsFullName.lastIndexOf(".");
        String lClassName = clsFullName.substring(dotIx + 1);
        String tag = String.format("%s.%s(L:%d)", lClassName, invokerEle.getMethodName(), invokerEle.getLineNumber());
        if (!TextUtils.isEmpty(TAG_PREFIX)) {
            tag = TAG_PREFIX + ":" + tag;
        }
        return tag;
    }

    /**
     * print error log
     *
     * @param msg msg
     */
    public static void error(String msg) {
        if (!errorEnabled) {
            return;
        }
        Log.e(buildLogTag(getCallerElement()), msg);
    }

    public static StackTraceElement getCallerElement() {
        // Index 4 skips the stack-fetching frames, this method, and the error, info or warn
        // method, so it finds the real caller only when called directly from one of those three.
        return Thread.currentThread().getStackTrace()[4];
    }

    /**
     * print info log
     *
     * @param msg msg
     */
    public static void info(String msg) {
        if (!infoEnabled) {
            return;
        }
        Log.i(buildLogTag(getCallerElement()), msg);
    }

    /**
     * print warn log
     *
     * @param msg msg
     */
    public static void warn(String msg) {
        if (!warnEnabled) {
            return;
        }
        Log.w(buildLogTag(getCallerElement()), msg);
    }
}
