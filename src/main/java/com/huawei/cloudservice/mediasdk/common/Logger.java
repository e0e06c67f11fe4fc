package com.huawei.cloudservice.mediasdk.common;

import android.util.Log;

import java.io.File;
import java.io.FileWriter;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.IllegalFormatException;
import java.util.Locale;

/**
 * The media SDK's log: printf-style messages to the system log, and to a file once a path is set.
 */
public class Logger {
    private static final String FILE_NAME = "mediasdk.log";

    private static volatile String filePath;

    public static void setFilePath(String path) {
        filePath = path;
    }

    public static void d(String tag, String format, Object... args) {
        log(Log.DEBUG, tag, format, args);
    }

    public static void i(String tag, String format, Object... args) {
        log(Log.INFO, tag, format, args);
    }

    public static void w(String tag, String format, Object... args) {
        log(Log.WARN, tag, format, args);
    }

    public static void e(String tag, String format, Object... args) {
        log(Log.ERROR, tag, format, args);
    }

    private static void log(int priority, String tag, String format, Object... args) {
        String msg;
        try {
            msg = args == null || args.length == 0 ? String.valueOf(format) : String.format(Locale.ENGLISH, format, args);
        } catch (IllegalFormatException e) {
            msg = format;
        }
        Log.println(priority, tag, msg);
        String path = filePath;
        if (path == null) {
            return;
        }
        synchronized (Logger.class) {
            File dir = new File(path);
            dir.mkdirs();
            try (FileWriter writer = new FileWriter(new File(dir, FILE_NAME), true)) {
                writer.write(new SimpleDateFormat("yyyy-MM-dd HH:mm:ss.SSS", Locale.ENGLISH).format(new Date())
                        + " " + tag + " " + msg + "\n");
            } catch (IOException e) {
                Log.w("Logger", "log file not written: " + e.getMessage());
            }
        }
    }
}
