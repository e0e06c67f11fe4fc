package com.huawei.works.contact.handler;

import android.app.Activity;

import com.huawei.works.contact.entity.CloseSelectContactsEntity;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import java.lang.ref.WeakReference;

/**
 * Screens of a picking flow: a registered screen closes with the contact picker when the flow asks
 * the picker to close (CloseSelectContactsEntity).
 */
public final class ActivityHandler {
    private final WeakReference<Activity> activity;

    private ActivityHandler(Activity activity) {
        this.activity = new WeakReference<>(activity);
    }

    public static void register(Activity activity) {
        EventBus.getDefault().register(new ActivityHandler(activity));
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onClose(CloseSelectContactsEntity event) {
        EventBus.getDefault().unregister(this);
        Activity screen = activity.get();
        if (screen != null && !screen.isFinishing()) {
            screen.finish();
        }
    }
}
