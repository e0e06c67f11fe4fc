package com.huawei.hwmbiz.setting.api.impl;

import android.app.Application;

import com.huawei.hwmfoundation.utils.PreferenceUtils;

import io.reactivex.rxjava3.core.Observable;

/**
 * The user's own meeting settings, kept on the device.
 */
public class PrivateConfigImpl {
    private static final String FILE = "private_config";

    private static volatile PrivateConfigImpl instance;

    private final Application application;

    private PrivateConfigImpl(Application application) {
        this.application = application;
    }

    public static PrivateConfigImpl getInstance(Application application) {
        if (instance == null) {
            synchronized (PrivateConfigImpl.class) {
                if (instance == null) {
                    instance = new PrivateConfigImpl(application);
                }
            }
        }
        return instance;
    }

    private Observable<Boolean> read(String key) {
        return Observable.fromCallable(() -> PreferenceUtils.read(FILE, key, false, application));
    }

    /**
     * -1 while the user has not set it, else 1 for on and 0 for off.
     */
    private Observable<Integer> readState(String key) {
        return Observable.fromCallable(() -> !application.getSharedPreferences(FILE, 0).contains(key) ? -1
                : PreferenceUtils.read(FILE, key, false, application) ? 1 : 0);
    }

    private Observable<Boolean> save(String key, boolean value) {
        return Observable.fromCallable(() -> PreferenceUtils.save(FILE, key, value, application));
    }

    public Observable<Integer> isOpenNoiseReduction() {
        return readState("noise_reduction");
    }

    public Observable<Boolean> setOpenNoiseReduction(boolean open) {
        return save("noise_reduction", open);
    }

    public Observable<Integer> isHighResolution() {
        return readState("high_resolution");
    }

    public Observable<Boolean> setHighResolution(boolean open) {
        return save("high_resolution", open);
    }

    public Observable<Boolean> isOpenBeauty() {
        return read("beauty");
    }

    public Observable<Boolean> setOpenBeauty(boolean open) {
        return save("beauty", open);
    }

    public Observable<Boolean> isHowlAutoMute() {
        return read("howl_auto_mute");
    }

    public Observable<Boolean> setHowlAutoMute(boolean open) {
        return save("howl_auto_mute", open);
    }

    public Observable<Boolean> isEnableBrighten() {
        return read("brighten");
    }

    public Observable<Boolean> setEnableBrighten(boolean enable) {
        return save("brighten", enable);
    }

    public Observable<Boolean> isAutoAccept() {
        return read("auto_accept");
    }

    public Observable<Integer> getPictureRatio() {
        return Observable.fromCallable(() -> PreferenceUtils.read(FILE, "picture_ratio", 0, application));
    }

    public Observable<Boolean> setPictureRatio(int ratio) {
        return Observable.fromCallable(() -> PreferenceUtils.save(FILE, "picture_ratio", ratio, application));
    }

    /**
     * Whether an incoming call or meeting vibrates and rings.
     */
    public Observable<Boolean> setCallComingVibrateAndRing(boolean vibrate, boolean ring) {
        return Observable.fromCallable(() -> PreferenceUtils.save(FILE, "incoming_vibrate", vibrate, application)
                & PreferenceUtils.save(FILE, "incoming_ring", ring, application));
    }

    /**
     * Whether the warning before sharing shows; it does until the user turns it off.
     */
    public Observable<Boolean> isShowShareAlarmDialog() {
        return Observable.fromCallable(() -> PreferenceUtils.read(FILE, "show_share_alarm_dialog", true, application));
    }

    public Observable<Boolean> setShowShareAlarmDialog(boolean show) {
        return save("show_share_alarm_dialog", show);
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
}
