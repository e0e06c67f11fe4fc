package com.huawei.works.athena.model.api;

import com.huawei.it.w3m.core.http.HttpServiceFactory;
import com.huawei.it.w3m.core.system.SystemConfig;
import com.huawei.it.w3m.login.manager.LoginManager;
import com.huawei.works.athena.util.Logger;

import java.io.IOException;

import okhttp3.HttpUrl;
import okhttp3.MediaType;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;
import okhttp3.ResponseBody;

/**
 * The assistant's server calls: OCR, translation and its languages through the app's gateway
 * ({host}/mcloud/mag/ProxyForText/athena/v1/...), speech to text at the cloud recognition service (its host
 * is the setting w3.asrHost when given). Each answers the response text, or null when the call failed.
 */
public class ApiFactory {
    private static final String TAG = "ApiFactory";
    private static final String BASE = "/mcloud/mag/ProxyForText/athena/v1/";
    private static final MediaType JSON = MediaType.get("application/json; charset=utf-8");
    private static final ApiFactory INSTANCE = new ApiFactory();

    public static ApiFactory getInstance() {
        return INSTANCE;
    }

    public String requestOCR(String body) {
        return call(gateway("ocr").post(RequestBody.create(body, JSON)));
    }

    public String translation(String body) {
        return call(gateway("translation").post(RequestBody.create(body, JSON)));
    }

    public String getTransLanguage() {
        return call(gateway("translation/languages").get());
    }

    public String audioToText(String serverUrl, String params, String token) {
        HttpUrl url = HttpUrl.get(serverUrl);
        String host = System.getProperty("w3.asrHost");
        if (host != null) {
            HttpUrl setting = HttpUrl.get(host);
            url = url.newBuilder().scheme(setting.scheme()).host(setting.host()).port(setting.port()).build();
        }
        return call(new Request.Builder().url(url).header("X-Auth-Token", token).post(RequestBody.create(params, JSON)));
    }

    private static Request.Builder gateway(String path) {
        return new Request.Builder().url(SystemConfig.getDomainUrl() + BASE + path)
                .header("x-wlk-Authorization", LoginManager.getInstance().getToken());
    }

    private static String call(Request.Builder request) {
        try (Response response = HttpServiceFactory.getInstance().getClient().newCall(request.build()).execute()) {
            ResponseBody body = response.body();
            if (!response.isSuccessful()) {
                Logger.error(TAG, "HTTP " + response.code());
                return null;
            }
            return body == null ? null : body.string();
        } catch (IOException e) {
            Logger.error(TAG, e.getMessage());
            return null;
        }
    }
}
