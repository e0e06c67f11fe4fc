package com.huawei.security.lock.api;

import com.huawei.coreadapter.CoreAdapter;
import com.huawei.it.w3m.core.mdm.utils.OkHttpUtil;

import java.net.Proxy;

import okhttp3.Call;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.r_2;

public class LockApi {
    private static OkHttpClient.Builder clientBuilder = new OkHttpClient.Builder().proxy(Proxy.NO_PROXY);
    private static Call response;
    private static String language = CoreAdapter.wePlatformAPI2().getLanguage();
    private static String host = CoreAdapter.wePlatformAPI2().getHost();
    private static String token;

    public static void sendSms(String authType, String authValue, ResultCallback2 callback) {
        CoreAdapter.wePlatformAPI2().execute(new Runnable() {
            @Override
            public void run() {
                OkHttpUtil.sslSocketFactory(clientBuilder);
                token = CoreAdapter.wePlatformAPI2().getAuthToken();
                r_2 formBody = new r_2.a_2()
                        .a("authType", authType)
                        .a("authValue", authValue)
                        .c();
                Request request = new Request.Builder()
                        .y("https://" + host + "/mcloud/mag/wcms/v1/sms")
                        .o(formBody)
                        .a("Content-Type", "application/x-www-form-urlencoded")
                        .a("x-wlk-Authorization", token)
                        .a("lang", language)
                        .build();
                response = LockApi.clientBuilder
                        .build()
                        .newCall(request);
                callback.onResult(response);
            }
        });
    }

    public static void checkCode(String authType, String authValue, String code, ResultCallback2 callback) {
        CoreAdapter.wePlatformAPI2().execute(new Runnable() {
            @Override
            public void run() {
                token = CoreAdapter.wePlatformAPI2().getAuthToken();
                r_2 formBody = new r_2.a_2()
                        .a("authType", authType)
                        .a("authValue", authValue)
                        .a("code", code)
                        .c();
                Request request = new Request.Builder()
                        .y("https://" + host + "/mcloud/mag/wcms/v1/code/check")
                        .o(formBody)
                        .a("Content-Type", "application/x-www-form-urlencoded")
                        .a("x-wlk-Authorization", token)
                        .a("lang", language)
                        .build();
                response = LockApi.clientBuilder
                        .build()
                        .newCall(request);
                callback.onResult(response);
            }
        });
    }


}
