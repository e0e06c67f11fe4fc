package com.huawei.works.athena.core;

/**
 * The assistant's settings: the cloud project of its speech recognition (setting w3.asrProjectId).
 */
public class AppConfig {
    private static final AppConfig INSTANCE = new AppConfig();

    public static AppConfig getInstance() {
        return INSTANCE;
    }

    public String getProjectId() {
        return System.getProperty("w3.asrProjectId", "");
    }
}
