/*
 * Creates Retrofit services for the platform API host with Gson conversion and per-call timeouts.
 * Each createService call builds a new OkHttpClient and Retrofit instance from the given timeout;
 * only the base URL and the singleton are shared.
 */
package com.huawei.security.net;

import com.huawei.coreadapter.CoreAdapter;
import com.huawei.it.w3m.core.mdm.utils.OkHttpUtil;
import com.huawei.it.w3m.core.utility.PackageUtils;

import java.net.Proxy;
import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

public class RetrofitClient {
    /**
     * Computed once at class load from CoreAdapter's host, so a later host change does not affect
     * this client.
     */
    private static final String BASE_URL = "https://" + CoreAdapter.wePlatformAPI().getHost() + "/";

    private static final RetrofitClient INSTANCE = new RetrofitClient();

    private static OkHttpClient buildHttpClient(long timeOut) {
        OkHttpClient.Builder builder = new OkHttpClient.Builder()
                .proxy(Proxy.NO_PROXY);
        // When PackageUtils.useDefaultSsl() is false, the builder is passed to
        // OkHttpUtil.sslSocketFactory before building.
        if (!PackageUtils.useDefaultSsl()) {
            OkHttpUtil.sslSocketFactory(builder);
        }
        // A zero or negative timeout leaves OkHttp's own defaults; otherwise the same millisecond
        // value is set for connect, read and write.
        if (timeOut > 0) {
            TimeUnit readWriteTimeUnit = TimeUnit.MILLISECONDS;
            builder.connectTimeout(timeOut, readWriteTimeUnit);
            builder.readTimeout(timeOut, readWriteTimeUnit);
            builder.writeTimeout(timeOut, readWriteTimeUnit);
        }
        return builder.build();
    }

    private Retrofit buildRetrofit(long timeOut) {
        return new Retrofit.Builder()
                .baseUrl(BASE_URL)
                .client(buildHttpClient(timeOut))
                .addConverterFactory(GsonConverterFactory.create())
                .build();
    }

    public static RetrofitClient getInstance() {
        return INSTANCE;
    }

    /**
     * Not cached: every call builds a new client, so ComplaintUploader's 10 s and 30 s calls each
     * get their own timeouts.
     */
    public <Cls> Cls createService(Class<Cls> clazz, long timeOut) {
        return buildRetrofit(timeOut).create(clazz);
    }
}
