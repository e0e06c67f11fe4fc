package com.huawei.welink.mail.view;

import android.content.Context;
import android.text.Editable;
import android.text.InputType;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.ViewParent;
import android.view.inputmethod.EditorInfo;
import android.widget.AutoCompleteTextView;
import android.widget.LinearLayout;

/**
 * 写邮件时输入收件人的框：回车、逗号或分号把输入的地址变为胶囊；不能直接生成胶囊时(私密邮件)把输入交给提示(选通讯录中的人)
 */
public class WriteCapsule extends AutoCompleteTextView {
    /**
     * 点击(回车确认)输入的提示
     */
    public interface OnHintViewClickListener {
        void onHintViewClick(android.view.View v, String content);
    }

    private boolean enterGenerateCapsule = true;

    private boolean privateMailFlag;

    private OnHintViewClickListener hintListener;

    /**
     * @param screenWidth 屏幕宽，输入框至少占其三分之一
     * @param containerId 所在的收件人行
     * @param privateMail 私密邮件
     */
    public WriteCapsule(Context context, double screenWidth, int containerId, boolean privateMail) {
        super(context);
        this.privateMailFlag = privateMail;
        setBackground(null);
        setSingleLine(true);
        setInputType(InputType.TYPE_TEXT_VARIATION_EMAIL_ADDRESS | InputType.TYPE_CLASS_TEXT);
        setImeOptions(EditorInfo.IME_ACTION_DONE);
        setMinWidth((int) (screenWidth / 3));
        setLayoutParams(new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1f));
        setOnEditorActionListener((v, actionId, event) -> {
            confirmInput();
            return true;
        });
        addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                if (s.length() > 0 && (s.charAt(s.length() - 1) == ',' || s.charAt(s.length() - 1) == ';')) {
                    confirmInput();
                }
            }
        });
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_ENTER) {
            confirmInput();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * 确认输入：生成胶囊，或交给提示
     */
    private void confirmInput() {
        String text = getText().toString().replaceAll("[,;]+$", "").trim();
        if (text.isEmpty()) {
            return;
        }
        ViewParent parent = getParent();
        if (enterGenerateCapsule && !privateMailFlag && parent instanceof WriteCapsuleContainer) {
            ((WriteCapsuleContainer) parent).flushInput(true);
        } else if (hintListener != null) {
            hintListener.onHintViewClick(this, text);
        }
    }

    public void setIsEnterGenerateCapsule(boolean generate) {
        enterGenerateCapsule = generate;
    }

    public void setIsPrivateMailFlag(boolean isPrivate) {
        privateMailFlag = isPrivate;
    }

    public void setOnHintViewClickListener(OnHintViewClickListener listener) {
        hintListener = listener;
    }
}
