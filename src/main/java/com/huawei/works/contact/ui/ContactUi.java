package com.huawei.works.contact.ui;

import android.app.Activity;
import android.view.View;
import android.widget.ArrayAdapter;

import com.huawei.works.contact.ContactsConfig;
import com.huawei.works.contact.R;
import com.huawei.works.contact.fragment.ContactFragment;
import com.huawei.works.contact.handler.ExternalHanlder;
import com.huawei.works.contact.widget.xlistview.SXListView;

/**
 * The contacts tab's group panel: the user's IM groups in a list of its own, which the header switch
 * shows in place of the contacts.
 */
public class ContactUi {
    private final Activity activity;
    private ContactFragment fragment;
    private SXListView groupListView;
    private ArrayAdapter<String> adapter;
    private boolean groupLoaded;

    public ContactUi(Activity activity, ContactFragment fragment) {
        this.activity = activity;
        this.fragment = fragment;
    }

    public void init(View contactView) {
        groupListView = contactView.findViewById(R.id.contact_group_listview);
        adapter = new ArrayAdapter<>(activity, android.R.layout.simple_list_item_1);
    }

    public void addHeaderView(View view) {
        groupListView.addHeaderView(view);
    }

    public void setSearchView(View view) {
        groupListView.setSearchView(view);
    }

    public void setPullLoadEnable(boolean enable) {
        groupListView.setPullLoadEnable(enable);
    }

    public void initListeners() {
        groupListView.setAdapter(adapter);
        groupListView.setOnItemClickListener((parent, view, position, id) -> {
            if (position >= groupListView.getHeaderViewsCount()) {
                ExternalHanlder.openGroupList(activity);
            }
        });
    }

    public void setGroupVisibility(int visibility) {
        if (groupListView != null) {
            groupListView.setVisibility(visibility);
        }
    }

    /** Fills the panel with the groups the configuration holds. */
    public void showGroups() {
        adapter.clear();
        adapter.addAll(ContactsConfig.getInstance().getImGroups());
        groupLoaded = true;
    }

    public boolean isGroupLoaded() {
        return groupLoaded;
    }

    public void setSelection(int position) {
        if (groupListView != null) {
            groupListView.setSelection(position);
        }
    }

    public void destroy() {
        fragment = null;
    }
}
