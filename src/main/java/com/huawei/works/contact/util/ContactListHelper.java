package com.huawei.works.contact.util;

import android.content.Context;
import android.widget.CheckBox;

import android.app.Activity;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.huawei.works.contact.R;
import com.huawei.works.contact.adapter.ContactItemAdapter;
import com.huawei.works.contact.entity.UserInfo;
import com.huawei.works.contact.fragment.userlist.ContactDataListener;

/**
 * Builds the rows of a contact list: avatar, name, department (a tap on it goes to the listener) and
 * the letter heading over the first contact of a letter.
 */
public class ContactListHelper {
    private final Activity activity;
    private final ListView listView;
    private final ContactDataListener listener;
    /** Rows show whether the contact is checked (picking). */
    private boolean checkable;

    public ContactListHelper(Activity activity, ListView listView, ContactDataListener listener) {
        this.activity = activity;
        this.listView = listView;
        this.listener = listener;
    }

    public ContactListHelper(Context context, boolean checkable) {
        this((Activity) context, null, null);
        this.checkable = checkable;
    }

    public ListView getListView() {
        return listView;
    }

    /** The row of this contact; letter null for a row without heading. */
    public View getItemView(UserInfo user, String letter, View convertView, ViewGroup parent,
        ContactItemAdapter.OnDepartmentClickListener departmentListener) {
        // a list's own footer can come back as a scrap view once removed: only a contact row is reused
        View view = convertView != null && convertView.findViewById(R.id.indextTextView) != null ? convertView
            : LayoutInflater.from(activity).inflate(R.layout.contacts_contact_list_item, parent, false);
        TextView letterView = view.findViewById(R.id.indextTextView);
        letterView.setVisibility(letter == null ? View.GONE : View.VISIBLE);
        letterView.setText(letter);
        ((TextView) view.findViewById(R.id.contact_item_name)).setText(user.getDisplayName());
        TextView department = view.findViewById(R.id.contact_item_department);
        String deptName = user.getPrimaryAndLastDeptName();
        department.setVisibility(TextUtils.isEmpty(deptName) ? View.GONE : View.VISIBLE);
        department.setText(deptName);
        department.setOnClickListener(departmentListener == null ? null : v -> departmentListener.onItemClick(user));
        KeyboardUtils.loadAvatar(user, (ImageView) view.findViewById(R.id.contact_icon));
        CheckBox check = view.findViewById(R.id.contact_item_check);
        check.setVisibility(checkable ? View.VISIBLE : View.GONE);
        check.setChecked(user.isSelected);
        return view;
    }
}
