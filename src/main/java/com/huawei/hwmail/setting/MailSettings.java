package com.huawei.hwmail.setting;

import android.content.Context;
import android.content.SharedPreferences;

import com.huawei.welink.core.api.WelinkCoreApi;

/**
 * 邮箱设置
 */
public class MailSettings {
    /**
     * 日历同步范围的默认值：一个月
     */
    private static final String DEFAULT_CALENDAR_LOOK_BACK = "5";

    private static final MailSettings INSTANCE = new MailSettings();

    public static MailSettings getInstance() {
        return INSTANCE;
    }

    private SharedPreferences prefs() {
        return WelinkCoreApi.getInstance().getApplicationContext().getSharedPreferences("mail_settings", Context.MODE_PRIVATE);
    }

    /**
     * @return 日历同步范围："0" 不限，"4" 两周，"5" 一个月，"6" 三个月，"7" 六个月
     */
    public String getCalendarSyncLookBack() {
        return prefs().getString("calendarSyncLookBack", DEFAULT_CALENDAR_LOOK_BACK);
    }

    public void setCalendarSyncLookBack(String value) {
        prefs().edit().putString("calendarSyncLookBack", value).apply();
    }

    public String getGroupByTopic() {
        return prefs().getString("groupByTopic", "");
    }

    public void setGroupByTopic(String value) {
        prefs().edit().putString("groupByTopic", value).apply();
    }

    public String getWorkMode(String defaultValue) {
        return prefs().getString("workMode", defaultValue);
    }

    public void setWorkMode(String value) {
        prefs().edit().putString("workMode", value).apply();
    }

    public String getSignatureEnable(String defaultValue) {
        return prefs().getString("signatureEnable", defaultValue);
    }

    public void setSignatureEnable(String value) {
        prefs().edit().putString("signatureEnable", value).apply();
    }

    public String getChooseSignatureType() {
        return prefs().getString("chooseSignatureType", "");
    }

    public void setChooseSignatureType(String value) {
        prefs().edit().putString("chooseSignatureType", value).apply();
    }

    public String getSyncLookBack() {
        return prefs().getString("syncLookBack", "");
    }

    public void setSyncLookBack(String value) {
        prefs().edit().putString("syncLookBack", value).apply();
    }

    public String getMailSendSoundEnable() {
        return prefs().getString("mailSendSoundEnable", "");
    }

    public void setMailSendSoundEnable(String value) {
        prefs().edit().putString("mailSendSoundEnable", value).apply();
    }

    public String getEnableSvnInBackground() {
        return prefs().getString("enableSvnInBackground", "");
    }

    public void setEnableSvnInBackground(String value) {
        prefs().edit().putString("enableSvnInBackground", value).apply();
    }

    public String getDownloadAttachmentInWifi() {
        return prefs().getString("downloadAttachmentInWifi", "");
    }

    public void setDownloadAttachmentInWifi(String value) {
        prefs().edit().putString("downloadAttachmentInWifi", value).apply();
    }

    public String getCleanUpAttachmentLockBack() {
        return prefs().getString("cleanUpAttachmentLockBack", "");
    }

    public void setCleanUpAttachmentLockBack(String value) {
        prefs().edit().putString("cleanUpAttachmentLockBack", value).apply();
    }

    public String getPingEnable(String defaultValue) {
        return prefs().getString("pingEnable", defaultValue);
    }

    public void setPingEnable(String value) {
        prefs().edit().putString("pingEnable", value).apply();
    }

    public String getEnableMailSkinColor() {
        return prefs().getString("enableMailSkinColor", "");
    }

    public void setEnableMailSkinColor(String value) {
        prefs().edit().putString("enableMailSkinColor", value).apply();
    }

    /**
     * 子设置页各自的开关("1" 开)
     */
    public String getValue(String key) {
        return prefs().getString(key, "");
    }

    public void setValue(String key, String value) {
        prefs().edit().putString(key, value).apply();
    }
}
