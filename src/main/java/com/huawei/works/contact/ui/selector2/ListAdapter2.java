package com.huawei.works.contact.ui.selector2;

import android.content.Context;

/**
 * The picker's list of default rows (SelectorDefaultAdapter).
 */
public class ListAdapter2 extends SelectorDefaultAdapter {
    public ListAdapter2(Context context) {
        super(context);
    }
}
