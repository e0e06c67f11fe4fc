/*
 * Formats tagged messages and writes them through MeetingLogWriter, after the constructor
 * configures LogFileConfigurator once for the file "meeting.txt" under the given path. Each level
 * method puts the tag in brackets before the message and calls the MeetingLogWriter method of the
 * same letter. User clicks are logged at info level with an extra marker.
 */
package com.huawei.hwmsdk.applicationdi;

import android.text.TextUtils;

import com.huawei.hwm.logger.log.MeetingLogWriter;
import com.huawei.hwm.logger.log.LogFileConfigurator;
import com.huawei.hwmfoundation.depency.IJavaLoggerHandler;

public class DefaultJavaLoggerHandler implements IJavaLoggerHandler {

    public DefaultJavaLoggerHandler(String path) {
        // Unlike BaseLoggerHandler, the file name is fixed here and tags are passed through
        // without being shortened.
        LogFileConfigurator.init(false, path, "meeting.txt", 5 * 1024 * 1024, 2);
    }

    @Override
    public void v(String tag, String msg) {
        String content = msg;
        // A null or empty tag leaves the message as is; tag "Net" with message "up" gives
        // "[Net]up".
        if (!TextUtils.isEmpty(tag)) {
            content = "[" + tag + "]" + msg;
        }
        MeetingLogWriter.v(content);
    }

    @Override
    public void d(String tag, String msg) {
        String content = msg;
        if (!TextUtils.isEmpty(tag)) {
            content = "[" + tag + "]" + msg;
        }
        MeetingLogWriter.d(content);
    }

    @Override
    public void i(String tag, String msg) {
        String content = msg;
        if (!TextUtils.isEmpty(tag)) {
            content = "[" + tag + "]" + msg;
        }
        MeetingLogWriter.i(content);
    }

    @Override
    public void w(String tag, String msg) {
        String content = msg;
        if (!TextUtils.isEmpty(tag)) {
            content = "[" + tag + "]" + msg;
        }
        MeetingLogWriter.w(content);
    }

    @Override
    public void e(String tag, String msg) {
        String content = msg;
        if (!TextUtils.isEmpty(tag)) {
            content = "[" + tag + "]" + msg;
        }
        MeetingLogWriter.e(content);
    }

    @Override
    public void userClick(String tag, String msg) {
        // The marker is added whether or not there is a tag: tag "Btn" with message "ok" gives
        // "[Btn][UserClick]ok", and no tag gives "[UserClick]ok".
        String content = "[UserClick]" + msg;
        if (!TextUtils.isEmpty(tag)) {
            content = "[" + tag + "][UserClick]" + msg;
        }
        MeetingLogWriter.i(content);
    }

    @Override
    public void j(String tag, String msg) {
        String content = msg;
        if (!TextUtils.isEmpty(tag)) {
            content = "[" + tag + "]" + msg;
        }
        MeetingLogWriter.j(content);
    }
}
