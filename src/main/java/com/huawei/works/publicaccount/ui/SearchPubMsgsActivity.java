package com.huawei.works.publicaccount.ui;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.widget.EditText;
import android.widget.LinearLayout;

import com.huawei.works.publicaccount.entity.PubsubEntity;

/**
 * Searches the messages of a public account kept on the device (extra W3SPubsubVO: the account) by the text
 * typed.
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
        searchView.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                if (s.length() == 0) {
                    rows.clear();
                    adapter.notifyDataSetChanged();
                } else {
                    showMessages(account, s.toString());
                }
            }
        });
    }
}
