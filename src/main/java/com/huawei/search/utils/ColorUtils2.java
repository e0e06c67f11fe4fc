package com.huawei.search.utils;

import androidx.core.content.ContextCompat;

import com.huawei.search.SearchModule;

/**
 * The search's colours from the app's resources.
 */
public class ColorUtils2 {
    public static int getColor(int colorRes) {
        return ContextCompat.getColor(SearchModule.getHostContext(), colorRes);
    }

    public static String getString(int stringRes) {
        return SearchModule.getHostContext().getString(stringRes);
    }
}
