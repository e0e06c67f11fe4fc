package com.huawei.welink.mail.view;

import android.content.Context;
import android.util.AttributeSet;

import androidx.core.view.ViewCompat;
import androidx.core.widget.NestedScrollView;

/**
 * 邮件详情中包着正文的滚动区
 */
public class NestedWebViewContainer extends NestedScrollView {
    public NestedWebViewContainer(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * 停下正在进行的滚动(回到顶部之前)
     */
    public void resetScroll() {
        stopNestedScroll(ViewCompat.TYPE_NON_TOUCH);
        fling(0);
    }
}
