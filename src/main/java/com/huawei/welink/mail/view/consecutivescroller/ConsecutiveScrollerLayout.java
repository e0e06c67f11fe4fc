package com.huawei.welink.mail.view.consecutivescroller;

import android.content.Context;
import android.util.AttributeSet;

import androidx.core.widget.NestedScrollView;

/**
 * 写邮件的滚动区：收件人、主题与正文编辑器连在一起滚动
 */
public class ConsecutiveScrollerLayout extends NestedScrollView {
    public ConsecutiveScrollerLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
