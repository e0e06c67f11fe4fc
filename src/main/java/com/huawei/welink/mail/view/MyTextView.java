package com.huawei.welink.mail.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

/**
 * 邮件主题：长主题换行显示
 */
public class MyTextView extends TextView {
    public MyTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
