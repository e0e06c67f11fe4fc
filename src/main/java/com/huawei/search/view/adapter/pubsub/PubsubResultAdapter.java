package com.huawei.search.view.adapter.pubsub;

import android.content.Context;

import com.huawei.search.entity.pubsub.PubsubBean;
import com.huawei.search.view.adapter.ResultListAdapter;

/**
 * The public accounts found, a row each.
 */
public class PubsubResultAdapter extends ResultListAdapter<PubsubBean, PubsubItemHolder> {
    public PubsubResultAdapter(Context context, String tab) {
        super(context, tab);
    }

    @Override
    protected PubsubItemHolder newHolder() {
        return new PubsubItemHolder(getContext());
    }
}
