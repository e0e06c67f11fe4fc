package com.huawei.search.utils;

import android.content.Context;
import android.text.TextUtils;
import android.widget.Toast;

/**
 * Toasts of the search pages. key names the text: a string resource search_toast_KEY when the app has one, else the
 * content given, else nothing is shown.
 */
public class ToastUtils {
    public static void show(Context context, String key, String content, String fallback) {
        String text = content;
        int id = key == null ? 0 : context.getResources().getIdentifier("search_toast_" + key, "string",
                context.getPackageName());
        if (id != 0) {
            text = context.getString(id);
        } else if (TextUtils.isEmpty(text)) {
            text = fallback;
        }
        if (!TextUtils.isEmpty(text)) {
            Toast.makeText(context, text, Toast.LENGTH_SHORT).show();
        }
    }
}
