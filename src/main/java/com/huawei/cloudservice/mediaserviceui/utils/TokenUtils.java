package com.huawei.cloudservice.mediaserviceui.utils;

import android.text.TextUtils;
import android.util.Base64;

import org.json.JSONException;
import org.json.JSONObject;

import java.nio.charset.StandardCharsets;

/**
 * Checks a media service access token (a JWT): it must be issued to the user ("sub") and not have expired
 * ("exp", seconds).
 */
public final class TokenUtils {
    private TokenUtils() {
    }

    public static boolean isValid(String userId, String token) {
        if (TextUtils.isEmpty(userId) || TextUtils.isEmpty(token)) {
            return false;
        }
        String[] parts = token.split("\\.");
        if (parts.length < 2) {
            return false;
        }
        try {
            byte[] payload = Base64.decode(parts[1], Base64.URL_SAFE | Base64.NO_WRAP | Base64.NO_PADDING);
            JSONObject claims = new JSONObject(new String(payload, StandardCharsets.UTF_8));
            return userId.equals(claims.optString("sub"))
                && claims.optLong("exp") * 1000L > System.currentTimeMillis();
        } catch (IllegalArgumentException | JSONException e) {
            return false;
        }
    }
}
