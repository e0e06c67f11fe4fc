package com.huawei.works.contact.ui;

import android.app.Activity;
import android.os.Bundle;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import com.huawei.coreadapter.CoreAdapter;
import com.huawei.works.contact.entity.UserInfo;
import com.huawei.works.contact.ui.external.ExternalTenantPresenter;
import com.huawei.works.contact.util.ActivityUtil;

import java.util.ArrayList;
import java.util.List;

/** A trusted company's people (extras tenantId, companyName), under the company's name; a tap opens a person's card. */
public class OuterTenantContactListActivity extends Activity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTitle(getIntent().getStringExtra("companyName"));
        ListView list = new ListView(this);
        setContentView(list);
        String tenantId = getIntent().getStringExtra("tenantId");
        CoreAdapter.wePlatformAPI().execute(() -> {
            List<UserInfo> people = ExternalTenantPresenter.companyPeople(tenantId);
            List<String> names = new ArrayList<>();
            for (UserInfo user : people) {
                names.add(user.getDisplayName());
            }
            runOnUiThread(() -> {
                list.setAdapter(new ArrayAdapter<>(this, android.R.layout.simple_list_item_1, names));
                list.setOnItemClickListener((parent, view, position, id) -> ActivityUtil.openContactDetail(this, people.get(position)));
            });
        });
    }
}
