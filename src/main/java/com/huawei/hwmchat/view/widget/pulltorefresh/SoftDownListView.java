package com.huawei.hwmchat.view.widget.pulltorefresh;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ListView;

/**
 * The chat history list.
 */
public class SoftDownListView extends ListView {
    public SoftDownListView(Context context) {
        super(context);
    }

    public SoftDownListView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
