package com.huawei.works.publicaccount.network;

import android.os.Handler;
import android.os.Looper;

import com.huawei.works.publicaccount.common.utils.CommonUtils;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;

/**
 * Runs the requests of card buttons in the background and hands the reply text to the callback (on the main
 * thread when it asks so). Addresses without a scheme are taken relative to the app's gateway (w3.api.host).
 */
public class HttpManager {
    /** No reply could be had (no connection). */
    public static final int ERROR_NETWORK = 1;
    /** The server answered with an error status. */
    public static final int ERROR_SERVER = 2;

    private static final HttpManager INSTANCE = new HttpManager();

    public static HttpManager getInstance() {
        return INSTANCE;
    }

    public void enqueue(final PubsubNetworkClient client, final PubsubApi<String> callback) {
        CommonUtils.executor.execute(() -> {
            int error = 0;
            String reply = null;
            try {
                reply = execute(client);
            } catch (java.io.IOException e) {
                error = e instanceof StatusException ? ERROR_SERVER : ERROR_NETWORK;
            }
            final int errorType = error;
            final String data = reply;
            Runnable deliver = () -> {
                if (errorType == 0) {
                    callback.onResponse(data);
                } else {
                    callback.onError(errorType);
                }
            };
            if (callback.isOnMainThread()) {
                new Handler(Looper.getMainLooper()).post(deliver);
            } else {
                deliver.run();
            }
        });
    }

    private String execute(PubsubNetworkClient client) throws java.io.IOException {
        String address = client.getUrl();
        if (!address.contains("://")) {
            String host = System.getProperty("w3.api.host", "http://127.0.0.1:8380/");
            address = host + (address.startsWith("/") ? address.substring(1) : address);
        }
        HttpURLConnection connection = (HttpURLConnection) new URL(address).openConnection();
        try {
            connection.setRequestMethod(client.getMethodName());
            if (client.getBody() != null) {
                connection.setDoOutput(true);
                connection.setRequestProperty("Content-Type", "application/json; charset=utf-8");
                try (OutputStream out = connection.getOutputStream()) {
                    out.write(client.getBody().getBytes(StandardCharsets.UTF_8));
                }
            }
            int status = connection.getResponseCode();
            if (status >= 400) {
                throw new StatusException(status);
            }
            try (InputStream in = connection.getInputStream()) {
                ByteArrayOutputStream bytes = new ByteArrayOutputStream();
                byte[] buffer = new byte[4096];
                for (int n; (n = in.read(buffer)) > 0; ) {
                    bytes.write(buffer, 0, n);
                }
                return bytes.toString("UTF-8");
            }
        } finally {
            connection.disconnect();
        }
    }

    private static class StatusException extends java.io.IOException {
        StatusException(int status) {
            super("HTTP " + status);
        }
    }
}
