package com.huawei.works.videolive.common.utils;

import android.content.Context;
import android.widget.Toast;

/**
 * Short messages of the live pages.
 */
public class ToastUtil {
    public static void show(Context context, String text) {
        Toast.makeText(context != null ? context : AppContextHolder.getContext(), text, Toast.LENGTH_SHORT).show();
    }
}
