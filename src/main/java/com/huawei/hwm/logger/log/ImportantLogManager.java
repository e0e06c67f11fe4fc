package com.huawei.hwm.logger.log;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * The logs kept apart as important, by name, with their file path (null for the default place).
 */
public class ImportantLogManager {
    private static final Map<String, String> IMPORTANT_LOGS = new LinkedHashMap<>();

    public static synchronized void addImportantLog(String logName, String path) {
        IMPORTANT_LOGS.put(logName, path);
    }

    public static synchronized Map<String, String> getImportantLogs() {
        return new LinkedHashMap<>(IMPORTANT_LOGS);
    }
}
