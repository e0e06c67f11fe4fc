/*
 * Writes tagged log lines into a named log file. The constructor configures LogFileConfigurator
 * for the given path and name. Each level method shortens the tag, puts it in brackets before the
 * message, and commits a PrivilegeStrings entry of that level directed at the stored file name.
 */
package com.huawei.hwmsdk.applicationdi;

import android.os.Build;
import android.text.TextUtils;

import com.huawei.hwm.logger.log.LogFileConfigurator;
import com.huawei.hwm.logger.log.PrivilegeStrings;
import com.huawei.hwmfoundation.depency.IJavaLoggerHandler;

public class BaseLoggerHandler implements IJavaLoggerHandler {
    private static final int MAX_TAG_LENGTH_FOR_ANDROID_7 = 23;

    /**
     * File name given to LogFileConfigurator.init and to every committed entry through fileName.
     */
    private String logName;

    public BaseLoggerHandler(String path, String name) {
        logName = name;
        // The fourth argument works out to 5 * 1024 * 1024 = 5,242,880.
        LogFileConfigurator.init(false, path, logName, 5 * 1024 * 1024, 2);
    }

    /**
     * Returns an empty string for a null or empty tag. On API 26 and above the tag is kept whole.
     * On API 25 (N_MR1) and below, where Android limits log tags to 23 characters, a longer tag
     * keeps only its first 23, so a 30-character tag loses its last 7.
     */
    private String cutTag(String tag) {
        if (TextUtils.isEmpty(tag)) {
            return "";
        }
        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.N_MR1) {
            return tag;
        } else {
            if (tag.length() > MAX_TAG_LENGTH_FOR_ANDROID_7) {
                return tag.substring(0, MAX_TAG_LENGTH_FOR_ANDROID_7);
            } else {
                return tag;
            }
        }
    }

    @Override
    public void v(String tag, String msg) {
        tag = cutTag(tag);
        String content = msg;
        // The prefix uses the shortened tag, so tag "Net" with message "up" gives "[Net]up". An
        // empty or null tag leaves the message unchanged, and the entry is still committed with
        // the empty tag.
        if (!TextUtils.isEmpty(tag)) {
            content = "[" + tag + "]" + msg;
        }
        PrivilegeStrings.verbose(tag)
                .fileName(logName)
                .message(content)
                .commit();
    }

    @Override
    public void d(String tag, String msg) {
        tag = cutTag(tag);
        String content = msg;
        if (!TextUtils.isEmpty(tag)) {
            content = "[" + tag + "]" + msg;
        }
        PrivilegeStrings.debug(tag)
                .fileName(logName)
                .message(content)
                .commit();
    }

    @Override
    public void i(String tag, String msg) {
        tag = cutTag(tag);
        String content = msg;
        if (!TextUtils.isEmpty(tag)) {
            content = "[" + tag + "]" + msg;
        }
        PrivilegeStrings.info(tag)
                .fileName(logName)
                .message(content)
                .commit();
    }

    @Override
    public void w(String tag, String msg) {
        tag = cutTag(tag);
        String content = msg;
        if (!TextUtils.isEmpty(tag)) {
            content = "[" + tag + "]" + msg;
        }
        PrivilegeStrings.warn(tag)
                .fileName(logName)
                .message(content)
                .commit();
    }

    @Override
    public void e(String tag, String msg) {
        tag = cutTag(tag);
        String content = msg;
        if (!TextUtils.isEmpty(tag)) {
            content = "[" + tag + "]" + msg;
        }
        PrivilegeStrings.error(tag)
                .fileName(logName)
                .message(content)
                .commit();
    }

    @Override
    public void j(String tag, String msg) {

    }

    @Override
    public void userClick(String tag, String msg) {

    }
}
