package com.huawei.welink.calendar.model.manager.share;

import android.content.Context;
import android.content.SharedPreferences;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.huawei.welink.calendar.account.AccountUtil;
import com.huawei.welink.calendar.account.CalendarConfig;
import com.huawei.welink.calendar.data.cloud.PersonBean;

import java.util.ArrayList;
import java.util.List;

/**
 * 把日历共享给我的人及其显示状态，按账号保存
 */
public final class CalendarShareManager {
    private CalendarShareManager() {
    }

    private static SharedPreferences prefs() {
        return CalendarConfig.getApplicationContext().getSharedPreferences("calendar_sharers", Context.MODE_PRIVATE);
    }

    public static String getCurrentAccount() {
        return AccountUtil.getAccount();
    }

    /**
     * @param account 账号
     * @return 把日历共享给该账号的人
     */
    public static List<PersonBean> getSharePersons(String account) {
        List<PersonBean> list = new Gson().fromJson(prefs().getString(String.valueOf(account), "[]"),
                new TypeToken<List<PersonBean>>() {
                }.getType());
        return list == null ? new ArrayList<>() : list;
    }

    public static void saveSharePersons(String account, List<PersonBean> persons) {
        prefs().edit().putString(String.valueOf(account), new Gson().toJson(persons)).apply();
    }
}
