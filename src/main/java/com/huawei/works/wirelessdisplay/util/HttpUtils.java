package com.huawei.works.wirelessdisplay.util;

import android.content.Context;
import android.net.Uri;
import android.text.TextUtils;

import com.huawei.welink.core.api.WelinkCoreApi;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.SocketTimeoutException;
import java.net.URL;
import java.net.URLEncoder;
import java.util.Map;

/**
 * Form POSTs to the hub auth server. The setting "auth_server" of the "wirelessdisplay"
 * preferences (scheme://host:port), when present, replaces the server part of the URL.
 */
public final class HttpUtils {
    public static final String AUTH_SERVER_KEY = "auth_server";

    private HttpUtils() {
    }

    /**
     * The answer's body, "ConnectServerTimeout" when the server does not answer in time, "" on
     * any other failure.
     */
    public static String post(Map<String, String> params, String charset, String url, int timeoutMs) {
        HttpURLConnection connection = null;
        try {
            StringBuilder body = new StringBuilder();
            for (Map.Entry<String, String> entry : params.entrySet()) {
                body.append(body.length() == 0 ? "" : "&").append(URLEncoder.encode(entry.getKey(), charset)).append('=')
                        .append(URLEncoder.encode(entry.getValue() == null ? "" : entry.getValue(), charset));
            }
            connection = (HttpURLConnection) new URL(target(url)).openConnection();
            connection.setConnectTimeout(timeoutMs);
            connection.setReadTimeout(timeoutMs);
            connection.setRequestMethod("POST");
            connection.setDoOutput(true);
            connection.setRequestProperty("Content-Type", "application/x-www-form-urlencoded; charset=" + charset);
            try (OutputStream out = connection.getOutputStream()) {
                out.write(body.toString().getBytes(charset));
            }
            if (connection.getResponseCode() != HttpURLConnection.HTTP_OK) {
                return "";
            }
            try (InputStream in = connection.getInputStream()) {
                ByteArrayOutputStream buffer = new ByteArrayOutputStream();
                byte[] chunk = new byte[4096];
                for (int n; (n = in.read(chunk)) > 0; ) {
                    buffer.write(chunk, 0, n);
                }
                return buffer.toString(charset);
            }
        } catch (SocketTimeoutException e) {
            return "ConnectServerTimeout";
        } catch (Exception e) {
            Logger.error("HttpUtils", "post failed: " + e);
            return "";
        } finally {
            if (connection != null) {
                connection.disconnect();
            }
        }
    }

    private static String target(String url) {
        String server = WelinkCoreApi.getContext().getApplicationContext().getSharedPreferences("wirelessdisplay", Context.MODE_PRIVATE)
                .getString(AUTH_SERVER_KEY, null);
        if (TextUtils.isEmpty(server)) {
            return url;
        }
        Uri uri = Uri.parse(url);
        return server + uri.getEncodedPath() + (uri.getEncodedQuery() == null ? "" : "?" + uri.getEncodedQuery());
    }
}
