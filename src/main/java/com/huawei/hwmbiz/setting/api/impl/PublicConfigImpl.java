package com.huawei.hwmbiz.setting.api.impl;

import android.app.Application;

import com.huawei.hwmbiz.Login;
import com.huawei.hwmfoundation.utils.PreferenceUtils;

import io.reactivex.rxjava3.core.Observable;

/**
 * Settings of the device that do not belong to an account, kept on the device.
 */
public class PublicConfigImpl {
    private static final String FILE = "public_config";

    private static final String KEY_ASSETS_VERSION = "assets_version";

    /** The site type (as the host's ISiteTypeStrategy gives it) of the China site, the default one. */
    private static final int SITE_TYPE_CHINA = 0;

    private static volatile PublicConfigImpl instance;

    private final Application application;

    private PublicConfigImpl(Application application) {
        this.application = application;
    }

    public static PublicConfigImpl getInstance(Application application) {
        if (instance == null) {
            synchronized (PublicConfigImpl.class) {
                if (instance == null) {
                    instance = new PublicConfigImpl(application);
                }
            }
        }
        return instance;
    }

    /**
     * The version of the assets last copied to the files folder; 0 before any copy.
     */
    public int getAssetsVersion() {
        return PreferenceUtils.read(FILE, KEY_ASSETS_VERSION, 0, application);
    }

    public void setAssetsVersion(int version) {
        PreferenceUtils.save(FILE, KEY_ASSETS_VERSION, version, application);
    }

    /**
     * When the hint of a deprecated SDK was last shown, in ms since the epoch as text; empty before the first time.
     */
    public Observable<String> getLastTimeShowDeprecatedHint() {
        return Observable.fromCallable(() -> PreferenceUtils.read(FILE, "last_time_show_deprecated_hint", "", application));
    }

    public Observable<Boolean> setLastTimeShowDeprecatedHint() {
        return Observable.fromCallable(() -> PreferenceUtils.save(FILE, "last_time_show_deprecated_hint",
                String.valueOf(System.currentTimeMillis()), application));
    }

    /**
     * Whether the meeting service of this installation is the China site, by the site type the host set at SDK start.
     */
    public boolean isChinaSite() {
        return Login.getSiteType() == SITE_TYPE_CHINA;
    }
}
