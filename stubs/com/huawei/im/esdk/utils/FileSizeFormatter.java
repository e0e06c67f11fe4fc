// Stand-in for the IM SDK's file size text: bytes as B, KB, MB or GB with one decimal above bytes.
package com.huawei.im.esdk.utils;

import java.util.Locale;

public class FileSizeFormatter {
    private static final String[] UNITS = {"KB", "MB", "GB"};

    public static String formatSize(long size) {
        if (size < 1024) {
            return size + "B";
        }
        double value = size;
        int unit = -1;
        while (value >= 1024 && unit < UNITS.length - 1) {
            value /= 1024;
            unit++;
        }
        return String.format(Locale.ROOT, "%.1f%s", value, UNITS[unit]);
    }
}
