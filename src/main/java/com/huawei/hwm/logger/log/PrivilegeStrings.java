package com.huawei.hwm.logger.log;

/**
 * One log line under construction: level and tag, then the file and the message, written on
 * commit().
 */
public final class PrivilegeStrings {
    private final String level;

    private final String tag;

    private String fileName;

    private String message;

    private PrivilegeStrings(String level, String tag) {
        this.level = level;
        this.tag = tag;
    }

    public static PrivilegeStrings verbose(String tag) {
        return new PrivilegeStrings("V", tag);
    }

    public static PrivilegeStrings debug(String tag) {
        return new PrivilegeStrings("D", tag);
    }

    public static PrivilegeStrings info(String tag) {
        return new PrivilegeStrings("I", tag);
    }

    public static PrivilegeStrings warn(String tag) {
        return new PrivilegeStrings("W", tag);
    }

    public static PrivilegeStrings error(String tag) {
        return new PrivilegeStrings("E", tag);
    }

    public PrivilegeStrings fileName(String name) {
        this.fileName = name;
        return this;
    }

    public PrivilegeStrings message(String text) {
        this.message = text;
        return this;
    }

    public void commit() {
        LogFileConfigurator.write(fileName, level, tag, message);
    }
}
