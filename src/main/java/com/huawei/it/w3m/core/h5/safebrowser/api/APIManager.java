package com.huawei.it.w3m.core.h5.safebrowser.api;

import android.app.Activity;
import android.content.Intent;

import com.huawei.it.w3m.core.h5.safebrowser.hwa.CommonStat;
import com.huawei.it.w3m.core.http.HttpServiceFactory;
import com.huawei.it.w3m.core.hwa.StatEventReporter;
import com.huawei.it.w3m.core.system.AppContextHolder;
import com.huawei.it.w3m.core.system.SystemConfig;
import com.huawei.it.w3m.login.manager.LoginManager;
import com.huawei.welink.core.api.executor.WeExecutor;

import java.io.IOException;

import okhttp3.HttpUrl;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

/**
 * The services the safe browser uses: statistics, login-free pages, sharing a light app, the font size.
 */
public final class APIManager {
    private APIManager() {
    }

    /**
     * Statistics of the safe browser.
     */
    public static class HwaAPI {
        public void sendHwaData(CommonStat stat) {
            StatEventReporter.statEventClickReport(stat.getEvent(), stat.getData());
        }
    }

    /**
     * Pages whose address holds "$(code)" open signed in: the placeholder becomes a one-time code that the
     * app's server issues to the signed-in user for the page's host (GET {host}/mcloud/mag/ProxyForText/
     * loginfree/v1/code?host=...).
     */
    public static class H5LoginFreeAPI {
        /**
         * Told the code, or "" when none was issued.
         */
        public interface AuthCodeCallback {
            void onCode(String code);
        }

        public boolean isNeedLoginFree(String url) {
            return url != null && url.contains("$(code)");
        }

        public void getAuthCode(String host, AuthCodeCallback callback) {
            WeExecutor.getInstance().execute(() -> {
                HttpUrl url = HttpUrl.get(SystemConfig.getDomainUrl() + "/mcloud/mag/ProxyForText/loginfree/v1/code")
                        .newBuilder().addQueryParameter("host", host).build();
                Request request = new Request.Builder().url(url)
                        .header("Authorization", LoginManager.getInstance().getToken()).build();
                String code = "";
                try (Response response = HttpServiceFactory.getInstance().getClient().newCall(request).execute()) {
                    ResponseBody body = response.body();
                    if (response.isSuccessful() && body != null) {
                        code = body.string().trim();
                    }
                } catch (IOException e) {
                    code = "";
                }
                callback.onCode(code);
            });
        }
    }

    /**
     * Shares a light app: its name, address and the page's share text go to the system's share sheet.
     */
    public static class WebAppAPI {
        public void shareWebApp(Activity activity, String appId, String url, String shareInfo) {
            Intent send = new Intent(Intent.ACTION_SEND).setType("text/plain")
                    .putExtra(Intent.EXTRA_SUBJECT, appId)
                    .putExtra(Intent.EXTRA_TEXT, shareInfo == null || shareInfo.isEmpty() || "null".equals(shareInfo) ? url : shareInfo);
            activity.startActivity(Intent.createChooser(send, null));
        }
    }

    /**
     * The text zoom of web pages: the system's font scale in percent.
     */
    public static class FontAPI {
        public int getFontSize(int scene) {
            return Math.round(AppContextHolder.getApplicationContext().getResources()
                    .getConfiguration().fontScale * 100);
        }
    }

    private static final HwaAPI HWA = new HwaAPI();
    private static final H5LoginFreeAPI LOGIN_FREE = new H5LoginFreeAPI();
    private static final WebAppAPI WEB_APP = new WebAppAPI();
    private static final FontAPI FONT = new FontAPI();

    public static HwaAPI getHwaAPI() {
        return HWA;
    }

    public static H5LoginFreeAPI getH5LoginFreeAPI() {
        return LOGIN_FREE;
    }

    public static WebAppAPI getWebAppAPI() {
        return WEB_APP;
    }

    public static FontAPI getFontAPI() {
        return FONT;
    }
}
