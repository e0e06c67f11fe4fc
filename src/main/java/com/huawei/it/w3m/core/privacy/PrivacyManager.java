package com.huawei.it.w3m.core.privacy;

import android.content.Context;
import android.content.SharedPreferences;

import androidx.annotation.NonNull;

import com.huawei.it.w3m.core.system.AppContextHolder;

/**
 * The user's consent to the privacy statement: which version was signed and for which region.
 */
public class PrivacyManager {
    private static final PrivacyManager INSTANCE = new PrivacyManager();
    private static final String PREFS = "privacy_settings";
    private static final String KEY_SIGNED_VERSION = "signed_version";
    private static final String KEY_REGION = "region";

    /**
     * Version of the privacy statement this build shows.
     */
    public static final String PRIVACY_VERSION = "1.0";

    public static PrivacyManager getInstance() {
        return INSTANCE;
    }

    /**
     * True while the user has not agreed to this version of the privacy statement.
     */
    public static boolean shouldSignPrivacy() {
        return !PRIVACY_VERSION.equals(INSTANCE.prefs().getString(KEY_SIGNED_VERSION, ""));
    }

    /**
     * True when an earlier version was signed and this one is new to the user.
     */
    public boolean isPrivacyUpdated() {
        String signed = prefs().getString(KEY_SIGNED_VERSION, "");
        return !signed.isEmpty() && !PRIVACY_VERSION.equals(signed);
    }

    /**
     * Records the user's agreement to this version.
     */
    public void signPrivacy() {
        prefs().edit().putString(KEY_SIGNED_VERSION, PRIVACY_VERSION).apply();
    }

    public String getPrivacyVersion() {
        return PRIVACY_VERSION;
    }

    public String getRegion() {
        return prefs().getString(KEY_REGION, "CN");
    }

    public void setRegion(String region) {
        prefs().edit().putString(KEY_REGION, region).apply();
    }

    /**
     * The consent as one record: "version|region", empty before any consent.
     */
    @NonNull
    public String getPrivacyData() {
        String signed = prefs().getString(KEY_SIGNED_VERSION, "");
        return signed.isEmpty() ? "" : signed + "|" + getRegion();
    }

    private SharedPreferences prefs() {
        return AppContextHolder.getApplicationContext().getSharedPreferences(PREFS, Context.MODE_PRIVATE);
    }
}
