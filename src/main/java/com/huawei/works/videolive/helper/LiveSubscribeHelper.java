package com.huawei.works.videolive.helper;

import android.content.Context;
import android.view.View;

import java.util.HashMap;
import java.util.Map;

/**
 * The lives playing in the floating (small) window: their players by live id, so the room can take its player
 * back when it opens again.
 */
public class LiveSubscribeHelper {
    private static final Map<String, View> FLOAT_VIEWS = new HashMap<>();

    public static synchronized View findById(String liveId) {
        return FLOAT_VIEWS.get(liveId);
    }

    public static synchronized void putFloatView(String liveId, View view) {
        FLOAT_VIEWS.put(liveId, view);
    }

    public static synchronized View getCachedView(Context context, String liveId) {
        return FLOAT_VIEWS.remove(liveId);
    }

    public static synchronized boolean isSmallWindowOpen() {
        return !FLOAT_VIEWS.isEmpty();
    }

    public static synchronized void closeSmallWindow() {
        FLOAT_VIEWS.clear();
    }
}
