package com.huawei.works.contact.ui;

import android.net.Uri;
import android.os.Bundle;
import android.widget.ArrayAdapter;
import android.widget.LinearLayout;
import android.widget.ListView;

import com.huawei.it.w3m.core.base.BaseActivity;
import com.huawei.it.w3m.widget.MPNavigationBar;
import com.huawei.works.contact.R;
import com.huawei.works.contact.db.ContactDbManager;
import com.huawei.works.contact.entity.UserInfo;
import com.huawei.works.contact.handler.ExternalHanlder;

import java.util.ArrayList;
import java.util.List;

/**
 * The user's outside contacts (external ones and staff of other companies) by name; a tap opens the contact's card.
 */
public class OutContactTabActivity extends BaseActivity {
    private final List<UserInfo> contacts = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        LinearLayout root = new LinearLayout(this);
        root.setOrientation(LinearLayout.VERTICAL);
        MPNavigationBar titleBar = new MPNavigationBar(this);
        titleBar.setTitle(getString(R.string.contacts_outside_contact));
        root.addView(titleBar);
        ListView listView = new ListView(this);
        root.addView(listView, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 0, 1));
        setContentView(root);
        contacts.addAll(ContactDbManager.getInstance().queryOutsideContacts());
        List<String> names = new ArrayList<>();
        for (UserInfo user : contacts) {
            names.add(user.name);
        }
        listView.setAdapter(new ArrayAdapter<>(this, android.R.layout.simple_list_item_1, names));
        listView.setOnItemClickListener((parent, view, position, id) -> ExternalHanlder.openUrl(this,
            "ui://welink.contacts/userDetailController?account=" + Uri.encode(contacts.get(position).getPrimaryKey())));
    }
}
