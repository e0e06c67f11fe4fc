package com.huawei.search.view.adapter.pubsub;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.huawei.search.base.SupperBaseAdapter;
import com.huawei.search.entity.pubsub.PubsubBean;

/**
 * The public accounts found, a row each.
 */
public class PubsubResultAdapter extends SupperBaseAdapter<PubsubBean, PubsubItemHolder> {
    public PubsubResultAdapter(Context context, String tab) {
        super(context, tab);
    }

    @Override
    protected PubsubItemHolder initViewHolder(int viewType, int position) {
        PubsubItemHolder holder = new PubsubItemHolder(getContext());
        holder.setParamsProvider(this);
        return holder;
    }

    @Override
    protected void showData(PubsubItemHolder holder, int position) {
        holder.bind(getItem(position), position);
    }

    @Override
    protected View initView(LayoutInflater layoutInflater, ViewGroup parent, int viewType, int position) {
        return initViewHolder(viewType, position).createView(parent, viewType);
    }
}
