package com.huawei.works.contact.util;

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

    public ContactListHelper(Activity activity, ListView listView, ContactDataListener listener) {
        this.activity = activity;
        this.listView = listView;
        this.listener = listener;
    }

    public ListView getListView() {
        return listView;
    }

    /** The row of this contact; letter null for a row without heading. */
    public View getItemView(UserInfo user, String letter, View convertView, ViewGroup parent,
        ContactItemAdapter.OnDepartmentClickListener departmentListener) {
        View view = convertView != null ? convertView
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
        return view;
    }
}
