package com.huawei.welink.calendar.model.manager.cloud;
import com.huawei.welink.calendar.account.CalendarConfig;
import android.content.SharedPreferences;
import android.content.Context;

/**
 * 云日历在内存中的数据(最近一次从服务端取到的)
 */
public class CloudDataManager {
    private static final CloudDataManager INSTANCE = new CloudDataManager();

    private volatile Object cachedData;

    public static CloudDataManager getInstance() {
        return INSTANCE;
    }

    public Object getCachedData() {
        return cachedData;
    }

    public void setCachedData(Object data) {
        cachedData = data;
    }

    private static SharedPreferences prefs() {
        return CalendarConfig.getApplicationContext().getSharedPreferences("calendar_source", Context.MODE_PRIVATE);
    }

    /**
     * @return 我的日历是否显示：1 显示，0 不显示
     */
    public int getWelinkSwitch() {
        return prefs().getInt("welinkSwitch", 1);
    }

    public void setWelinkSwitch(int value) {
        prefs().edit().putInt("welinkSwitch", value).apply();
    }

    /**
     * @return 邮箱日历是否显示：1 显示，0 不显示
     */
    public int getEmailSwitch() {
        return prefs().getInt("emailSwitch", 1);
    }

    public void setEmailSwitch(int value) {
        prefs().edit().putInt("emailSwitch", value).apply();
    }

    public int getWelinkSourceSwitch() {
        return getWelinkSwitch();
    }

    public void setWelinkSourceSwitch(int value) {
        setWelinkSwitch(value);
    }

    public int getEmailSourceSwitch() {
        return getEmailSwitch();
    }

    public void setEmailSourceSwitch(int value) {
        setEmailSwitch(value);
    }
}
