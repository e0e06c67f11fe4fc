package com.huawei.works.contact.widget;

import android.content.Context;
import android.text.Editable;
import android.text.InputType;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.widget.EditText;

/**
 * The mobile number field: with +86 it shows the number in groups (138 0000 0000); every change is handed to the
 * listener with the text and whether the field has the focus.
 */
public class MobileEditTextLayout extends EditText {
    /** Hears the number change. */
    public interface PhoneTextChangeListener {
        void onTextChange(String str, boolean isHasFocus);
    }

    private boolean is86;
    private boolean formatting;
    private PhoneTextChangeListener listener;

    public MobileEditTextLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setInputType(InputType.TYPE_CLASS_PHONE);
        addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                if (formatting) {
                    return;
                }
                String formatted = format(s.toString());
                if (!formatted.equals(s.toString())) {
                    formatting = true;
                    s.replace(0, s.length(), formatted);
                    formatting = false;
                }
                if (listener != null) {
                    listener.onTextChange(s.toString(), hasFocus());
                }
            }
        });
    }

    public void setIs86(boolean is86) {
        this.is86 = is86;
    }

    public void setOnPhoneEditTextChangeListener(PhoneTextChangeListener listener) {
        this.listener = listener;
    }

    /** With +86: 3, 4 and 4 digits apart; else the digits as typed. */
    private String format(String text) {
        String digits = text.replaceAll(" ", "");
        if (!is86) {
            return digits;
        }
        StringBuilder builder = new StringBuilder();
        for (int i = 0; i < digits.length(); i++) {
            if (i == 3 || i == 7) {
                builder.append(' ');
            }
            builder.append(digits.charAt(i));
        }
        return builder.toString();
    }
}
