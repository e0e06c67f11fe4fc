package com.huawei.welink.calendar.ui.view.edittext;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.EditText;

/**
 * 日历的输入框
 */
public class MyEditText extends EditText {
    public MyEditText(Context context) {
        super(context);
    }

    public MyEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
