// Stand-in for the RMS SDK's server settings (the tenant's RMS and sign-in servers).
package com.huawei.it.rms;

import org.json.JSONObject;

public class RmsServerConfig {
    private static JSONObject config = new JSONObject();

    public static void init(JSONObject serverConfig) {
        config = serverConfig == null ? new JSONObject() : serverConfig;
    }

    public static JSONObject getConfig() {
        return config;
    }
}
