package com.huawei.hwespace.module.chat.ui;

import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.google.gson.Gson;
import com.huawei.hwespace.R;
import com.huawei.hwespace.base.common.activity.ImBaseActivity;

import java.util.ArrayList;
import java.util.List;

/**
 * The call choice other modules open as ui://welink.im/callPopupWindow (extras uid, fromSource and numberList, a
 * JSON array of phone numbers, as a public account's call menu hands them on): a row for each number; a tap opens the
 * dialler with it, as a chat's call record does, and closes the choice; Cancel closes it.
 */
public class CallPopupWindowActivity extends ImBaseActivity {
    public static final String EXTRA_NUMBER_LIST = "numberList";

    private final List<String> numbers = new ArrayList<>();

    @Override
    public void initializeData() {
        String list = getIntent().getStringExtra(EXTRA_NUMBER_LIST);
        if (!TextUtils.isEmpty(list)) {
            for (String number : new Gson().fromJson(list, String[].class)) {
                if (number != null && !number.trim().isEmpty()) {
                    numbers.add(number.trim());
                }
            }
        }
    }

    @Override
    public void initializeComposition() {
        setContentView(R.layout.im_call_popup_window);
        LinearLayout rows = findViewById(R.id.im_call_popup_numbers);
        for (String number : numbers) {
            TextView row = new TextView(this);
            row.setText(number);
            row.setPadding(32, 24, 32, 24);
            row.setOnClickListener(v -> dial(number));
            rows.addView(row);
        }
        findViewById(R.id.im_call_popup_cancel).setOnClickListener(v -> finish());
    }

    private void dial(String number) {
        startActivity(new Intent(Intent.ACTION_DIAL, Uri.fromParts("tel", number, null)));
        finish();
    }
}
