package com.huawei.preconfui.helper;

import android.net.Uri;

import com.huawei.preconfui.utils.ActivityNavigator;

/**
 * Joins a cloud meeting by its ID through the cloud meeting bundle.
 */
public final class CloudConfJoiner {
    private CloudConfJoiner() {
    }

    public static void joinConf(String confId, String confPwd, String subject) {
        ActivityNavigator.openUri("ui://welink.cloudconference/startIdJoinConf?itEventType=11&confId=" + confId
                + "&confPwd=" + (confPwd == null ? "" : Uri.encode(confPwd)) + "&subject=" + Uri.encode(subject) + "&cam=0&mic=1");
    }
}
