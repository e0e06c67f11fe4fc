package com.huawei.works.publicaccount.ui;

import com.huawei.it.w3m.core.eventbus.PublicAccountEvent;

import org.greenrobot.eventbus.EventBus;

/**
 * The detail page of a public account (extra PUBSUB_NODE_ID): the same fragment, which shows its
 * detail mode while the account is not followed.
 */
public class W3PubSubDetailsActivity extends CategoryChatActivity {
    /** The account whose detail page is on screen, "" when none. */
    private static String shownNodeId = "";

    @Override
    protected void onStart() {
        super.onStart();
        shownNodeId = String.valueOf(getIntent().getStringExtra(nodeIdExtra()));
    }

    @Override
    protected void onStop() {
        super.onStop();
        if (shownNodeId.equals(String.valueOf(getIntent().getStringExtra(nodeIdExtra())))) {
            shownNodeId = "";
        }
    }

    /** The account's chat-list switch changed elsewhere: the page on screen shows it anew. */
    public static void refreshChatListSwitch() {
        refreshShown();
    }

    /** The account's do-not-disturb switch changed elsewhere: the page on screen shows it anew. */
    public static void refreshNotDisturbSwitch(boolean notDisturb) {
        refreshShown();
    }

    private static void refreshShown() {
        if (!shownNodeId.isEmpty()) {
            PublicAccountEvent event = new PublicAccountEvent();
            event.type = 3000;
            event.id = shownNodeId;
            EventBus.getDefault().post(event);
        }
    }

    @Override
    protected String nodeIdExtra() {
        return "PUBSUB_NODE_ID";
    }
}
