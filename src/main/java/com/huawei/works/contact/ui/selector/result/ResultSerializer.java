package com.huawei.works.contact.ui.selector.result;

import com.google.gson.Gson;
import com.huawei.works.contact.ui.selector.cache.SelectorCache;

import java.util.List;

/** Writes a chunk of the picker's result as JSON into SelectorCache and returns its key. */
public final class ResultSerializer {
    private static final ResultSerializer INSTANCE = new ResultSerializer();

    private ResultSerializer() {
    }

    public static ResultSerializer getInstance() {
        return INSTANCE;
    }

    public String serialize(List<?> items) {
        return SelectorCache.getInstance().putCache(new Gson().toJson(items));
    }
}
