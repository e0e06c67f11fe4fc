package com.huawei.works.contact.ui;

import android.os.Bundle;
import android.widget.ArrayAdapter;
import android.widget.LinearLayout;
import android.widget.ListView;

import com.huawei.it.w3m.core.base.BaseActivity;
import com.huawei.it.w3m.widget.MPNavigationBar;
import com.huawei.works.contact.R;
import com.huawei.works.contact.db.ContactDbManager;
import com.huawei.works.contact.entity.UserInfo;
import com.huawei.works.contact.presenter.OutsideRecommendListActivityPresenter;

import java.util.ArrayList;
import java.util.List;

/**
 * The outside contacts recommended to the user, by name; a tap opens the contact's card.
 */
public class OutsideNewListActivity extends BaseActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        LinearLayout root = new LinearLayout(this);
        root.setOrientation(LinearLayout.VERTICAL);
        MPNavigationBar titleBar = new MPNavigationBar(this);
        titleBar.setTitle(getString(R.string.contacts_outside_recommend));
        root.addView(titleBar);
        ListView listView = new ListView(this);
        root.addView(listView, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 0, 1));
        setContentView(root);
        List<UserInfo> users = ContactDbManager.getInstance().getRecommendContacts();
        List<String> names = new ArrayList<>();
        for (UserInfo user : users) {
            names.add(user.getDisplayName());
        }
        listView.setAdapter(new ArrayAdapter<>(this, android.R.layout.simple_list_item_1, names));
        OutsideRecommendListActivityPresenter presenter = new OutsideRecommendListActivityPresenter();
        listView.setOnItemClickListener((parent, view, position, id) -> presenter.onUserCard(this, users.get(position)));
    }
}
