package com.huawei.hwm.logger.log;

/**
 * Writes to the meeting log, "meeting.txt".
 */
public final class MeetingLogWriter {
    private static final String FILE = "meeting.txt";

    private MeetingLogWriter() {
    }

    public static void v(String content) {
        LogFileConfigurator.write(FILE, "V", null, content);
    }

    public static void d(String content) {
        LogFileConfigurator.write(FILE, "D", null, content);
    }

    public static void i(String content) {
        LogFileConfigurator.write(FILE, "I", null, content);
    }

    public static void w(String content) {
        LogFileConfigurator.write(FILE, "W", null, content);
    }

    public static void e(String content) {
        LogFileConfigurator.write(FILE, "E", null, content);
    }

    /**
     * Important lines, kept in the meeting log too.
     */
    public static void j(String content) {
        LogFileConfigurator.write(FILE, "J", null, content);
    }
}
