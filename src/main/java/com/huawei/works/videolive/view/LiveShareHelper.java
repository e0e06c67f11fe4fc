package com.huawei.works.videolive.view;

import android.app.Activity;
import android.content.Intent;

import com.huawei.works.videolive.common.entity.LiveDetail;
import com.huawei.works.videolive.common.utils.TimeUtil;

/**
 * Shares a live from its room as text: a live not started yet tells its start time, a meeting's live and a live
 * for viewers outside the company name where to watch it.
 */
public class LiveShareHelper {
    public static void shareLive(Activity activity, LiveDetail detail, boolean external) {
        String text = detail.getSubject() + " " + address(detail);
        send(activity, detail, external ? text + " (" + detail.getDomain() + ")" : text);
    }

    public static void shareNotStartedLive(Activity activity, LiveDetail detail) {
        send(activity, detail, detail.getSubject() + " " + TimeUtil.format(detail.getStartTime()) + " " + address(detail));
    }

    public static void shareSpecialLive(Activity activity, LiveDetail detail) {
        send(activity, detail, detail.getSubject() + " " + detail.getUserName() + " " + address(detail));
    }

    private static String address(LiveDetail detail) {
        return "https://" + detail.getDomain() + "/live/" + detail.getId();
    }

    private static void send(Activity activity, LiveDetail detail, String text) {
        Intent send = new Intent(Intent.ACTION_SEND).setType("text/plain")
                .putExtra(Intent.EXTRA_SUBJECT, detail.getSubject())
                .putExtra(Intent.EXTRA_TEXT, text);
        activity.startActivity(Intent.createChooser(send, detail.getSubject()));
    }
}
