package com.huawei.works.contact.widget.xlistview;

import android.content.Context;
import android.util.AttributeSet;

import com.huawei.it.w3m.widget.xlistview.XListView;

/**
 * The picker screens' list: the platform's pull-to-refresh and load-more list.
 */
public class XListViewExt extends XListView {
    public XListViewExt(Context context) {
        super(context);
    }

    public XListViewExt(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
