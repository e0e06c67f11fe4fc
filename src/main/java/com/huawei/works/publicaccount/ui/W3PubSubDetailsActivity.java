package com.huawei.works.publicaccount.ui;

/**
 * The detail page of a public account (extra PUBSUB_NODE_ID): the same fragment, which shows its
 * detail mode while the account is not followed.
 */
public class W3PubSubDetailsActivity extends CategoryChatActivity {
    @Override
    protected String nodeIdExtra() {
        return "PUBSUB_NODE_ID";
    }
}
