package com.huawei.it.hwbox.common.utils;

import android.app.Activity;
import android.content.Context;
import android.view.View;

import java.util.Locale;

/**
 * Helpers of the cloud drive's screens: showing and hiding views that may not be there, sizes, file types.
 */
public class HWBoxBasePublicTools {
    private static final long MB = 1024L * 1024L;

    public static void showView(View view) {
        if (view != null) {
            view.setVisibility(View.VISIBLE);
        }
    }

    public static void hideView(View view) {
        if (view != null) {
            view.setVisibility(View.GONE);
        }
    }

    /** A size for people: "512B", "1.5KB", "2.0MB", "1.2GB". */
    public static String changeBKM(long size) {
        if (size < 1024L) {
            return size + "B";
        }
        String[] units = {"KB", "MB", "GB", "TB"};
        double value = size;
        int unit = -1;
        while (value >= 1024 && unit < units.length - 1) {
            value /= 1024;
            unit++;
        }
        return String.format(Locale.ROOT, "%.1f%s", value, units[unit]);
    }

    /** More than 10 MB, when a download over mobile data asks first. */
    public static boolean ifLargerMB(long size) {
        return size > 10 * MB;
    }

    /** Whether the name ends with one of the extensions. */
    public static boolean isFileType(String name, String[] types) {
        if (name == null) {
            return false;
        }
        int dot = name.lastIndexOf('.');
        String extension = dot < 0 ? "" : name.substring(dot + 1).toLowerCase(Locale.ROOT);
        for (String type : types) {
            if (type.equals(extension)) {
                return true;
            }
        }
        return false;
    }

    /** The language online documents are shown in: "zh-CN" or "en-US". */
    public static String getOnlineDocLang() {
        return "zh".equals(Locale.getDefault().getLanguage()) ? "zh-CN" : "en-US";
    }

    /** An activity still showing. */
    public static boolean isAvailable(Context context) {
        return context instanceof Activity && !((Activity) context).isFinishing() && !((Activity) context).isDestroyed();
    }

    public static int dipToPx(Context context, float dip) {
        return (int) (dip * context.getResources().getDisplayMetrics().density + 0.5f);
    }

    public static int getWindowWidth(Context context) {
        return context.getResources().getDisplayMetrics().widthPixels;
    }
}
