package com.huawei.preconfui.utils;

import android.content.Context;
import android.content.SharedPreferences;

import com.huawei.preconfui.R;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * The topic categories: the default ones (report, vote) and those the user typed,
 * kept in the module's preferences.
 */
public final class TopicCategoryStore {
    private static final String PREFS = "preconfui_topic_categories";

    private static final String KEY = "custom";

    private static final String SEPARATOR = "\n";

    private TopicCategoryStore() {
    }

    public static String[] getDefaultCategories() {
        Context context = AppContext.getContext();
        return new String[] {context.getString(R.string.preconfui_conf_topic_type_report),
            context.getString(R.string.preconfui_conf_topic_type_vote)};
    }

    public static List<String> getCustomCategories() {
        String saved = prefs().getString(KEY, "");
        return saved.isEmpty() ? new ArrayList<>() : new ArrayList<>(Arrays.asList(saved.split(SEPARATOR)));
    }

    /**
     * Keeps a category the user typed, once.
     */
    public static void addCategory(String category) {
        List<String> custom = getCustomCategories();
        if (!custom.contains(category) && !Arrays.asList(getDefaultCategories()).contains(category)) {
            custom.add(category);
            save(custom);
        }
    }

    public static void removeCategory(String category) {
        List<String> custom = getCustomCategories();
        if (custom.remove(category)) {
            save(custom);
        }
    }

    private static void save(List<String> custom) {
        prefs().edit().putString(KEY, String.join(SEPARATOR, custom)).apply();
    }

    private static SharedPreferences prefs() {
        return AppContext.getContext().getSharedPreferences(PREFS, Context.MODE_PRIVATE);
    }
}
