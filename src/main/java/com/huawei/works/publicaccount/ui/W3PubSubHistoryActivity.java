package com.huawei.works.publicaccount.ui;

import android.os.Bundle;

import com.huawei.works.publicaccount.entity.PubsubEntity;

/**
 * The history of a public account's messages (extra PUBSUB_OBJECT_VALUE: the account).
 */
public class W3PubSubHistoryActivity extends MessageListActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        PubsubEntity account = (PubsubEntity) getIntent().getSerializableExtra("PUBSUB_OBJECT_VALUE");
        titleView.setText(account == null ? "" : account.getPubsubName());
        showMessages(account, "");
    }
}
