package com.huawei.works.contact.ui.external;

import android.app.Activity;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import com.huawei.it.w3m.core.http.HttpResponse;
import com.huawei.it.w3m.core.http.HttpServiceFactory;
import com.huawei.welink.module.injection.core.ModuleInjector;
import com.huawei.works.contact.ContactsModule;
import com.huawei.works.contact.R;
import com.huawei.works.contact.task.ExternalUsersApi;
import com.huawei.works.contact.util.thread.TaskExecutor;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * A person of another company, as a shared card shows them (extra user: the encoded JSON of userIcon, name,
 * mobile, userId, tenantName); "add" asks the server to make the people of extra addList (encoded JSON list of
 * tenantId, account, source) the user's friends. The add button shows when extra isShow is set.
 */
public class AddExternalUserDetailActivity extends Activity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ModuleInjector.getInstance().inject(ContactsModule.ALIAS);
        setContentView(R.layout.contacts_add_external_user_detail);
        String user = getIntent().getStringExtra("user");
        try {
            JSONObject info = new JSONObject(Uri.decode(TextUtils.isEmpty(user) ? "{}" : user));
            ((TextView) findViewById(R.id.contacts_add_external_name)).setText(info.optString("name"));
            ((TextView) findViewById(R.id.contacts_add_external_company)).setText(info.optString("tenantName"));
            ((TextView) findViewById(R.id.contacts_add_external_mobile)).setText(info.optString("mobile"));
        } catch (JSONException e) {
            finish();
            return;
        }
        String addList = getIntent().getStringExtra("addList");
        View add = findViewById(R.id.contacts_add_external_add);
        add.setVisibility(getIntent().getBooleanExtra("isShow", false) && !TextUtils.isEmpty(addList) ? View.VISIBLE : View.GONE);
        add.setOnClickListener(v -> addFriends(Uri.decode(addList)));
    }

    private void addFriends(String addList) {
        findViewById(R.id.contacts_add_external_add).setEnabled(false);
        TaskExecutor.getInstance().execute("AddExternalUserDetailActivity", () -> {
            HttpResponse<String> response = HttpServiceFactory.getInstance().create(ExternalUsersApi.class)
                .addExternalFriends(addList).execute();
            String message = null;
            boolean added = false;
            try {
                JSONObject reply = new JSONObject(response.getBody() == null ? "{}" : response.getBody());
                added = "0".equals(reply.optString("code"));
                message = reply.optString("message");
            } catch (JSONException e) {
                message = e.getMessage();
            }
            boolean done = added;
            String text = added ? getString(R.string.contacts_add_external_added) : message;
            runOnUiThread(() -> {
                Toast.makeText(this, text, Toast.LENGTH_SHORT).show();
                if (done) {
                    finish();
                } else {
                    findViewById(R.id.contacts_add_external_add).setEnabled(true);
                }
            });
        });
    }
}
