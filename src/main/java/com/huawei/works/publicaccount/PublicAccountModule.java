package com.huawei.works.publicaccount;

import android.app.Activity;
import android.content.Context;
import android.view.WindowManager;

import com.huawei.it.w3m.core.eventbus.PublicAccountEvent;
import com.huawei.it.w3m.core.system.AppContextHolder;
import com.huawei.welink.module.api.BaseModule;
import com.huawei.works.publicaccount.manager.Initializer;
import com.huawei.works.publicaccount.manager.PublicAccountMessageManager;
import com.huawei.works.publicaccount.ui.CategoryChatActivity;
import com.huawei.works.publicaccount.ui.PubAllListActivity;
import com.huawei.works.publicaccount.ui.PubsubListActivity;
import com.huawei.works.publicaccount.ui.W3PubSubDetailsActivity;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

/**
 * The public-account module (welink.publicaccount): its screens, its application context, the
 * account whose chat is open, and the screenshot rule of its screens.
 */
public class PublicAccountModule extends BaseModule {
    /** The account whose chat is on screen, "" when none. */
    public static String conversationId = "";
    /** The icon of the notification center account. */
    public static String centerUrl = "";
    /** Whether the module's screens may be captured. */
    public static boolean screenShotAllowed = true;

    @Override
    public void onLoad() {
        exportDefaultActivity(PubsubListActivity.class);
        exportActivity("pubsubList", PubsubListActivity.class);
        exportActivity("allPubsub", PubAllListActivity.class);
        exportActivity("chat", CategoryChatActivity.class);
        exportActivity("detail", W3PubSubDetailsActivity.class);
    }

    @Override
    public void onStart() {
        Initializer.getInstance().start();
        if (!EventBus.getDefault().isRegistered(pushReceiver)) {
            EventBus.getDefault().register(pushReceiver);
        }
    }

    @Override
    public void onStop() {
        EventBus.getDefault().unregister(pushReceiver);
    }

    private final PushReceiver pushReceiver = new PushReceiver();

    /**
     * The pushed public-account events (messages, recalls, updates, follow and setting changes made on other
     * devices) that the push service posts.
     */
    public static class PushReceiver {
        private final PublicAccountMessageManager manager = new PublicAccountMessageManager();

        @Subscribe
        public void onPublicAccountEvent(PublicAccountEvent event) {
            manager.performPublicAccountEvent(event);
        }
    }

    public static Context appContext() {
        return AppContextHolder.getApplicationContext();
    }

    public static void setScreenShort(Activity activity) {
        if (screenShotAllowed) {
            activity.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_SECURE);
        } else {
            activity.getWindow().addFlags(WindowManager.LayoutParams.FLAG_SECURE);
        }
    }

    public static void setUrl(String url) {
        centerUrl = url;
    }
}
