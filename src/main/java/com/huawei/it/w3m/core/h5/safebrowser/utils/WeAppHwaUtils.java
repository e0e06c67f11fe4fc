package com.huawei.it.w3m.core.h5.safebrowser.utils;

import com.huawei.it.w3m.core.hwa.CustomStatEvent;
import com.huawei.it.w3m.core.hwa.StatEventBuilder;
import com.huawei.it.w3m.core.hwa.StatEventReporter;

/**
 * Statistics of pages that failed to load: every failure, and those of light apps apart.
 */
public final class WeAppHwaUtils {
    private WeAppHwaUtils() {
    }

    /**
     * One failed request of a page.
     */
    public static class WeAppHwaBean {
        private String alias;
        private String code;
        private String method;
        private String url;
        private boolean webApp;

        public WeAppHwaBean setAlias(String alias) {
            this.alias = alias;
            return this;
        }

        public WeAppHwaBean setCode(String code) {
            this.code = code;
            return this;
        }

        public WeAppHwaBean setMethod(String method) {
            this.method = method;
            return this;
        }

        public WeAppHwaBean setUrl(String url) {
            this.url = url;
            return this;
        }

        public WeAppHwaBean setWebApp(boolean webApp) {
            this.webApp = webApp;
            return this;
        }
    }

    public static void onWebViewHttpErrorHwa(WeAppHwaBean bean) {
        StatEventReporter.statEventClickReport(new CustomStatEvent("welink_webview_http_error", "网页加载失败"),
                new StatEventBuilder().addParam("code", bean.code).addParam("method", bean.method).addParam("url", bean.url).build());
    }

    public static void onWebAppHttpErrorHwa(WeAppHwaBean bean) {
        if (bean.webApp) {
            StatEventReporter.statEventClickReport(new CustomStatEvent("welink_webapp_http_error", "轻应用加载失败"),
                    new StatEventBuilder().addParam("appId", bean.alias).addParam("code", bean.code).addParam("url", bean.url).build());
        }
    }
}
