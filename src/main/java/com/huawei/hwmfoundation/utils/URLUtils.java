package com.huawei.hwmfoundation.utils;

import android.net.Uri;

import com.huawei.hwmlogger.HCLog;

import java.net.URI;
import java.net.URISyntaxException;
import java.util.List;
import java.util.Locale;

/**
 * URL helpers that never throw on malformed input.
 */
public class URLUtils {
    private static final String TAG = "URLUtils";

    /**
     * The query parameter's value, or null when the URI is opaque, malformed or lacks it.
     */
    public static String getQueryParameterSafe(Uri uri, String key) {
        if (uri == null || key == null) {
            return null;
        }
        try {
            return uri.getQueryParameter(key);
        } catch (UnsupportedOperationException | IllegalArgumentException e) {
            HCLog.error(TAG, "getQueryParameter failed: " + e.getMessage());
            return null;
        }
    }

    /**
     * The host of the URL, or null when it has none or is malformed.
     */
    public static String getHostByURL(String url) {
        if (url == null) {
            return null;
        }
        try {
            return new URI(url.trim()).getHost();
        } catch (URISyntaxException e) {
            HCLog.error(TAG, "getHostByURL failed: " + e.getMessage());
            return null;
        }
    }

    /**
     * Whether the URL's host is the given domain or one of its subdomains.
     */
    public static boolean isValidUrl(String url, String domain) {
        String host = getHostByURL(url);
        if (host == null || domain == null || domain.trim().isEmpty()) {
            return false;
        }
        String d = domain.trim().toLowerCase(Locale.ROOT);
        String h = host.toLowerCase(Locale.ROOT);
        return h.equals(d) || h.endsWith("." + d);
    }

    /**
     * Whether the URL's host is one of the listed domains or a subdomain of one.
     */
    public static boolean isValidUrl(String url, List<String> domains) {
        if (domains == null) {
            return false;
        }
        for (String domain : domains) {
            if (isValidUrl(url, domain)) {
                return true;
            }
        }
        return false;
    }
}
