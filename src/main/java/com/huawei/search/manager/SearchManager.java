package com.huawei.search.manager;

import android.app.Activity;

import java.util.ArrayList;
import java.util.List;

/**
 * The search pages that are open. clear drops what the search keeps for them (their fragments).
 */
public class SearchManager {
    private static final SearchManager INSTANCE = new SearchManager();
    private final List<Activity> pages = new ArrayList<>();

    public static SearchManager getInstance() {
        return INSTANCE;
    }

    public synchronized void register(Activity page) {
        pages.add(page);
    }

    public synchronized void unregister(Activity page) {
        pages.remove(page);
        FragmentFactory.getInstance().release(page);
    }

    public synchronized void clear() {
        for (Activity page : pages) {
            FragmentFactory.getInstance().release(page);
        }
    }
}
