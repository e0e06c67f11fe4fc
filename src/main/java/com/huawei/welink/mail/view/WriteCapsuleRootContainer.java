package com.huawei.welink.mail.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.KeyEvent;
import android.widget.LinearLayout;

/**
 * 写邮件的正文区：软键盘收起前(返回键)先交给监听者
 */
public class WriteCapsuleRootContainer extends LinearLayout {
    /**
     * 输入法处理按键之前
     */
    public interface OnPreImeListener {
        boolean onPreIme(KeyEvent event);
    }

    private OnPreImeListener preImeListener;

    public WriteCapsuleRootContainer(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setOnPreImeListener(OnPreImeListener listener) {
        preImeListener = listener;
    }

    @Override
    public boolean dispatchKeyEventPreIme(KeyEvent event) {
        if (preImeListener != null && preImeListener.onPreIme(event)) {
            return true;
        }
        return super.dispatchKeyEventPreIme(event);
    }
}
