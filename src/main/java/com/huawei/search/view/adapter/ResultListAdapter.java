package com.huawei.search.view.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.huawei.search.base.BaseViewHolder;
import com.huawei.search.base.SupperBaseAdapter;

/**
 * The results of one tab, a row each, drawn by the tab's holder.
 */
public abstract class ResultListAdapter<T, H extends BaseViewHolder<T>> extends SupperBaseAdapter<T, H> {
    protected ResultListAdapter(Context context, String tab) {
        super(context, tab);
    }

    /** A holder for one row of this tab. */
    protected abstract H newHolder();

    @Override
    protected H initViewHolder(int viewType, int position) {
        H holder = newHolder();
        holder.setParamsProvider(this);
        return holder;
    }

    @Override
    protected void showData(H holder, int position) {
        holder.bind(getItem(position), position);
    }

    @Override
    protected View initView(LayoutInflater layoutInflater, ViewGroup parent, int viewType, int position) {
        return initViewHolder(viewType, position).createView(parent, viewType);
    }
}
