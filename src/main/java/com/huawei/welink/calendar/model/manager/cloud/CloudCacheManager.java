package com.huawei.welink.calendar.model.manager.cloud;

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
}
