package com.huawei.welink.calendar.common;

/**
 * 服务端颜色值的格式
 */
public final class ColorUtils {
    private ColorUtils() {
    }

    /**
     * @param color "RRGGBB"、"#RRGGBB" 或 "#AARRGGBB"
     * @return 以 "#" 开头的颜色；空值为空串
     */
    public static String formatColor(String color) {
        if (color == null || color.trim().isEmpty()) {
            return "";
        }
        String value = color.trim();
        return value.startsWith("#") ? value : "#" + value;
    }
}
