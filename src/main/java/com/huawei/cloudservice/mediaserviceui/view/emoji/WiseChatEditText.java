package com.huawei.cloudservice.mediaserviceui.view.emoji;

import android.content.Context;
import android.text.Editable;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatEditText;

/**
 * The chat's input field.
 */
public class WiseChatEditText extends AppCompatEditText {
    public WiseChatEditText(Context context) {
        super(context);
    }

    public WiseChatEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * The text to send, without surrounding blanks.
     */
    public String getChatText() {
        Editable text = getText();
        return text == null ? "" : text.toString().trim();
    }

    /**
     * Puts the emoji in at the cursor (offset characters after it).
     */
    public void insertEmoji(String emoji, int offset) {
        Editable text = getText();
        if (text == null) {
            return;
        }
        int at = Math.min(text.length(), Math.max(0, getSelectionStart()) + offset);
        text.insert(at, emoji);
    }
}
