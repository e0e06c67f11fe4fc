/*
 * Builds form POST requests that send an SMS code and check a code, each inside a Runnable handed
 * to the platform's execute. Neither method runs its request: the unexecuted OkHttp Call goes to
 * the callback, which must execute or enqueue it. Both methods share static state: one client
 * builder, the latest token and the latest Call. Host and language are read once, when the class
 * loads.
 */
package com.huawei.security.lock.api;

import com.huawei.coreadapter.CoreAdapter;
import com.huawei.it.w3m.core.mdm.utils.OkHttpUtil;
import com.huawei.it.w3m.core.utility.PackageUtils;

import java.net.Proxy;

import okhttp3.Call;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.FormBody;

public class LockApi {
    /**
     * Every request builds a fresh client from this shared builder, so SSL settings applied to it
     * carry over to every later build.
     */
    private static OkHttpClient.Builder clientBuilder = new OkHttpClient.Builder().proxy(Proxy.NO_PROXY);
    /**
     * Holds the most recent Call; each request overwrites it.
     */
    private static Call response;
    private static String language = CoreAdapter.wePlatformAPI().getLanguage();
    private static String host = CoreAdapter.wePlatformAPI().getHost();
    private static String token;

    public static void sendSms(String authType, String authValue, ResultCallback2 callback) {
        CoreAdapter.wePlatformAPI().execute(new Runnable() {
            @Override
            public void run() {
                // Puts the custom SSL socket factory on the shared builder unless the package is
                // set to use default SSL.
                if (!PackageUtils.useDefaultSsl()) {
                    OkHttpUtil.sslSocketFactory(clientBuilder);
                }
                // The token is re-read for each request, so a refreshed platform token is picked
                // up.
                token = CoreAdapter.wePlatformAPI().getAuthToken();
                FormBody formBody = new FormBody.Builder()
                        .add("authType", authType)
                        .add("authValue", authValue)
                        .build();
                Request request = new Request.Builder()
                        .url("https://" + host + "/mcloud/mag/wcms/v1/sms")
                        .post(formBody)
                        .addHeader("Content-Type", "application/x-www-form-urlencoded")
                        .addHeader("x-wlk-Authorization", token)
                        .addHeader("lang", language)
                        .build();
                Call call = LockApi.clientBuilder
                        .build()
                        .newCall(request);
                response = call;
                // The callback gets the Call before any network traffic; the response and its
                // errors appear only once the callback executes it.
                callback.onResult(call);
            }
        });
    }

    /**
     * Works like sendSms with an extra "code" field, posted to the code-check endpoint; it leaves
     * the builder's SSL setup as it is.
     */
    public static void checkCode(String authType, String authValue, String code, ResultCallback2 callback) {
        CoreAdapter.wePlatformAPI().execute(new Runnable() {
            @Override
            public void run() {
                token = CoreAdapter.wePlatformAPI().getAuthToken();
                FormBody formBody = new FormBody.Builder()
                        .add("authType", authType)
                        .add("authValue", authValue)
                        .add("code", code)
                        .build();
                Request request = new Request.Builder()
                        .url("https://" + host + "/mcloud/mag/wcms/v1/code/check")
                        .post(formBody)
                        .addHeader("Content-Type", "application/x-www-form-urlencoded")
                        .addHeader("x-wlk-Authorization", token)
                        .addHeader("lang", language)
                        .build();
                Call call = LockApi.clientBuilder
                        .build()
                        .newCall(request);
                response = call;
                callback.onResult(call);
            }
        });
    }


}
