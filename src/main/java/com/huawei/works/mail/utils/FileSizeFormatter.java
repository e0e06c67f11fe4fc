package com.huawei.works.mail.utils;

import java.util.Locale;

/**
 * 文件大小的文字(B、KB、MB、GB)
 */
public final class FileSizeFormatter {
    private static final FileSizeFormatter INSTANCE = new FileSizeFormatter();

    private FileSizeFormatter() {
    }

    public static FileSizeFormatter getInstance() {
        return INSTANCE;
    }

    /**
     * @param size 字节数
     * @param withDecimal 保留一位小数
     */
    public String formatSize(long size, boolean withDecimal) {
        String[] units = {"B", "KB", "MB", "GB"};
        double value = size;
        int unit = 0;
        while (value >= 1024 && unit < units.length - 1) {
            value /= 1024;
            unit++;
        }
        return unit == 0 || !withDecimal ? Math.round(value) + units[unit] : String.format(Locale.ROOT, "%.1f%s", value, units[unit]);
    }
}
