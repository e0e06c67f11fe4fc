package com.huawei.works.videolive.view;

import android.content.Intent;

import com.huawei.works.videolive.common.entity.LiveDetail;
import com.huawei.works.videolive.common.utils.AppContextHolder;
import com.huawei.works.videolive.common.utils.LogUtil;

/**
 * Tells the app about a live: a subscription change goes out as a broadcast to the app's own screens
 * (action "com.huawei.works.videolive.SUBSCRIBE", extras liveId and subscribed); watching is logged.
 */
public class LiveStatusNotifier {
    public static final String ACTION_SUBSCRIBE = "com.huawei.works.videolive.SUBSCRIBE";

    public static void notifySubscribeStatus(String liveId, boolean subscribed) {
        Intent intent = new Intent(ACTION_SUBSCRIBE).putExtra("liveId", liveId).putExtra("subscribed", subscribed);
        intent.setPackage(AppContextHolder.getContext().getPackageName());
        AppContextHolder.getContext().sendBroadcast(intent);
    }

    /** Watching of a live began (type 0: the live, 1: its replay). */
    public static void report(LiveDetail detail, int type) {
        LogUtil.info("watch " + type + " " + detail.getId());
    }

    public static void reportWatchDuration(LiveDetail detail, int type, long startTime) {
        LogUtil.info("watched " + type + " " + (detail == null ? "" : detail.getId()) + " for "
                + (System.currentTimeMillis() - startTime) + " ms");
    }
}
