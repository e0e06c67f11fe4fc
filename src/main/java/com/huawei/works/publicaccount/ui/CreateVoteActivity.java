package com.huawei.works.publicaccount.ui;

import android.os.Bundle;
import android.text.TextUtils;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;

import com.huawei.it.w3m.core.exception.BaseException;
import com.huawei.it.w3m.core.http.RetrofitResponse;
import com.huawei.it.w3m.core.http.RetrofitResponseListener;
import com.huawei.works.publicaccount.R;
import com.huawei.works.publicaccount.base.BaseActivity;
import com.huawei.works.publicaccount.network.PubsubRequest;
import com.huawei.works.publicaccount.ui.widget.toast.ToastHelper;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Starts a vote in a public account (extra serviceNodeId): a title and one option a line, sent to the account as
 * its mobileVote command.
 */
public class CreateVoteActivity extends BaseActivity {
    private EditText titleView;
    private EditText optionsView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        LinearLayout root = new LinearLayout(this);
        root.setOrientation(LinearLayout.VERTICAL);
        titleView = new EditText(this);
        optionsView = new EditText(this);
        Button send = new Button(this);
        send.setText(R.string.pubsub_send);
        root.addView(titleView);
        root.addView(optionsView);
        root.addView(send);
        setContentView(root);
        send.setOnClickListener(v -> sendVote());
    }

    private void sendVote() {
        String title = titleView.getText().toString().trim();
        JSONArray options = new JSONArray();
        for (String option : optionsView.getText().toString().split("\n")) {
            if (!option.trim().isEmpty()) {
                options.put(option.trim());
            }
        }
        if (TextUtils.isEmpty(title) || options.length() < 2) {
            ToastHelper.show(R.string.pubsub_operation_failed);
            return;
        }
        JSONObject vote = new JSONObject();
        try {
            vote.put("title", title).put("options", options);
        } catch (JSONException e) {
            return;
        }
        new PubsubRequest().sendContentCommand(getIntent().getStringExtra("serviceNodeId"), "mobileVote",
                vote.toString(), new RetrofitResponseListener<String>() {
                    @Override
                    public void onResponse(RetrofitResponse<String> response) {
                        ToastHelper.show(R.string.pubsub_operation_succeeded);
                        finish();
                    }

                    @Override
                    public void onFailure(BaseException exception) {
                        ToastHelper.show(R.string.pubsub_operation_failed);
                    }
                });
    }
}
