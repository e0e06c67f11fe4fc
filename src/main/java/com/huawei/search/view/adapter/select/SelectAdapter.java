package com.huawei.search.view.adapter.select;

import android.content.Context;

import com.huawei.search.base.BaseViewHolder;
import com.huawei.search.base.SupperBaseAdapter;
import com.huawei.search.entity.select.SelectBean;

/**
 * A selection list's adapter: its entries, with title rows among them.
 */
public abstract class SelectAdapter extends SupperBaseAdapter<SelectBean, BaseViewHolder<SelectBean>> {
    public SelectAdapter(Context context, String tab) {
        super(context, tab);
    }
}
