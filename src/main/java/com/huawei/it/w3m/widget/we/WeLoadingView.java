package com.huawei.it.w3m.widget.we;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ProgressBar;

/**
 * 加载中的转圈
 */
public class WeLoadingView extends ProgressBar {
    public WeLoadingView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
