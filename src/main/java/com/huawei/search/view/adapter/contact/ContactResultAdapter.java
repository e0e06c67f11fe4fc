package com.huawei.search.view.adapter.contact;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.huawei.search.base.SupperBaseAdapter;
import com.huawei.search.entity.contact.ContactBean;

/**
 * The people found, a row each.
 */
public class ContactResultAdapter extends SupperBaseAdapter<ContactBean, ContactItemHolder> {
    public ContactResultAdapter(Context context, String tab) {
        super(context, tab);
    }

    @Override
    protected ContactItemHolder initViewHolder(int viewType, int position) {
        ContactItemHolder holder = new ContactItemHolder(getContext());
        holder.setParamsProvider(this);
        return holder;
    }

    @Override
    protected void showData(ContactItemHolder holder, int position) {
        holder.bind(getItem(position), position);
    }

    @Override
    protected View initView(LayoutInflater layoutInflater, ViewGroup parent, int viewType, int position) {
        return initViewHolder(viewType, position).createView(parent, viewType);
    }
}
