package com.huawei.preconfui.view.activity;

import android.util.Base64;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.google.gson.Gson;
import com.huawei.preconfui.R;
import com.huawei.preconfui.model.AttendeeModel;
import com.huawei.preconfui.service.ServiceRouter;

import org.json.JSONException;
import org.json.JSONObject;

import java.nio.charset.StandardCharsets;

/**
 * Page for choosing how to call a record's contact (extra attendee: Base64 of the person's JSON):
 * one row for each number the person can be called at, and whether the call has video; a row
 * places the call through the VoIP engine and closes the page.
 */
public class CallTypeSelectorActivity extends BaseActivity {
    @Override
    public int bindLayout() {
        return R.layout.preconfui_activity_call_type;
    }

    @Override
    public void initView() {
        ((TextView) findViewById(R.id.preconfui_page_title)).setText(R.string.preconfui_page_call_type_selector);
    }

    @Override
    public void initData() {
        AttendeeModel attendee = new Gson().fromJson(new String(Base64.decode(getIntent().getStringExtra("attendee"),
                Base64.DEFAULT), StandardCharsets.UTF_8), AttendeeModel.class);
        ((TextView) findViewById(R.id.preconfui_call_name)).setText(attendee.getName());
        LinearLayout rows = findViewById(R.id.preconfui_call_targets);
        for (String target : attendee.getCallTargets()) {
            TextView row = new TextView(this);
            row.setText(target);
            row.setPadding(0, 8, 0, 8);
            row.setOnClickListener(v -> call(target));
            rows.addView(row);
        }
    }

    private void call(String target) {
        try {
            JSONObject callee = new JSONObject().put("number", target)
                    .put("isVideo", ((CheckBox) findViewById(R.id.preconfui_call_video)).isChecked());
            ServiceRouter.startCall(callee.toString(), "callPopupWindow");
        } catch (JSONException e) {
            throw new IllegalStateException(e);
        }
        finish();
    }
}
