package com.huawei.conference.navigation;

import com.huawei.conference.adapter.ConferenceEnvConfig;
import com.huawei.conference.service.CommonMethodSender;

/**
 * Opens a page of the conference module (welink.conference) by its path, such as "DialogActivity?msg=...".
 */
public final class WebViewNavigator {
    private WebViewNavigator() {
    }

    public static void navigate(String page) {
        CommonMethodSender.send(ConferenceEnvConfig.getContext(), "ui://welink.conference/" + page);
    }
}
