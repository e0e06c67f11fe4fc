package com.huawei.it.w3m.widget.we;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.TextView;

/**
 * Shown in place of an empty list: a message, and the reason kind (0 no data, 4 no network).
 */
public class WeEmptyView extends TextView {
    private int type;

    public WeEmptyView(Context context) {
        this(context, null);
    }

    public WeEmptyView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setGravity(Gravity.CENTER);
    }

    public void setEmptyContent(int type, String title, String detail) {
        this.type = type;
        setText(detail == null || detail.isEmpty() ? title : title + "\n" + detail);
    }

    public int getType() {
        return type;
    }
}
