package com.huawei.welink.calendar.account;

import org.greenrobot.eventbus.EventBus;
import com.huawei.hwmail.eventbus.CalendarRefreshEvent;
import android.content.Context;
import android.content.SharedPreferences;

import com.huawei.hwmail.eas.MailApi;

/**
 * 日历账号：登录后保存的账号、租户与令牌
 */
public final class AccountUtil {
    /**
     * 日历使用的邮箱账号是否已登录成功
     */
    public static volatile boolean isMailLoginSuccess;

    static final String PREFS = "calendar_account";

    private AccountUtil() {
    }

    public static boolean isMailLoginSuccess() {
        return isMailLoginSuccess;
    }

    private static SharedPreferences prefs() {
        return CalendarConfig.getApplicationContext().getSharedPreferences(PREFS, Context.MODE_PRIVATE);
    }

    /**
     * 保存登录账号
     *
     * @param account 账号(邮箱地址)
     * @param userId 用户ID
     * @param tenantId 租户ID
     * @param authToken 认证令牌
     */
    public static void saveAccount(String account, String userId, String tenantId, String authToken) {
        prefs().edit().putString("account", account).putString("userId", userId).putString("tenantId", tenantId)
                .putString("authToken", authToken).apply();
    }

    public static String getAccount() {
        return prefs().getString("account", "");
    }

    public static String getUserName() {
        return getAccount();
    }

    public static String getUserId() {
        return prefs().getString("userId", "");
    }

    public static String getTenantId() {
        return prefs().getString("tenantId", "");
    }

    public static String getAuthToken() {
        return prefs().getString("authToken", "");
    }

    public static String getToken() {
        return getAuthToken();
    }

    /**
     * @return 上次是否登录成功(有保存的账号)
     */
    public static boolean isLastLoginSuccess() {
        return !getAccount().isEmpty();
    }

    /**
     * 按当前登录状态刷新 isMailLoginSuccess
     */
    public static void refreshAccount() {
        isMailLoginSuccess = isLastLoginSuccess() && MailApi.isLoginSuccessful();
    }

    /**
     * 退出时恢复初始值
     */
    public static void reset() {
        isMailLoginSuccess = false;
    }

    /**
     * @return 是否显示邮箱(Outlook)日历来源：邮箱已登录
     */
    public static boolean isShowOutlook() {
        return isMailLoginSuccess;
    }

    public static boolean isMailBound() {
        return isShowOutlook();
    }

    /**
     * 日历来源改变后让日程视图重新读取
     */
    public static void initCalendarSource() {
        EventBus.getDefault().post(new CalendarRefreshEvent());
    }

    public static void notifyCalendarChanged() {
        initCalendarSource();
    }
}
