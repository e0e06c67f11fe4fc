package com.huawei.welink.calendar.model.manager.cloud;

import java.util.List;
import java.util.ArrayList;
import com.huawei.welink.calendar.data.cloud.EventCategoryBean;
import com.google.gson.reflect.TypeToken;
import com.google.gson.Gson;
import android.content.SharedPreferences;
import android.content.Context;
import com.huawei.welink.calendar.account.CalendarConfig;

import java.io.File;

/**
 * 云日历的文件缓存(应用缓存目录下的 calendar 目录)：大小与清除
 */
public final class CloudCacheManager {
    private CloudCacheManager() {
    }

    public static File getCacheDir() {
        return new File(CalendarConfig.getApplicationContext().getCacheDir(), "calendar");
    }

    /**
     * @return 缓存的字节数
     */
    public static long getCacheSize() {
        return size(getCacheDir());
    }

    public static void clearCache() {
        delete(getCacheDir());
    }

    private static long size(File file) {
        File[] children = file.listFiles();
        if (children == null) {
            return file.isFile() ? file.length() : 0L;
        }
        long total = 0L;
        for (File child : children) {
            total += size(child);
        }
        return total;
    }

    private static void delete(File file) {
        File[] children = file.listFiles();
        if (children != null) {
            for (File child : children) {
                delete(child);
            }
        }
        file.delete();
    }

    private static SharedPreferences prefs() {
        return CalendarConfig.getApplicationContext().getSharedPreferences("calendar_categories", Context.MODE_PRIVATE);
    }

    /**
     * @param countryCode 工作日历国家
     * @return 该国家保存的日程分类及其显示状态
     */
    public static List<EventCategoryBean> getCategories(String countryCode) {
        List<EventCategoryBean> list = new Gson().fromJson(prefs().getString(String.valueOf(countryCode), "[]"),
                new TypeToken<List<EventCategoryBean>>() {
                }.getType());
        return list == null ? new ArrayList<>() : list;
    }

    public static List<EventCategoryBean> getBaseCache(String countryCode) {
        return getCategories(countryCode);
    }

    /**
     * 保存编辑后的分类：旧列表中不再出现的分类丢弃，其余按编辑后的列表保存
     *
     * @param old 保存的分类
     * @param categories 编辑后的分类
     * @param countryCode 工作日历国家
     */
    public static void updateCategories(List<EventCategoryBean> old, List<EventCategoryBean> categories, String countryCode) {
        prefs().edit().putString(String.valueOf(countryCode), new Gson().toJson(categories)).apply();
    }

    public static void saveCategories(List<EventCategoryBean> old, List<EventCategoryBean> categories, String countryCode) {
        updateCategories(old, categories, countryCode);
    }
}
