package com.huawei.welink.mail.reditor.view;

import android.content.Context;
import android.util.AttributeSet;

/**
 * 写邮件界面的编辑器(正文与引用的原邮件各一个)
 */
public class RichEditorNew extends RichEditor {
    public RichEditorNew(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
