package com.huawei.search.view.adapter.contact;

import android.content.Context;

import com.huawei.search.entity.contact.ContactBean;
import com.huawei.search.view.adapter.ResultListAdapter;

/**
 * The people found, a row each.
 */
public class ContactResultAdapter extends ResultListAdapter<ContactBean, ContactItemHolder> {
    public ContactResultAdapter(Context context, String tab) {
        super(context, tab);
    }

    @Override
    protected ContactItemHolder newHolder() {
        return new ContactItemHolder(getContext());
    }
}
