package com.huawei.works.videolive.view;

import android.app.Activity;
import android.content.Intent;

import com.huawei.works.videolive.common.entity.LiveDetail;

/**
 * Shares a live or its replay as text (its subject and its address) through the apps that take text.
 */
public class ShareHelper {
    public static void share(Activity activity, LiveDetail detail) {
        Intent send = new Intent(Intent.ACTION_SEND).setType("text/plain")
                .putExtra(Intent.EXTRA_SUBJECT, detail.getSubject())
                .putExtra(Intent.EXTRA_TEXT, detail.getSubject() + " https://" + detail.getDomain() + "/live/"
                        + detail.getId());
        activity.startActivity(Intent.createChooser(send, detail.getSubject()));
    }
}
