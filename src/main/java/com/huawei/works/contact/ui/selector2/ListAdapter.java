package com.huawei.works.contact.ui.selector2;

import android.content.Context;

/**
 * The picker's list of default rows (SelectorDefaultAdapter).
 */
public class ListAdapter extends SelectorDefaultAdapter {
    public ListAdapter(Context context) {
        super(context);
    }
}
