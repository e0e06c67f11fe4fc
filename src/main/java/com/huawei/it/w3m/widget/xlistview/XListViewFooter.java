package com.huawei.it.w3m.widget.xlistview;

import android.content.Context;
import android.view.Gravity;
import android.widget.TextView;

/**
 * The footer of an XListView: the text shown while more can be loaded.
 */
public class XListViewFooter extends TextView {
    public XListViewFooter(Context context) {
        super(context);
        setGravity(Gravity.CENTER);
    }

    public void setFooterNormalStr(String text) {
        setText(text);
    }
}
