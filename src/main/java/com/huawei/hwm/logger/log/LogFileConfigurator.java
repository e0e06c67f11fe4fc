package com.huawei.hwm.logger.log;

import java.io.File;
import java.io.FileWriter;
import java.io.IOException;
import java.io.Writer;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

/**
 * The SDK's log files: one file a name under a folder, kept under a size by rolling it over into
 * name.1 ... name.(count - 1).
 */
public final class LogFileConfigurator {
    private static final Map<String, LogFileConfigurator> FILES = new HashMap<>();

    private static String lastName;

    private final File file;

    private final long maxSize;

    private final int count;

    private LogFileConfigurator(File file, long maxSize, int count) {
        this.file = file;
        this.maxSize = maxSize;
        this.count = count;
    }

    /**
     * Sets up the file name under path; later writes to that name go there.
     */
    public static synchronized void init(boolean isConsole, String path, String name, int maxFileSize, int fileCount) {
        FILES.put(name, new LogFileConfigurator(new File(path, name), maxFileSize, Math.max(1, fileCount)));
        lastName = name;
    }

    static synchronized void write(String name, String level, String tag, String message) {
        LogFileConfigurator target = FILES.get(name == null ? lastName : name);
        if (target != null) {
            target.append(level, message);
        }
    }

    private void append(String level, String message) {
        File dir = file.getParentFile();
        if (dir != null && !dir.exists() && !dir.mkdirs()) {
            return;
        }
        if (file.length() > maxSize) {
            rollOver();
        }
        String time = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss.SSS", Locale.ROOT).format(new Date());
        try (Writer writer = new FileWriter(file, true)) {
            writer.write(time + " " + level + " " + message + "\n");
        } catch (IOException e) {
            // A log that cannot be written is dropped.
        }
    }

    private void rollOver() {
        for (int i = count - 1; i > 0; i--) {
            File older = new File(file.getPath() + (i == 1 ? "" : "." + (i - 1)));
            File newer = new File(file.getPath() + "." + i);
            if (older.exists() && (!newer.exists() || newer.delete())) {
                older.renameTo(newer);
            }
        }
        if (file.exists()) {
            file.delete();
        }
    }
}
