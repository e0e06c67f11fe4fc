package com.huawei.works.publicaccount.ui;

import android.os.Bundle;
import android.widget.ArrayAdapter;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.huawei.works.publicaccount.base.BaseActivity;
import com.huawei.works.publicaccount.common.utils.CommonUtils;
import com.huawei.works.publicaccount.entity.MsgEntity;
import com.huawei.works.publicaccount.entity.PubsubEntity;
import com.huawei.works.publicaccount.manager.ImageLoader;

import java.util.ArrayList;
import java.util.List;

/**
 * A page that lists messages of one public account kept on the device (newest first), as the history and the
 * message search show them.
 */
abstract class MessageListActivity extends BaseActivity {
    /** The most messages a page lists. */
    static final int LIMIT = 500;

    LinearLayout root;
    TextView titleView;
    ListView listView;
    ArrayAdapter<String> adapter;
    final List<String> rows = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        root = new LinearLayout(this);
        root.setOrientation(LinearLayout.VERTICAL);
        titleView = new TextView(this);
        root.addView(titleView);
        addHeader(root);
        listView = new ListView(this);
        adapter = new ArrayAdapter<>(this, android.R.layout.simple_list_item_1, rows);
        listView.setAdapter(adapter);
        root.addView(listView);
        setContentView(root);
    }

    void addHeader(LinearLayout root) {
    }

    /** Lists the account's messages whose summary holds the text ("" lists all). */
    void showMessages(PubsubEntity account, String text) {
        rows.clear();
        if (account != null) {
            for (MsgEntity msg : ImageLoader.getInstance().queryMessages(account.pubsubId, LIMIT)) {
                String summary = CommonUtils.getConversationContent(msg);
                if (summary.toLowerCase().contains(text.toLowerCase())) {
                    rows.add(summary);
                }
            }
        }
        adapter.notifyDataSetChanged();
    }
}
