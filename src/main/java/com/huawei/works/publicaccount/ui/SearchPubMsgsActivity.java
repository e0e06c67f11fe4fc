package com.huawei.works.publicaccount.ui;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.widget.EditText;
import android.widget.LinearLayout;

import com.huawei.works.publicaccount.adapter.PubMsgSearchResultAdapter;
import com.huawei.works.publicaccount.common.utils.CommonUtils;
import com.huawei.works.publicaccount.entity.MsgEntity;
import com.huawei.works.publicaccount.entity.PubsubEntity;
import com.huawei.works.publicaccount.manager.ImageLoader;

import java.util.ArrayList;

/**
 * Searches the messages of a public account kept on the device (extra W3SPubsubVO: the account) by the text
 * typed; the hits are shown by the account's search result rows.
 */
public class SearchPubMsgsActivity extends MessageListActivity {
    private EditText searchView;

    @Override
    void addHeader(LinearLayout root) {
        searchView = new EditText(this);
        root.addView(searchView);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        final PubsubEntity account = (PubsubEntity) getIntent().getSerializableExtra("W3SPubsubVO");
        titleView.setText(account == null ? "" : account.getPubsubName());
        final PubMsgSearchResultAdapter results = new PubMsgSearchResultAdapter(this);
        listView.setAdapter(results);
        searchView.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                String text = s.toString();
                ArrayList<MsgEntity> hits = new ArrayList<>();
                if (account != null && text.length() > 0) {
                    for (MsgEntity msg : ImageLoader.getInstance().queryMessages(account.pubsubId, LIMIT)) {
                        if (CommonUtils.getConversationContent(msg).toLowerCase().contains(text.toLowerCase())) {
                            hits.add(msg);
                        }
                    }
                }
                results.setSearchText(text);
                results.setData(hits, account == null ? null : account.iconUrl);
            }
        });
    }
}
