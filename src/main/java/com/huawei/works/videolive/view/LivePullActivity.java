package com.huawei.works.videolive.view;

import android.content.Context;
import android.content.Intent;

import com.huawei.works.videolive.common.entity.LiveDetail;
import com.huawei.works.videolive.view.pc.PcLiveActivity;

/**
 * The page a live opens in when its detail says it plays on its own page (playFrom 1): the live room, started
 * from the application's context as a new task.
 */
public class LivePullActivity {
    public static void start(Context context, LiveDetail detail) {
        Intent intent = new Intent(context, PcLiveActivity.class);
        intent.putExtra("liveDetail", detail);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }
}
