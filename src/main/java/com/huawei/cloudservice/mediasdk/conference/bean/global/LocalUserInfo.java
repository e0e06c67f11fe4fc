package com.huawei.cloudservice.mediasdk.conference.bean.global;

import java.util.HashMap;
import java.util.Map;

/**
 * A user as the conference server keeps them: the id and the extensions (names, head image).
 */
public class LocalUserInfo {
    private String userId;

    private Map<String, String> extensions = new HashMap<>();

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public Map<String, String> getExtensions() {
        return extensions;
    }

    public void setExtensions(Map<String, String> extensions) {
        this.extensions = extensions;
    }
}
