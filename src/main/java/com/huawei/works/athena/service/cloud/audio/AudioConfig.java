package com.huawei.works.athena.service.cloud.audio;

import com.huawei.it.w3m.login.manager.LoginManager;

/**
 * The credentials of the cloud speech recognition: the signed-in session's token.
 */
public final class AudioConfig {
    private AudioConfig() {
    }

    public static String getToken() {
        return LoginManager.getInstance().getToken();
    }
}
