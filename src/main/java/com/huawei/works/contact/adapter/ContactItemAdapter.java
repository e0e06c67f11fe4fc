package com.huawei.works.contact.adapter;

import android.widget.BaseAdapter;

import com.huawei.works.contact.entity.UserInfo;

/**
 * Base of the lists of contacts whose rows show a department that can be tapped.
 */
public abstract class ContactItemAdapter extends BaseAdapter {
    public interface OnDepartmentClickListener {
        void onItemClick(UserInfo user);
    }

    protected OnDepartmentClickListener departmentClickListener;

    public void setOnDepartmentClickListener(OnDepartmentClickListener listener) {
        departmentClickListener = listener;
    }
}
