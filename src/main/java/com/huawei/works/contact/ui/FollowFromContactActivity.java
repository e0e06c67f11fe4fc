package com.huawei.works.contact.ui;

import android.app.Activity;
import android.os.Bundle;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import com.huawei.welink.module.injection.core.ModuleInjector;
import com.huawei.works.contact.ContactsModule;
import com.huawei.works.contact.R;
import com.huawei.works.contact.db.ContactDbManager;
import com.huawei.works.contact.entity.UserInfo;
import com.huawei.works.contact.util.ContactChangeNotifier;

import java.util.ArrayList;
import java.util.List;

/**
 * Follow from the contacts the module holds: the ones not followed yet; a tap follows that contact,
 * and the contacts tab shows it.
 */
public class FollowFromContactActivity extends Activity {
    private final List<UserInfo> candidates = new ArrayList<>();
    private ArrayAdapter<String> adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ModuleInjector.getInstance().inject(ContactsModule.ALIAS);
        setTitle(R.string.contacts_cobtact_add_follow);
        ListView listView = new ListView(this);
        adapter = new ArrayAdapter<>(this, android.R.layout.simple_list_item_1);
        listView.setAdapter(adapter);
        listView.setOnItemClickListener((parent, view, position, id) -> follow(candidates.get(position)));
        setContentView(listView);
        load();
    }

    private void load() {
        candidates.clear();
        adapter.clear();
        for (UserInfo user : ContactDbManager.getInstance().queryAll()) {
            if (!user.isFollow() && !user.isMe()) {
                candidates.add(user);
                adapter.add(user.getDisplayName());
            }
        }
    }

    private void follow(UserInfo user) {
        user.addFollow();
        ContactDbManager.getInstance().insertUser(user);
        ContactChangeNotifier.getInstance().notifyContactsChanged();
        load();
    }
}
